/*
 * Bottom navigation for the GaliDesawar screen. Choice 0 returns to Main_Screen, choice 1 opens
 * History for winnings, and any other choice opens History for bids; both history launches send
 * the same three extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannkal777j.GaliDesawar;
import com.zenvetec.bbazjannkal777j.History;
import com.zenvetec.bbazjannkal777j.Main_Screen;

public final class DesawarNavListener implements View.OnClickListener {

    public final GaliDesawar screen;
    public final int choice;

    public DesawarNavListener(GaliDesawar screen, int choice) {
        this.choice = choice;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (choice) {
            case 0:
                // Home carries REFRESH_WALLET set to true and finishes this screen after the
                // launch, so back does not lead here; the history launches leave it open.
                Intent home = new Intent(screen, Main_Screen.class);
                home.putExtra("REFRESH_WALLET", true);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                screen.startActivity(home);
                screen.finish();
                break;
            case 1:
                Intent winningHistory = new Intent(screen, History.class);
                // Only the type and types values differ from the bid history branch; para is "1"
                // in both.
                winningHistory.putExtra("type", "Winning History");
                winningHistory.putExtra("types", "gwinning");
                winningHistory.putExtra("para", "1");
                screen.startActivity(winningHistory);
                break;
            default:
                Intent game = new Intent(screen, History.class);
                game.putExtra("type", "Bid History");
                game.putExtra("types", "gbid");
                game.putExtra("para", "1");
                screen.startActivity(game);
        }
    }
}
