/*
 * 13: leaves the app from the exit dialog; 14: turns the notification switch over; 7, 17, 18: opens
 * the profile of a leaderboard, follow-list or inbox row.
 */
package clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.SocialProfileActivity;

import app.listeners.FollowItem;
import app.listeners.InboxItem;
import app.listeners.LeaderboardEntry;
import ui.SystemUiHelper;

/**
 * What owner and item must be depends on action; a wrong pairing fails with ClassCastException at
 * the click.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object item;

    public ItemClickListener(int action, Object owner, Object item) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // item is the exit dialog; it is dismissed before owner's finishAffinity closes that
            // activity and the ones below it that share its affinity.
            case 13:
                ((Dialog) item).dismiss();
                ((Activity) owner).finishAffinity();
                return;
            case 14:
                Main_Screen screen = (Main_Screen) owner;
                // Flips the current setting, then refreshes the label of item and runs the profile
                // sync, in that order.
                SystemUiHelper.setNotificationsEnabled(screen, !SystemUiHelper.isNotificationsEnabled(screen));
                screen.updateNotificationToggle((TextView) item);
                screen.syncProfile();
                return;
            default:
                // Any action other than 13 and 14 reads the id and name from item by its type;
                // anything that is not a LeaderboardEntry or a FollowItem is cast to InboxItem.
                long userId = item instanceof LeaderboardEntry ? ((LeaderboardEntry) item).userId
                        : item instanceof FollowItem ? ((FollowItem) item).userId : ((InboxItem) item).userId;
                String name = item instanceof LeaderboardEntry ? ((LeaderboardEntry) item).name
                        : item instanceof FollowItem ? ((FollowItem) item).name : ((InboxItem) item).name;
                // A row without a positive id opens nothing; username is passed only for
                // follow-list rows, and is null otherwise.
                if (userId > 0) {
                    view.getContext().startActivity(new Intent(view.getContext(), SocialProfileActivity.class).putExtra("user_id", userId)
                            .putExtra("name", name).putExtra("username", item instanceof FollowItem ? ((FollowItem) item).username : null));
                }
        }
    }
}
