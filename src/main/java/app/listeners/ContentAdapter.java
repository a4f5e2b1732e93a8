/*
 * Backs five different scrolling lists with one adapter class, picking which one by the viewType
 * fixed at construction and never changed afterwards. Types 0 to 3 read their rows from a list
 * field on the host activity, and the ArrayList constructor sets type 4 for support call history.
 * getItemCount() reports the row count, onCreateViewHolder() inflates a row and finds its child
 * views, and onBindViewHolder() fills that row from the item at a position. All three switch on
 * the same viewType and cast source by it, so the type and the object stored in source must match.
 * When a type is added, the holder class onCreateViewHolder() builds must be the class
 * onBindViewHolder() casts to.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: challenges, 1: leaderboard, 2: follow list, 3: inbox, 4: support call history
    public final int viewType;
    /**
     * Holds either the host activity (types 0 to 3) or the call-history ArrayList (type 4). Every
     * method casts it according to viewType.
     */
    public final Object source;
    /**
     * Used for types 0 to 3. The host must be the activity class that getItemCount(),
     * onCreateViewHolder() and onBindViewHolder() cast to for the given type, for example a
     * ChallengeActivity for type 0.
     */
    public ContentAdapter(support.HostActivity host, int type) {
        super();
        this.source=host;
        this.viewType=type;
    }
    @Override
    public final int getItemCount() {

        // Each case returns the size of the list that onBindViewHolder() later indexes for the same
        // type, so every position onBindViewHolder() receives is within that list.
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
                // A null list gives zero rows, so onCreateViewHolder() and onBindViewHolder() are
                // never asked for one.
                ArrayList arrayList = (ArrayList) this.source;
                return arrayList == null ? 0 : arrayList.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.viewType == 0) {
            ChallengeActivity challengeActivity = (ChallengeActivity) this.source;
            View inflate = challengeActivity.getLayoutInflater().inflate(2131492998, viewGroup, false);
            ChallengeViewHolder challengeHolder = new ChallengeViewHolder(inflate);
            // The child views are looked up once here, when the holder is created.
            // onBindViewHolder() can then fill recycled rows without calling findViewById again.
            challengeHolder.rootView = inflate;
            challengeHolder.creatorAvatar = inflate.findViewById(2131296641);
            challengeHolder.opponentAvatar = inflate.findViewById(2131297259);
            challengeHolder.creatorName = inflate.findViewById(2131296642);
            challengeHolder.opponentName = inflate.findViewById(2131297260);
            challengeHolder.pointsText = inflate.findViewById(2131297330);
            challengeHolder.statusText = inflate.findViewById(2131297552);
            challengeHolder.subtitleText = inflate.findViewById(2131297636);
            challengeHolder.actionButton = inflate.findViewById(2131296318);
            challengeHolder.cancelButton = inflate.findViewById(2131296528);
            return challengeHolder;
        } else if (this.viewType == 1) {
            LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.source;
            View inflate2 = leaderboardActivity.getLayoutInflater().inflate(2131493000, viewGroup, false);
            LeaderboardViewHolder leaderboardHolder = new LeaderboardViewHolder(inflate2);
            leaderboardHolder.rootView = inflate2;
            leaderboardHolder.rankText = inflate2.findViewById(2131297372);
            leaderboardHolder.nameText = inflate2.findViewById(2131297186);
            leaderboardHolder.roleText = inflate2.findViewById(2131297557);
            leaderboardHolder.pointsText = inflate2.findViewById(2131297431);
            leaderboardHolder.avatar = inflate2.findViewById(2131296419);
            return leaderboardHolder;
        } else if (this.viewType == 2) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493002, viewGroup, false);
            FollowViewHolder followHolder = new FollowViewHolder(inflate3);
            followHolder.avatar = inflate3.findViewById(2131296419);
            followHolder.nameText = inflate3.findViewById(2131297186);
            followHolder.handleText = inflate3.findViewById(2131297709);
            followHolder.badgeText = inflate3.findViewById(2131297182);
            return followHolder;
        } else if (this.viewType != 3) {
            // Unlike the other branches, no holder field is assigned here. The inflated row is
            // only passed to the CallHistoryViewHolder constructor.
            return new CallHistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493004, viewGroup, false));
        } else {
            SocialInboxActivity socialInboxActivity = (SocialInboxActivity) this.source;
            View inflate4 = socialInboxActivity.getLayoutInflater().inflate(2131493003, viewGroup, false);
            InboxViewHolder inboxHolder = new InboxViewHolder(inflate4);
            inboxHolder.avatar = inflate4.findViewById(2131296419);
            inboxHolder.nameText = inflate4.findViewById(2131297186);
            inboxHolder.messageText = inflate4.findViewById(2131297050);
            inboxHolder.timeText = inflate4.findViewById(2131297636);
            inboxHolder.unreadText = inflate4.findViewById(2131296446);
            return inboxHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ChallengeViewHolder challengeHolder = (ChallengeViewHolder) holder;
                ChallengeActivity challengeActivity = (ChallengeActivity) this.source;
                final ChallengeItem challengeItem = challengeActivity.items.get(position);
                challengeHolder.creatorName.setText(challengeItem.creatorName);
                challengeHolder.pointsText.setText(ChallengeActivity.formatCoins(challengeItem.points) + " PTS");
                // Tab 2 lists finished challenges
                boolean historyTab = challengeActivity.tabIndex == 2;
                // The result subtitle is used only on tab 2, and only when it is non-empty.
                // Otherwise the plain subtitle is shown.
                challengeHolder.subtitleText.setText(historyTab && !TextUtils.isEmpty(challengeItem.resultSubtitle) ? challengeItem.resultSubtitle : challengeItem.subtitle);
                CircleImageView creatorAvatar = challengeHolder.creatorAvatar;
                ChallengeActivity.loadAvatar(challengeActivity, creatorAvatar, challengeItem.creatorAvatar);
                // The last argument of ChallengeClickListener tells which target was tapped: 0 and
                // 1 the creator avatar and name, 2 and 3 the opponent's, 4 RESULT, 5 and 8 CANCEL,
                // 6 PLAY and 7 the whole row.
                creatorAvatar.setOnClickListener(new ChallengeClickListener(this, challengeItem, 0));
                challengeHolder.creatorName.setOnClickListener(new ChallengeClickListener(this, challengeItem, 1));
                // An opponentId of zero or below is treated as no opponent yet. That branch shows
                // a placeholder image and sets both opponent listeners to null, so a recycled row
                // cannot open the previous item's opponent.
                if (challengeItem.opponentId > 0) {
                    challengeHolder.opponentName.setText(TextUtils.isEmpty(challengeItem.opponentName) ? "Player" : challengeItem.opponentName);
                    ChallengeActivity.loadAvatar(challengeActivity, challengeHolder.opponentAvatar, challengeItem.opponentAvatar);
                    challengeHolder.opponentAvatar.setOnClickListener(new ChallengeClickListener(this, challengeItem, 2));
                    challengeHolder.opponentName.setOnClickListener(new ChallengeClickListener(this, challengeItem, 3));
                } else {
                    challengeHolder.opponentName.setText(Translator.translate("Waiting\u2026"));
                    challengeHolder.opponentAvatar.setImageResource(2131231309);
                    challengeHolder.opponentAvatar.setOnClickListener(null);
                    challengeHolder.opponentName.setOnClickListener(null);
                }
                // Both buttons are hidden and the row click is cleared before the status branches
                // run. Each branch then shows only the controls its state allows.
                challengeHolder.actionButton.setVisibility(View.GONE);
                challengeHolder.cancelButton.setVisibility(View.GONE);
                challengeHolder.rootView.setOnClickListener(null);
                String status = challengeItem.status;
                boolean isOwn = challengeItem.isOwn;
                boolean isJoiner = challengeItem.isJoiner;
                if (historyTab) {
                    // WIN or LOSS with a RESULT button appears only for a completed challenge that
                    // the viewer created or joined. Every other history row shows CANCELLED,
                    // including a completed challenge the viewer took no part in.
                    if ("completed".equals(status) && (isOwn || isJoiner)) {
                        challengeHolder.statusText.setText(challengeItem.isWon() ? "WIN" : "LOSS");
                        challengeHolder.statusText.setTextColor(Color.parseColor(challengeItem.isWon() ? "#11995B" : "#C24141"));
                        challengeHolder.actionButton.setVisibility(View.VISIBLE);
                        challengeHolder.actionButton.setText(Translator.translate("RESULT"));
                        challengeHolder.actionButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 4));
                    } else {
                        challengeHolder.statusText.setText(Translator.translate("CANCELLED"));
                        challengeHolder.statusText.setTextColor(Color.parseColor("#7A8190"));
                    }
                } else {
                    // Outside the history tab, the raw status is upper-cased with Locale.US so the
                    // text does not change with the device locale.
                    challengeHolder.statusText.setText(status.toUpperCase(Locale.US));
                    challengeHolder.statusText.setTextColor(Color.parseColor("#11995B"));
                    // On tab 0, JOIN takes precedence. CANCEL appears only when the item cannot be
                    // joined, the viewer owns it and its status is "open".
                    if (challengeActivity.tabIndex == 0) {
                        if (challengeItem.canJoin) {
                            challengeHolder.actionButton.setVisibility(View.VISIBLE);
                            challengeHolder.actionButton.setText(Translator.translate("JOIN"));
                            challengeHolder.actionButton.setOnClickListener(new ChallengeJoinListener(this, challengeItem, challengeHolder, 0));
                        } else if (isOwn && "open".equals(status)) {
                            challengeHolder.cancelButton.setVisibility(View.VISIBLE);
                            challengeHolder.cancelButton.setText(Translator.translate("CANCEL"));
                            challengeHolder.cancelButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 5));
                        }
                    } else if (challengeActivity.tabIndex == 1 && challengeItem.canPlay) {
                        challengeHolder.actionButton.setVisibility(View.VISIBLE);
                        challengeHolder.actionButton.setText(Translator.translate("PLAY"));
                        challengeHolder.actionButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 6));
                        challengeHolder.rootView.setOnClickListener(new ChallengeClickListener(this, challengeItem, 7));
                        // When canCancel is set, the CANCEL button is shown and the countdown text
                        // is not. Otherwise a joined challenge shows the wait in minutes: for
                        // example, 61 seconds gives (61 + 59) / 60 = 2, which is shown as "cancel
                        // in ~2m", and 30 seconds gives 89 / 60 = 1.
                        if (challengeItem.canCancel) {
                            challengeHolder.cancelButton.setVisibility(View.VISIBLE);
                            challengeHolder.cancelButton.setText(Translator.translate("CANCEL"));
                            challengeHolder.cancelButton.setOnClickListener(new ChallengeClickListener(this, challengeItem, 8));
                        } else if ("joined".equals(status) && challengeItem.cancelSeconds > 0) {
                            // Seconds rounded up to whole minutes, at least one
                            challengeHolder.statusText.setText(Translator.translate("JOINED \u2022 cancel in ~") + Math.max(1, (challengeItem.cancelSeconds + 59) / 60) + "m");
                        }
                    }
                }
                return;
            case 1:
                LeaderboardViewHolder leaderboardHolder = (LeaderboardViewHolder) holder;
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.source;
                final LeaderboardEntry leaderboardEntry = leaderboardActivity.entries.get(position);
                TextView textView = leaderboardHolder.rankText;
                StringBuilder sb = new StringBuilder();
                // The "#" prefix goes through Translator before the rank number is appended, so
                // rank 3 reads "#3" when the translation leaves the prefix unchanged.
                sb.append(Translator.translate("#"));
                sb.append(leaderboardEntry.rank);
                textView.setText(sb.toString());
                leaderboardHolder.nameText.setText(leaderboardEntry.name);
                leaderboardHolder.pointsText.setText(LeaderboardActivity.formatPoints(leaderboardEntry.points) + " PTS");
                // The row whose userId equals the activity's currentUserId is labelled "You" and
                // gets its own background resource. Every other row gets "Community player" and
                // the other background.
                boolean isCurrentUser = leaderboardEntry.userId == leaderboardActivity.currentUserId;
                leaderboardHolder.roleText.setText(isCurrentUser ? "You" : "Community player");
                leaderboardHolder.rootView.setBackgroundResource(isCurrentUser ? 2131231097 : 2131231098);
                leaderboardActivity.loadAvatar(leaderboardHolder.avatar, leaderboardEntry.avatarUrl);
                // ItemClickListener receives code 7 together with the entry. The follow list uses
                // code 17 and the inbox uses code 18 with the same listener class.
                leaderboardHolder.rootView.setOnClickListener(new ItemClickListener(7, this, leaderboardEntry));
                return;
            case 2:
                FollowViewHolder followHolder = (FollowViewHolder) holder;
                SocialFollowListActivity socialFollowListActivity = (SocialFollowListActivity) this.source;
                final FollowItem followItem = socialFollowListActivity.users.get(position);
                // An empty or null name falls back to "Player", the same fallback used for a
                // missing challenge opponent.
                followHolder.nameText.setText(TextUtils.isEmpty(followItem.name) ? "Player" : followItem.name);
                TextView textView2 = followHolder.handleText;
                if (TextUtils.isEmpty(followItem.username)) {
                    textView2.setText(Translator.translate("View profile"));
                } else {
                    // The "@" is added only when it is missing, so "sam" becomes "@sam" and "@sam"
                    // stays unchanged. An empty username shows "View profile" instead.
                    textView2.setText(followItem.username.startsWith("@") ? followItem.username : "@" + followItem.username);
                }
                followHolder.badgeText.setVisibility(followItem.showBadge ? View.VISIBLE : View.GONE);
                String imageURL = followItem.avatarUrl;
                // An empty URL shows the default drawable without making a request. Otherwise a
                // request for a 500 by 500 image is queued, with two ImageLoadCallback objects
                // (modes 0 and 3) bound to the same avatar view.
                if (TextUtils.isEmpty(imageURL)) {
                    followHolder.avatar.setImageResource(2131231432);
                } else {
                    CircleImageView circleImageView = followHolder.avatar;
                    socialFollowListActivity.requestQueue.add(new ImageRequest(imageURL, new ImageLoadCallback(circleImageView, 0), 500, 500, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new ImageLoadCallback(circleImageView, 3)));
                }
                View view = followHolder.itemView;
                // The row starts transparent and shifted down by 12 density-scaled pixels,
                // rounded, then animates back to rest. The start delay grows by 45 ms per position
                // up to a cap of 360 ms: position 3 waits 135 ms, and position 8 or higher waits
                // 360 ms. This runs on every bind, including rebinds while scrolling.
                view.setAlpha(0.0f);
                view.setTranslationY((float) Math.round(socialFollowListActivity.getResources().getDisplayMetrics().density * 12.0f));
                view.animate().alpha(1.0f).translationY(0.0f).setStartDelay(Math.min(position * 45L, 360L)).setDuration(260).setInterpolator(new DecelerateInterpolator()).start();
                view.setOnClickListener(new ItemClickListener(17, this, followItem));
                return;
            case 3:
                InboxViewHolder inboxHolder = (InboxViewHolder) holder;
                SocialInboxActivity socialInboxActivity = (SocialInboxActivity) this.source;
                final InboxItem inboxItem = socialInboxActivity.conversations.get(position);
                inboxHolder.nameText.setText(inboxItem.name);
                inboxHolder.messageText.setText(inboxItem.lastMessage);
                inboxHolder.timeText.setText(inboxItem.time);
                // The unread badge is hidden when the count is zero or negative. Counts above 99
                // collapse to "99+", so 150 shows "99+" and 7 shows "7".
                int unread = inboxItem.unreadCount;
                inboxHolder.unreadText.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                inboxHolder.unreadText.setText(unread > 99 ? "99+" : String.valueOf(unread));
                String imageURL2 = inboxItem.avatarUrl;
                if (TextUtils.isEmpty(imageURL2)) {
                    inboxHolder.avatar.setImageResource(2131231432);
                } else {
                    CircleImageView circleImageView2 = inboxHolder.avatar;
                    // Loads the avatar the same way as the follow list, but with a 300 by 300 size
                    // and mode 4 for the second callback.
                    socialInboxActivity.requestQueue.add(new ImageRequest(imageURL2, new ImageLoadCallback(circleImageView2, 0), 300, 300, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, new ImageLoadCallback(circleImageView2, 4)));
                }
                inboxHolder.itemView.setOnClickListener(new ItemClickListener(18, this, inboxItem));
                return;
            default:
                CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) holder;
                // In the default case, source is the ArrayList handed to the second constructor,
                // and its elements are SupportCallHistoryItem objects.
                SupportCallHistoryItem callHistoryItem = (SupportCallHistoryItem) ((ArrayList) this.source).get(position);
                String title = callHistoryItem.getTitle();
                callHistoryViewHolder.titleText.setText(title);
                callHistoryViewHolder.detailText.setText(callHistoryItem.getDetail());
                callHistoryViewHolder.timeText.setText(callHistoryItem.getTime());
                String directionText = callHistoryItem.getDirection();
                // The string literal is the receiver of equals, so a null direction does not
                // throw. "missed" and "received" get the inward arrow, and any other value, null
                // included, gets the outward one. Missed calls are also dimmed to 0.65 alpha.
                callHistoryViewHolder.directionIcon.setText("missed".equals(directionText) || "received".equals(directionText) ? "\u2199" : "\u2197");
                callHistoryViewHolder.directionIcon.setAlpha("missed".equals(directionText) ? 0.65f : 1.0f);
        }
    }
    /**
     * Fixes viewType at 4, so getItemCount(), onCreateViewHolder() and onBindViewHolder() all take
     * their default branches. A null list is accepted, and getItemCount() then reports zero rows.
     */
    public ContentAdapter(ArrayList arrayList) {
        super();
        this.viewType = 4;
        this.source=arrayList;
    }
}
