/*
 * Runs a bank-details form screen. onCreate fits the root to window insets, plays a staggered
 * entrance animation, adds press effects, fills the input fields from stored values and hands all
 * six inputs to BankDetailsSubmitClick. setOverlayVisible shows or hides the overlay and ties the
 * submit button's enabled state to it, using the overlayLayout and submitButton fields set in
 * onCreate. fadeSlideIn and popIn are the shared entrance animations, and both skip a null view.
 */
package com.zenvetec.bbazjannkal777j;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import anim.AnimUtils;
import app.listeners.BankDetailsSubmitClick;
import app.listeners.IfscTextWatcher;
import app.listeners.LinkedTextWatcher;
import app.listeners.PressEffectListener;
import app.listeners.Translator;
import clicks.WithdrawClickListener;
import store.AppValues;
import support.HostActivity;
import tasks.OverlayHideTask;
import ui.ActivityWindowSetup;

public class Bank extends HostActivity {

    public RelativeLayout overlayLayout;
    /**
     * Kept as fields so the static setOverlayVisible can reach them through a Bank instance.
     */
    public AppCompatButton submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWindowSetup.apply(this);

        setContentView(R.layout.activity_bank);

        View root = findViewById(R.id.root);
        app.listeners.InsetsListener insetsListener =
                new app.listeners.InsetsListener(0);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        overlayLayout = findViewById(R.id.overlayLayout);
        submitButton  = findViewById(R.id.submitButton);

        // ----- Page entrance animations -----
        View headerRow =
                findViewById(R.id.header_row);
        // The header is optional; without it the other entrance steps still run.
        if (headerRow != null) {
            ViewPropertyAnimator enter =
                    AnimUtils.slideIn(headerRow, 0f, -36f, 1f, 0f)
                            .setStartDelay(0)
                            .setDuration(360);
            AnimUtils.startDecelerate(enter);

        }

        View BankDepositArea =
                findViewById(R.id.depositCard);
        // Entrance timeline in ms: header at 0, deposit card 90, withdraw card 140, overlay card
        // 160, then fields from 240 to 640. The submit button starts at 640 and ends at 940 after
        // its 300 ms slide.
        popIn(BankDepositArea, 90);

        View withdrawCard =
                findViewById(R.id.withdrawCard);
        popIn(withdrawCard, 140);

        View OverlayCard     =
                findViewById(R.id.cardView);
        if (OverlayCard != null) {
            // Starts fully transparent, 30 px low and at 97% size, then animates back to its
            // laid-out state over 420 ms.
            OverlayCard.setAlpha(0f);
            OverlayCard.setTranslationY(30f);
            OverlayCard.setScaleX(0.97f);
            OverlayCard.setScaleY(0.97f);
            AnimUtils.startDecelerate(OverlayCard.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                    .setStartDelay(160).setDuration(420));
        }

        fadeSlideIn(findViewById(R.id.card_number_lable), 240);
        fadeSlideIn(findViewById(R.id.selectAmount),   300);
        fadeSlideIn(findViewById(R.id.maximum_amount),   360);
        fadeSlideIn(findViewById(R.id.holdername_lable), 430);
        fadeSlideIn(findViewById(R.id.rootContentLayout), 500);
        fadeSlideIn(findViewById(R.id.depositButton),   570);
        fadeSlideIn(findViewById(R.id.submitButton),   640);


        // Press feedback on the deposit card and the submit button.
        View depositCard = findViewById(R.id.depositCard);
        if (depositCard != null) {
            depositCard.setOnTouchListener(new PressEffectListener(1));
        }
        // This is the same view as the submitButton field, looked up again for the touch listener.
        View submitView = findViewById(R.id.submitButton);
        if (submitView != null) {
            submitView.setOnTouchListener(new PressEffectListener(1));
        }


        // Underline for the recommended note.
        TextView recommended = findViewById(R.id.recommendedNote);
        if (recommended != null) {
            recommended.setPaintFlags(recommended.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
        }

        // The deposit card carries both the press-effect touch listener above and this click
        // listener.
        findViewById(R.id.depositCard).setOnClickListener(new WithdrawClickListener(6, this));

        // Bank details fields (neeche input boxes)
        EditText nameInput    = findViewById(R.id.bankHolderNameInput);
        EditText numberInput  = findViewById(R.id.bankAccountNumberInput);
        EditText confirmInput = findViewById(R.id.bankAccountConfirmInput);
        EditText ifscInput    = findViewById(R.id.ifscCodeInput);
        EditText bankNameInput = findViewById(R.id.bankNameInput);
        EditText branchNameInput = findViewById(R.id.branchNameInput);

        // Text watchers for the account number and IFSC fields.
        numberInput.addTextChangedListener(new LinkedTextWatcher(confirmInput, 0));
        ifscInput  .addTextChangedListener(new IfscTextWatcher(ifscInput));

        // Pre-fill with previously saved bank details if any.
        if (!TextUtils.isEmpty(AppValues.get(this, "BANKHOLDER")))
            nameInput.setText(AppValues.get(this, "BANKHOLDER"));
        // The one stored ACCOUNT value fills both the number and the confirm field, so the pair
        // starts out matching.
        if (!TextUtils.isEmpty(AppValues.get(this, "ACCOUNT")))
            numberInput.setText(Translator.translate("") + AppValues.get(this, "ACCOUNT"));
        if (!TextUtils.isEmpty(AppValues.get(this, "ACCOUNT")))
            confirmInput.setText(Translator.translate("") + AppValues.get(this, "ACCOUNT"));
        if (!TextUtils.isEmpty(AppValues.get(this, "BANKNAME")))
            bankNameInput.setText(AppValues.get(this, "BANKNAME"));
        if (!TextUtils.isEmpty(AppValues.get(this, "BRANCH")))
            branchNameInput.setText(AppValues.get(this, "BRANCH"));
        if (!TextUtils.isEmpty(AppValues.get(this, "IFSC")))
            ifscInput.setText(Translator.translate("") + AppValues.get(this, "IFSC"));

        // ----- Submit button -----
        submitButton.setOnClickListener(new BankDetailsSubmitClick(this, nameInput, numberInput, confirmInput, ifscInput, bankNameInput, branchNameInput));
    }

    // Shows the overlay with a fade + card pop and disables submit; hiding fades it out and re-enables submit.
    public static void setOverlayVisible(Bank bank, boolean isVisible) {
        // Without an overlay the call does nothing, and the submit button keeps its current state.
        if (bank.overlayLayout == null) return;
        if (isVisible) {
            bank.overlayLayout.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 first so each show replays the fade, even if the overlay was
            // still visible.
            bank.overlayLayout.setAlpha(0f);
            bank.overlayLayout.animate().alpha(1f).setDuration(180).start();
            // Card inside the overlay
            View card = bank.findViewById(2131297074);
            if (card != null) {
                card.setAlpha(0f);
                card.setScaleX(0.82f);
                card.setScaleY(0.82f);
                card.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(260)
                        .setInterpolator(new OvershootInterpolator()).start();
            }
            if (bank.submitButton != null) bank.submitButton.setEnabled(false);
        } else {
            // Visibility is not changed here. The fade takes 150 ms and the end action runs
            // afterward, while submit is re-enabled right away rather than when the fade ends.
            bank.overlayLayout.animate().alpha(0f).setDuration(150)
                    .withEndAction(new OverlayHideTask(18, bank)).start();
            if (bank.submitButton != null) bank.submitButton.setEnabled(true);
        }
    }

    /** Slide + fade one labelled field into its place. */
    public static void fadeSlideIn(View v, long delay) {
        if (v == null) return;
        v.setAlpha(0f);
        // Starts 35 px to the right and slides left into place while fading in.
        v.setTranslationX(35f);
        ViewPropertyAnimator slot = v.animate().alpha(1f).translationX(0f);
        slot.setStartDelay(delay).setDuration(300);
        AnimUtils.startDecelerate(slot);
    }

    /** Pop a card in with an overshoot scale. */
    public static void popIn(View v, long delay) {
        if (v == null) return;
        v.setAlpha(0f);
        // Starts at 70% size; the overshoot carries the scale past 1 before it settles, over 360
        // ms.
        v.setScaleX(0.7f); v.setScaleY(0.7f);
        v.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(delay).setDuration(360)
                .setInterpolator(new OvershootInterpolator()).start();
    }
}
