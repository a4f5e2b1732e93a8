/*
 * Handles two buttons on the doublepanabulk screen: action 0 submits the bets, and any other code
 * hides the confirmation panel by setting it to GONE.
 */
package app.listeners;

import android.view.View;

import com.zenvetec.bbazjannkal777j.doublepanabulk;

public final class PanelClickHandler implements View.OnClickListener {
    public final int action;
    public final doublepanabulk owner;

    public PanelClickHandler(doublepanabulk owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        doublepanabulk owner = this.owner;
        switch (this.action) {
            case 0:
                owner.submitBets();
                break;
            default:
                owner.confirmPanel.setVisibility(View.GONE);
                break;
        }
    }
}
