package tasks;

import android.view.View;

import com.zenvetec.bbazjannkal777j.Bank;

/** 18: hides the Bank screen's overlay once it has faded out. */
public final class OverlayHideTask implements Runnable {
    public final int action;
    public final Bank bank;

    public OverlayHideTask(int action, Bank bank) {
        this.action = action;
        this.bank = bank;
    }

    @Override
    public void run() {
        bank.overlayLayout.setVisibility(View.GONE);
        bank.overlayLayout.setAlpha(1f);
    }
}
