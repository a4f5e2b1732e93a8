/*
 * Handles clicks on Main_Screen's navigation controls, choosing the action with an actionId fixed
 * when the listener is created. onClick switches over cases 0 to 28 plus a default. Most of these
 * start another activity with screen as the context, and some first play Main_Screen.animatePress
 * on the tapped view or add intent extras and flags. Several ids lead to the same screen with
 * small differences, such as with or without the press animation. Case 21 calls back into the
 * screen instead of starting an activity, and case 24 clears stored session data before opening
 * Login.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvetec.bbazjannkal777j.AiStatsActivity;
import com.zenvetec.bbazjannkal777j.Bank;
import com.zenvetec.bbazjannkal777j.ChallengeActivity;
import com.zenvetec.bbazjannkal777j.Contactus;
import com.zenvetec.bbazjannkal777j.GaliDesawar;
import com.zenvetec.bbazjannkal777j.GameRates;
import com.zenvetec.bbazjannkal777j.History;
import com.zenvetec.bbazjannkal777j.HowPlay;
import com.zenvetec.bbazjannkal777j.LanguageActivity;
import com.zenvetec.bbazjannkal777j.LeaderboardActivity;
import com.zenvetec.bbazjannkal777j.Login;
import com.zenvetec.bbazjannkal777j.MainActivityTransferPoint;
import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.Password;
import com.zenvetec.bbazjannkal777j.Profile;
import com.zenvetec.bbazjannkal777j.R;
import com.zenvetec.bbazjannkal777j.Starline;
import com.zenvetec.bbazjannkal777j.Support;
import com.zenvetec.bbazjannkal777j.SupportRealtimeService;
import com.zenvetec.bbazjannkal777j.WithdrawPoint;
import com.zenvetec.bbazjannkal777j.activityfund;
import com.zenvetec.bbazjannkal777j.activitypassbook;
import com.zenvetec.bbazjannkal777j.bidd;
import com.zenvetec.bbazjannkal777j.chartsss;

import store.AppValues;

public final class DrawerNavClickListener implements View.OnClickListener {
    /**
     * The activity used both as the Context for each Intent and as the object that starts it.
     * Cases 21 and 27 also call into it or search its views.
     */
    public final Main_Screen screen;
    /**
     * Selects the branch in onClick. Any value outside 0 to 28 opens Password through the default
     * case.
     */
    public final int actionId;
    public DrawerNavClickListener(Main_Screen screen, int actionId) {
        this.actionId = actionId;
        this.screen=screen;

    }

    @Override
    public final void onClick(View view) {
        Main_Screen screen = this.screen;
        switch (this.actionId) {
            case 0:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, GaliDesawar.class));
                break;
            case 1:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, Starline.class));
                break;
            case 2:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, ChallengeActivity.class));
                break;
            case 3:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, GameRates.class));
                break;
            case 4:
                screen.startActivity(new Intent(screen, GameRates.class));
                break;
            case 5:
                screen.startActivity(new Intent(screen, Bank.class));
                break;
            case 6:
                screen.startActivity(new Intent(screen, HowPlay.class));
                break;
            case 7:
                Intent intent2 = new Intent(screen, History.class);
                // History receives three string extras: a display title, the kind "bid" and "para"
                // set to "0".
                intent2.putExtra("type", "Bid History");
                intent2.putExtra("types", "bid");
                intent2.putExtra("para", "0");
                screen.startActivity(intent2);
                break;
            case 8:
                Intent intent3 = new Intent(screen, GameRates.class);
                // Same target as cases 3 and 4, but this one adds the "games" extra set to "0".
                intent3.putExtra("games", "0");
                screen.startActivity(intent3);
                break;
            case 9:
                Intent intent4 = new Intent();
                // Builds a plain-text send intent and wraps it in a chooser titled "Share via", so
                // the user picks the target app on every share.
                intent4.setAction("android.intent.action.SEND");
                intent4.putExtra("android.intent.extra.TEXT", "🏆 Sample Games 🏆\n🇮🇳 India’s No. 1 Most Trusted Matka App! ⚡ ✅ 100% Fast & Auto Withdrawal System\n⚡ Instant Deposit | Superfast Live Results\n🔒 100% Safe, Secure & Reliable home!\nDownload now: https://download.example/");
                intent4.setType("text/plain");
                screen.startActivity(Intent.createChooser(intent4, "Share via"));
                break;
            case 10:
                screen.startActivity(new Intent(screen, Contactus.class));
                break;
            case 11:
                Intent intent5 = new Intent(screen, bidd.class);
                // Cases 11, 12, 13, 16 and 26 all set this same flag value. setFlags replaces any
                // flags the Intent already had rather than adding to them.
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent5);
                break;
            case 12:
                Intent intent6 = new Intent(screen, activitypassbook.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent6);
                break;
            case 13:
                Intent intent7 = new Intent(screen, activityfund.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent7);
                break;
            case 14:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, LeaderboardActivity.class));
                break;
            case 15:
                screen.startActivity(new Intent(screen, GaliDesawar.class));
                break;
            case 16:
                Intent intent8 = new Intent(screen, MainActivityTransferPoint.class);
                intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent8);
                break;
            case 17:
                screen.startActivity(new Intent(screen, Support.class));
                break;
            case 18:
                Main_Screen.animatePress(view);
                Intent intent9 = new Intent(screen, chartsss.class);
                // The three chart cases open the same activity and differ by their extras: "games"
                // is 0, 1 or 2, and "chart_type" is absent, "starline" or "disawar".
                intent9.putExtra("games", "0");
                screen.startActivity(intent9);
                break;
            case 19:
                Main_Screen.animatePress(view);
                Intent intent10 = new Intent(screen, chartsss.class);
                intent10.putExtra("games", "1");
                intent10.putExtra("chart_type", "starline");
                screen.startActivity(intent10);
                break;
            case 20:
                Main_Screen.animatePress(view);
                Intent intent11 = new Intent(screen, chartsss.class);
                intent11.putExtra("chart_type", "disawar");
                intent11.putExtra("games", "2");
                screen.startActivity(intent11);
                break;
            case 21:
                Main_Screen.animatePress(view);
                // No activity is started here. The action is handed to the screen's
                // fetchPaymentSettings.
                screen.fetchPaymentSettings();
                break;
            case 22:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, WithdrawPoint.class));
                break;
            case 23:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, LanguageActivity.class));
                break;
            case 24:
                // The logout steps run in order: stop the realtime service, clear the two support
                // preference files, pass empty strings for TOKEN, USERNAME and the bank details to
                // AppValues.put, and only then open Login with its own flag value.
                Intent intent12 = new Intent(screen, Login.class);
                try {
                    // Any exception from stopping the service is caught and ignored, so logout
                    // still clears stored data and reaches Login.
                    screen.stopService(new Intent(screen, SupportRealtimeService.class));
                } catch (Exception e) {
                }
                // apply() commits the cleared preferences asynchronously, so this step does not
                // block the click handler before Login is started.
                screen.getSharedPreferences("central_support", 0).edit().clear().apply();
                screen.getSharedPreferences("support_realtime_v6", 0).edit().clear().apply();
                AppValues.put(screen, "TOKEN", "");
                AppValues.put(screen, "USERNAME", "");
                // The bank details that BankUpdateCallback stored belong to this user too.
                for (String key : new String[]{"BANKHOLDER", "BANKNAME", "ACCOUNT", "IFSC", "BRANCH"}) AppValues.put(screen, key, "");
                intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                screen.startActivity(intent12);
                break;
            case 25:
                screen.startActivity(new Intent(screen, WithdrawPoint.class));
                break;
            case 26:
                // Relaunches the screen's own launching Intent, copied so its extras are kept,
                // with the flag value shared by cases 11 to 13 and 16.
                Intent refreshDrawerContents = new Intent(screen.getIntent());
                refreshDrawerContents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(refreshDrawerContents);
                break;
            case 27:
                // Looks up the drawer by R.id.mNav before leaving. The null check lets a layout
                // without that view still open AiStatsActivity.
                DrawerLayout drawerLayout = screen.findViewById(R.id.mNav);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
                screen.startActivity(new Intent(screen, AiStatsActivity.class));
                // return and break act the same here, because nothing follows the switch in
                // onClick.
                return;
            case 28:
                screen.startActivity(new Intent(screen, Profile.class));
                return;
            default:
                // Reached by any actionId not listed above, including negative values and values
                // above 28.
                screen.startActivity(new Intent(screen, Password.class));
                break;
        }
    }
}
