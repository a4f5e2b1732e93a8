/*
 * One listener class serves every button of the AddPoint screen, and the fixed choice code decides
 * the action. Codes 0 to 5 fill a preset amount, 6 and 7 open Support, 8 returns to Main_Screen
 * and closes this screen, and 9 opens WithdrawPoint. Any other code validates the amount and, if w
 * returns non-empty text for extra1, opens PointView with it.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannkal777j.AddPoint;
import com.zenvetec.bbazjannkal777j.Main_Screen;
import com.zenvetec.bbazjannkal777j.PointView;
import com.zenvetec.bbazjannkal777j.Support;
import com.zenvetec.bbazjannkal777j.WithdrawPoint;

import store.AppValues;

/**
 * Quick amount choices, Support, bottom bar and withdraw actions on {@link AddPoint}.
 */
public final class AddPointClickListener implements View.OnClickListener {

    public final AddPoint point;
    public final int choice;

    public AddPointClickListener(AddPoint point, int choice) {
        this.choice = choice;
        this.point = point;
    }

    @Override
    public void onClick(View v) {
        switch (choice) {
            case 0:
                // Codes 4 and 5 are not in ascending amount order: 4 picks 1000 and 5 picks 500,
                // each passing the matching button and its text.
                point.selectAmount(point.amount50, "50");
                break;
            case 1:
                point.selectAmount(point.amount100, "100");
                break;
            case 2:
                point.selectAmount(point.amount200, "200");
                break;
            case 3:
                point.selectAmount(point.amount300, "300");
                break;
            case 4:
                point.selectAmount(point.amount1000, "1000");
                break;
            case 5:
                point.selectAmount(point.amount500, "500");
                break;
            default:
                // This nested switch only sees codes above 5, since the outer cases have already
                // handled 0 to 5.
                switch (choice) {
                    case 6:
                        point.startActivity(new Intent(point, Support.class));
                        return;
                    case 7:
                        point.startActivity(new Intent(point, Support.class));
                        return;
                    case 8:
                        // pressEffect runs on the clicked view for codes 8, 9 and above, but not
                        // for the two Support codes.
                        AddPoint.pressEffect(v);
                        Intent intent = new Intent(point, Main_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        point.startActivity(intent);
                        point.finish();
                        return;
                    case 9:
                        AddPoint.pressEffect(v);
                        point.startActivity(new Intent(point, WithdrawPoint.class));
                        return;
                    default:
                        AddPoint.pressEffect(v);
                        if (point.validateAmount()) {
                            // Without a non-empty extra1 value the deposit is refused with a
                            // message. With one, PointView receives the typed amount and sssss set
                            // to "2".
                            String extra = AppValues.get(point, "extra1");
                            if (!TextUtils.isEmpty(extra)) {
                                Intent deposit = new Intent(point, PointView.class);
                                deposit.putExtra("amount", point.amountInput.getText().toString());
                                deposit.putExtra("sssss", "2");
                                point.startActivity(deposit);
                            } else {
                                Toast.makeText(point, "Manual deposit is currently unavailable", Toast.LENGTH_SHORT).show();
                            }
                        }
                }
        }
    }
}
