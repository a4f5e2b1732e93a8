/*
 * Backs five different scrolling lists with one adapter class, picking which one by the viewType
 * fixed at construction and never changed afterwards. Types 0 to 3 read their rows from a list
 * field on the host activity, and the ArrayList constructor sets type 4 for support call history.
 * a() reports the row count, f() inflates a row and finds its child views, and e() fills that row
 * from the item at a position. All three switch on the same viewType and cast source by it, so the
 * type and the object stored in source must match. When a type is added, the holder class f()
 * builds must be the class e() casts to.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import clicks.ItemClickListener;
import app.support.CallHistoryViewHolder;

import com.android.volley.toolbox.ImageRequest;
import com.zenvetec.bbazjannkal777j.ChallengeActivity;
import com.zenvetec.bbazjannkal777j.LeaderboardActivity;
import com.zenvetec.bbazjannkal777j.SocialFollowListActivity;
import com.zenvetec.bbazjannkal777j.SocialInboxActivity;
import com.zenvetec.bbazjannkal777j.model.SupportCallHistoryItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import u0.W_2;
import u0.y_2;

public final class ContentAdapter extends y_2 {
    // 0: challenges, 1: leaderboard, 2: follow list, 3: inbox, 4: support call history
    public final int viewType;
    /**
     * Holds either the host activity (types 0 to 3) or the call-history ArrayList (type 4). Every
     * method casts it according to viewType.
     */
    public final Object source;
    /**
     * Used for types 0 to 3. The host must be the activity class that a(), f() and e() cast to for
     * the given type, for example a ChallengeActivity for type 0.
     */
    public ContentAdapter(support.HostActivity host, int type) {
        super();
        this.source=host;
        this.viewType=type;
    }
    @Override
    public final int a() {

        // Each case returns the size of the list that e() later indexes for the same type, so
        // every position e() receives is within that list.
        switch (this.viewType) {
            case 0:
                return ((ChallengeActivity) this.source).items.size();
            case 1:
                return ((LeaderboardActivity) this.source).entries.size();
            case 2:
                return ((SocialFollowListActivity) this.source).users.size();
            case 3:
                return ((SocialInboxActivity) this.source).conversations.size();
            default:
                // Any viewType other than 0 to 3 lands here and treats source as the history list.
                // A null list gives zero rows, so f() and e() are never asked for one.
                ArrayList arrayList = (ArrayList) this.source;
                return arrayList == null ? 0 : arrayList.size();
        }
    }

    @Override
    public final W_2 f(ViewGroup viewGroup, int i) {
        int i2 = this.viewType;
        if (i2 == 0) {
            ChallengeActivity challengeActivity = (ChallengeActivity) this.source;
            View inflate = challengeActivity.getLayoutInflater().inflate(2131492998, viewGroup, false);
            ChallengeViewHolder dropBidsAdapter = new ChallengeViewHolder(inflate);
            // The child views are looked up once here, when the holder is created. e() can then
            // fill recycled rows without calling findViewById again.
            dropBidsAdapter.rootView = inflate;
            dropBidsAdapter.creatorAvatar = (CircleImageView) inflate.findViewById(2131296641);
            dropBidsAdapter.opponentAvatar = (CircleImageView) inflate.findViewById(2131297259);
            dropBidsAdapter.creatorName = (TextView) inflate.findViewById(2131296642);
            dropBidsAdapter.opponentName = (TextView) inflate.findViewById(2131297260);
            dropBidsAdapter.pointsText = (TextView) inflate.findViewById(2131297330);
            dropBidsAdapter.statusText = (TextView) inflate.findViewById(2131297552);
            dropBidsAdapter.subtitleText = (TextView) inflate.findViewById(2131297636);
            dropBidsAdapter.actionButton = (Button) inflate.findViewById(2131296318);
            dropBidsAdapter.cancelButton = (Button) inflate.findViewById(2131296528);
            return dropBidsAdapter;
        } else if (i2 == 1) {
            LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.source;
            View inflate2 = leaderboardActivity.getLayoutInflater().inflate(2131493000, viewGroup, false);
            LeaderboardViewHolder holidayViewHolder = new LeaderboardViewHolder(inflate2);
            holidayViewHolder.rootView = inflate2;
            holidayViewHolder.rankText = (TextView) inflate2.findViewById(2131297372);
            holidayViewHolder.nameText = (TextView) inflate2.findViewById(2131297186);
            holidayViewHolder.roleText = (TextView) inflate2.findViewById(2131297557);
            holidayViewHolder.pointsText = (TextView) inflate2.findViewById(2131297431);
            holidayViewHolder.avatar = (CircleImageView) inflate2.findViewById(2131296419);
            return holidayViewHolder;
        } else if (i2 == 2) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493002, viewGroup, false);
            FollowViewHolder chatViewHolder = new FollowViewHolder(inflate3);
            chatViewHolder.avatar = (CircleImageView) inflate3.findViewById(2131296419);
            chatViewHolder.nameText = (TextView) inflate3.findViewById(2131297186);
            chatViewHolder.handleText = (TextView) inflate3.findViewById(2131297709);
            chatViewHolder.badgeText = (TextView) inflate3.findViewById(2131297182);
            return chatViewHolder;
        } else if (i2 != 3) {
            // Unlike the other branches, no holder field is assigned here. The inflated row is
            // only passed to the CallHistoryViewHolder constructor.
            return new CallHistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493004, viewGroup, false));
        } else {
            SocialInboxActivity socialInboxActivity = (SocialInboxActivity) this.source;
            View inflate4 = socialInboxActivity.getLayoutInflater().inflate(2131493003, viewGroup, false);
            InboxViewHolder chatUserAdapter = new InboxViewHolder(inflate4);
            chatUserAdapter.avatar = (CircleImageView) inflate4.findViewById(2131296419);
            chatUserAdapter.nameText = (TextView) inflate4.findViewById(2131297186);
            chatUserAdapter.messageText = (TextView) inflate4.findViewById(2131297050);
            chatUserAdapter.timeText = (TextView) inflate4.findViewById(2131297636);
            chatUserAdapter.unreadText = (TextView) inflate4.findViewById(2131296446);
            return chatUserAdapter;
        }
    }

    @Override
    public final void e(W_2 dropViewHolder, int i) {
        int i2 = i;

        switch (this.viewType) {
            case 0:
                ChallengeViewHolder myViewHolder = (ChallengeViewHolder) dropViewHolder;
                ChallengeActivity challengeActivity = (ChallengeActivity) this.source;
                final ChallengeItem challengeItem = (ChallengeItem) challengeActivity.items.get(i2);
                myViewHolder.creatorName.setText(challengeItem.creatorName);
                myViewHolder.pointsText.setText(ChallengeActivity.formatCoins(challengeItem.points) + " PTS");
                // Tab 2 lists finished challenges
                boolean historyTab = challengeActivity.tabIndex == 2;
                // The result subtitle is used only on tab 2, and only when it is non-empty.
                // Otherwise the plain subtitle is shown.
                myViewHolder.subtitleText.setText(historyTab && !TextUtils.isEmpty(challengeItem.resultSubtitle) ? challengeItem.resultSubtitle : challengeItem.subtitle);
                CircleImageView hotVH = myViewHolder.creatorAvatar;
                ChallengeActivity.loadAvatar(challengeActivity, hotVH, challengeItem.creatorAvatar);
                // The last argument of ChallengeClickListener tells which target was tapped: 0 and
                // 1 the creator avatar and name, 2 and 3 the opponent's, 4 RESULT, 5 and 8 CANCEL,
                // 6 PLAY and 7 the whole row.
                hotVH.setOnClickListener(new ChallengeClickListener(this, challengeItem, 0));
                myViewHolder.creatorName.setOnClickListener(new ChallengeClickListener(this, challengeItem, 1));
                // An opponentId of zero or below is treated as no opponent yet. That branch shows
                // a placeholder image and sets both opponent listeners to null, so a recycled row
                // cannot open the previous item's opponent.
                if (challengeItem.opponentId > 0) {
                    myViewHolder.opponentName.setText(TextUtils.isEmpty(challengeItem.opponentName) ? "Player" : challengeItem.opponentName);
                    ChallengeActivity.loadAvatar(challengeActivity, myViewHolder.opponentAvatar, challengeItem.opponentAvatar);
                    myViewHolder.opponentAvatar.setOnClickListener(new ChallengeClickListener(this, challengeItem, 2));
                    myViewHolder.opponentName.setOnClickListener(new ChallengeClickListener(this, challengeItem, 3));
                } else {
                    myViewHolder.opponentName.setText(Translator.translate("Waiting\u2026"));
                    myViewHolder.opponentAvatar.setImageResource(2131231309);
                    myViewHolder.opponentAvatar.setOnClickListener(null);
                    myViewHolder.opponentName.setOnClickListener(null);
                }
                // Both buttons are hidden and the row click is cleared before the status branches
                // run. Each branch then shows only the controls its state allows.
                myViewHolder.actionButton.setVisibility(View.GONE);
                myViewHolder.cancelButton.setVisibility(View.GONE);
                myViewHolder.rootView.setOnClickListener(null);
                String mt = challengeItem.status;
                boolean playerJoined = challengeItem.isOwn;
                boolean dataUsage = challengeItem.isJoiner;
                if (historyTab) {
                    // WIN or LOSS with a RESULT button appears only for a completed challenge that
                    // the viewer created or joined. Every other history row shows CANCELLED,
                    // including a completed challenge the viewer took no part in.
                    if ("completed".equals(mt) && (playerJoined || dataUsage)) {
                        myViewHolder.statusText.setText(challengeItem.isWon() ? "WIN" : "LOSS");
                        myViewHolder.statusText.setTextColor(Color.parseColor(challengeItem.isWon() ? "#11995B" : "#C24141"));
                        myViewHolder.actionButton.setVisibility(View.VISIBLE);
                        myViewHolder.actionButton.setText(Translator.translate("RESULT"));
                        myViewHolder.actionButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 4));
                    } else {
                        myViewHolder.statusText.setText(Translator.translate("CANCELLED"));
                        myViewHolder.statusText.setTextColor(Color.parseColor("#7A8190"));
                    }
                } else {
                    // Outside the history tab, the raw status is upper-cased with Locale.US so the
                    // text does not change with the device locale.
                    myViewHolder.statusText.setText(mt.toUpperCase(Locale.US));
                    myViewHolder.statusText.setTextColor(Color.parseColor("#11995B"));
                    // On tab 0, JOIN takes precedence. CANCEL appears only when the item cannot be
                    // joined, the viewer owns it and its status is "open".
                    if (challengeActivity.tabIndex == 0) {
                        if (challengeItem.canJoin) {
                            myViewHolder.actionButton.setVisibility(View.VISIBLE);
                            myViewHolder.actionButton.setText(Translator.translate("JOIN"));
                            myViewHolder.actionButton.setOnClickListener(new ChallengeJoinListener(this, challengeItem, myViewHolder, 0));
                        } else if (playerJoined && "open".equals(mt)) {
                            myViewHolder.cancelButton.setVisibility(View.VISIBLE);
                            myViewHolder.cancelButton.setText(Translator.translate("CANCEL"));
                            myViewHolder.cancelButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 5));
                        }
                    } else if (challengeActivity.tabIndex == 1 && challengeItem.canPlay) {
                        myViewHolder.actionButton.setVisibility(View.VISIBLE);
                        myViewHolder.actionButton.setText(Translator.translate("PLAY"));
                        myViewHolder.actionButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 6));
                        myViewHolder.rootView.setOnClickListener(new ChallengeClickListener(this, challengeItem, 7));
                        // When canCancel is set, the CANCEL button is shown and the countdown text
                        // is not. Otherwise a joined challenge shows the wait in minutes: for
                        // example, 61 seconds gives (61 + 59) / 60 = 2, which is shown as "cancel
                        // in ~2m", and 30 seconds gives 89 / 60 = 1.
                        if (challengeItem.canCancel) {
                            myViewHolder.cancelButton.setVisibility(View.VISIBLE);
                            myViewHolder.cancelButton.setText(Translator.translate("CANCEL"));
                            myViewHolder.cancelButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 8));
                        } else if ("joined".equals(mt) && challengeItem.cancelSeconds > 0) {
                            // Seconds rounded up to whole minutes, at least one
                            myViewHolder.statusText.setText(Translator.translate("JOINED \u2022 cancel in ~") + Math.max(1, (challengeItem.cancelSeconds + 59) / 60) + "m");
                        }
                    }
                }
                return;
            case 1:
                LeaderboardViewHolder holidayViewHolder = (LeaderboardViewHolder) dropViewHolder;
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.source;
                final LeaderboardEntry leaderboardEntry = (LeaderboardEntry) leaderboardActivity.entries.get(i2);
                TextView textView = holidayViewHolder.rankText;
                StringBuilder sb = new StringBuilder();
                // The "#" prefix goes through Translator before the rank number is appended, so
                // rank 3 reads "#3" when the translation leaves the prefix unchanged.
                sb.append(Translator.translate("#"));
                sb.append(leaderboardEntry.rank);
                textView.setText(sb.toString());
                holidayViewHolder.nameText.setText(leaderboardEntry.name);
                holidayViewHolder.pointsText.setText(LeaderboardActivity.formatPoints(leaderboardEntry.points) + " PTS");
                // The row whose userId equals the activity's currentUserId is labelled "You" and
                // gets its own background resource. Every other row gets "Community player" and
                // the other background.
                boolean userID = leaderboardEntry.userId == leaderboardActivity.currentUserId;
                holidayViewHolder.roleText.setText(userID ? "You" : "Community player");
                holidayViewHolder.rootView.setBackgroundResource(userID ? 2131231097 : 2131231098);
                leaderboardActivity.loadAvatar(holidayViewHolder.avatar, leaderboardEntry.avatarUrl);
                // ItemClickListener receives code 7 together with the entry. The follow list uses
                // code 17 and the inbox uses code 18 with the same listener class.
                holidayViewHolder.rootView.setOnClickListener(new ItemClickListener(7, this, leaderboardEntry));
                return;
            case 2:
                FollowViewHolder chatViewHolder = (FollowViewHolder) dropViewHolder;
                SocialFollowListActivity socialFollowListActivity = (SocialFollowListActivity) this.source;
                final FollowItem followItem = (FollowItem) socialFollowListActivity.users.get(i2);
                // An empty or null name falls back to "Player", the same fallback used for a
                // missing challenge opponent.
                chatViewHolder.nameText.setText(TextUtils.isEmpty(followItem.name) ? "Player" : followItem.name);
                TextView textView2 = chatViewHolder.handleText;
                if (TextUtils.isEmpty(followItem.username)) {
                    textView2.setText(Translator.translate("View profile"));
                } else {
                    // The "@" is added only when it is missing, so "sam" becomes "@sam" and "@sam"
                    // stays unchanged. An empty username shows "View profile" instead.
                    textView2.setText(followItem.username.startsWith("@") ? followItem.username : "@" + followItem.username);
                }
                chatViewHolder.badgeText.setVisibility(followItem.showBadge ? View.VISIBLE : View.GONE);
                String imageURL = followItem.avatarUrl;
                // An empty URL shows the default drawable without making a request. Otherwise a
                // request for a 500 by 500 image is queued, with two ImageLoadCallback objects
                // (modes 0 and 3) bound to the same avatar view.
                if (TextUtils.isEmpty(imageURL)) {
                    chatViewHolder.avatar.setImageResource(2131231432);
                } else {
                    CircleImageView circleImageView = chatViewHolder.avatar;
                    socialFollowListActivity.requestQueue.add(new ImageRequest(imageURL, new ImageLoadCallback(circleImageView, 0), 500, 500, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new ImageLoadCallback(circleImageView, 3)));
                }
                View view = chatViewHolder.a;
                // The row starts transparent and shifted down by 12 density-scaled pixels,
                // rounded, then animates back to rest. The start delay grows by 45 ms per position
                // up to a cap of 360 ms: position 3 waits 135 ms, and position 8 or higher waits
                // 360 ms. This runs on every bind, including rebinds while scrolling.
                view.setAlpha(0.0f);
                view.setTranslationY((float) Math.round(socialFollowListActivity.getResources().getDisplayMetrics().density * 12.0f));
                view.animate().alpha(1.0f).translationY(0.0f).setStartDelay(Math.min(i2 * 45L, 360L)).setDuration(260).setInterpolator(new DecelerateInterpolator()).start();
                view.setOnClickListener(new ItemClickListener(17, this, followItem));
                return;
            case 3:
                InboxViewHolder chatUserAdapter = (InboxViewHolder) dropViewHolder;
                SocialInboxActivity socialInboxActivity = (SocialInboxActivity) this.source;
                final InboxItem inboxItem = (InboxItem) socialInboxActivity.conversations.get(i2);
                chatUserAdapter.nameText.setText(inboxItem.name);
                chatUserAdapter.messageText.setText(inboxItem.lastMessage);
                chatUserAdapter.timeText.setText(inboxItem.time);
                // The unread badge is hidden when the count is zero or negative. Counts above 99
                // collapse to "99+", so 150 shows "99+" and 7 shows "7".
                int i3 = inboxItem.unreadCount;
                chatUserAdapter.unreadText.setVisibility(i3 > 0 ? View.VISIBLE : View.GONE);
                chatUserAdapter.unreadText.setText(i3 > 99 ? "99+" : String.valueOf(i3));
                String imageURL2 = inboxItem.avatarUrl;
                if (TextUtils.isEmpty(imageURL2)) {
                    chatUserAdapter.avatar.setImageResource(2131231432);
                } else {
                    CircleImageView circleImageView2 = chatUserAdapter.avatar;
                    // Loads the avatar the same way as the follow list, but with a 300 by 300 size
                    // and mode 4 for the second callback.
                    socialInboxActivity.requestQueue.add(new ImageRequest(imageURL2, new ImageLoadCallback(circleImageView2, 0), 300, 300, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new ImageLoadCallback(circleImageView2, 4)));
                }
                chatUserAdapter.a.setOnClickListener(new ItemClickListener(18, this, inboxItem));
                return;
            default:
                CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) dropViewHolder;
                // In the default case, source is the ArrayList handed to the second constructor,
                // and its elements are SupportCallHistoryItem objects.
                SupportCallHistoryItem callHistoryItem = (SupportCallHistoryItem) ((ArrayList) this.source).get(i2);
                String direction = callHistoryItem.getTitle();
                callHistoryViewHolder.titleText.setText(direction);
                callHistoryViewHolder.detailText.setText(callHistoryItem.getDetail());
                callHistoryViewHolder.timeText.setText(callHistoryItem.getTime());
                String direction2 = callHistoryItem.getDirection();
                // The string literal is the receiver of equals, so a null direction does not
                // throw. "missed" and "received" get the inward arrow, and any other value, null
                // included, gets the outward one. Missed calls are also dimmed to 0.65 alpha.
                callHistoryViewHolder.directionIcon.setText("missed".equals(direction2) || "received".equals(direction2) ? "\u2199" : "\u2197");
                callHistoryViewHolder.directionIcon.setAlpha("missed".equals(direction2) ? 0.65f : 1.0f);
        }
    }
    /**
     * Fixes viewType at 4, so a(), f() and e() all take their default branches. A null list is
     * accepted, and a() then reports zero rows.
     */
    public ContentAdapter(ArrayList arrayList) {
        super();
        this.viewType = 4;
        this.source=arrayList;
    }
}
