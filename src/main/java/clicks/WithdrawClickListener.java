/*
 * Any click opens WithdrawPoint from the Bank activity, whatever view was clicked or action was
 * given; Bank stays beneath it in the back stack.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.zenvetec.bbazjannkal777j.Bank;
import com.zenvetec.bbazjannkal777j.WithdrawPoint;

/** 6: the Bank screen's withdraw card opens the withdrawal screen. */
public final class WithdrawClickListener implements View.OnClickListener {
    public final int action;
    public final Bank bank;

    public WithdrawClickListener(int action, Bank bank) {
        this.action = action;
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        bank.startActivity(new Intent(bank, WithdrawPoint.class));
    }
}
