/*
 * Handles the buttons of the HowPlay screen, picked by the action number given at construction.
 * Action 0 returns to Main_Screen with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
 * Main_Screen in the task are closed. Actions 1 to 3, and any other value, open in an ACTION_VIEW
 * intent the URL that AppValues.get returns for the keys video1 to video3 and video4 respectively, and
 * offer it through the system chooser when no app takes it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetec.bbazjannkal777j.HowPlay;
import com.zenvetec.bbazjannkal777j.Main_Screen;

import store.AppValues;

public final class HowPlayClick implements View.OnClickListener {
    // Selects which button action this listener performs.
    public final int action;
    public final HowPlay play;

    /**
     * Action 0 goes home, and 1, 2 and 3 select video1 to video3. Every other value, negatives
     * included, falls through to video4.
     */
    public HowPlayClick(HowPlay play, int action) {
        this.action = action;
        this.play = play;
    }

    @Override
    public void onClick(View view) {
        Context context;
        Intent videoIntent;
        Intent fallbackIntent;
        // context is assigned inside each case from play, so every branch starts its activity from
        // the HowPlay activity itself.
        switch (this.action) {
            case 0: {
                Intent i = new Intent(context = this.play, Main_Screen.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
                return;
            }
            case 1: {
                String videoUrl = AppValues.get(context = this.play, "video1");
                // Uri.parse does not validate its input, so an empty or malformed string still
                // builds an intent. Whether any installed app accepts that intent decides if
                // startActivity throws ActivityNotFoundException.
                videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                fallbackIntent = Intent.createChooser(videoIntent, "Open video with");
                try {
                    context.startActivity(videoIntent);
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException from the first start is caught. If this
                    // second start also finds no handler, its exception propagates out of onClick.
                    context.startActivity(fallbackIntent);
                }
                return;
            }
            case 2: {
                String videoUrl = AppValues.get(context = this.play, "video2");
                videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                fallbackIntent = Intent.createChooser(videoIntent, "Open video with");
                try {
                    context.startActivity(videoIntent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(fallbackIntent);
                }
                return;
            }

            case 3: {
                String videoUrl = AppValues.get(context = this.play, "video3");
                videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                fallbackIntent = Intent.createChooser(videoIntent, "Open video with");
                try {
                    context.startActivity(videoIntent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(fallbackIntent);
                }
                return;
            }
            default: {
                String videoUrl = AppValues.get(context = this.play, "video4");
                videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                fallbackIntent = Intent.createChooser(videoIntent, "Open video with");
                try {
                    context.startActivity(videoIntent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(fallbackIntent);
                }
                return;
            }
        }
    }
}
