/*
 * What the bid screens share: the game that the intent names, a digit field and an amount field,
 * the list of bids added so far, and their submission to the backend, which answers the new
 * wallet balance.
 */
package com.zenvetec.bbazjannkal777j;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.api.api;
import com.zenvetec.bbazjannkal777j.model.GameResultSendData;

import java.util.ArrayList;
import java.util.Locale;

import app.listeners.IntParser;
import app.listeners.MainScreenCallback;
import app.listeners.Translator;
import app.listeners.TtsInitListener;
import network.ApiClientHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store.AppValues;
import support.HostActivity;

/**
 * Subclasses give the game type and, optionally, a speech code; onCreate calls both, and the game
 * fields come from the launching intent.
 */
public abstract class BidScreen extends HostActivity {
    public TextToSpeech tts;
    public String gameId, gameName, gameType;
    public EditText field1, field2;
    public TextView titleView, bidList;
    public Spinner sessionSpinner;
    public View overlay, sheet, loadingView, submitView, addView;
    public LinearLayout cellContainer;
    /** The bids added and not yet sent: digit and amount. */
    public final ArrayList<String[]> pending = new ArrayList<>();

    /** The game type that the backend books the bids under. */
    protected abstract String type();

    /** The TtsInitListener code of a screen that speaks its bids, or -1. */
    protected int ttsCode() {
        // With -1, tts stays null, so addPending stays silent and onDestroy has nothing to shut
        // down.
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        // Game id and name come from intent extras and may be null; a null name drops the prefix
        // from the title.
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");
        gameType = type();
        titleView = findViewById(R.id.bidTitle);
        // With the name "Morning" the title reads "Morning - " followed by the translated type.
        titleView.setText((gameName == null ? "" : gameName + " - ") + Translator.translate(gameType));
        field1 = findViewById(R.id.bidDigit);
        field2 = findViewById(R.id.bidAmount);
        bidList = findViewById(R.id.bidList);
        sessionSpinner = findViewById(R.id.bidSession);
        // The labels sit in this order, so index 1 is Close; send lowercases the chosen label into
        // the session it sends.
        sessionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Open", "Close"}));
        // Once the open session is over (open_av "0"), bids go to the close session.
        if ("0".equals(getIntent().getStringExtra("open_av"))) sessionSpinner.setSelection(1);
        overlay = findViewById(R.id.bidOverlay);
        sheet = findViewById(R.id.bidSheet);
        loadingView = findViewById(R.id.bidLoading);
        submitView = findViewById(R.id.bidSubmit);
        addView = findViewById(R.id.bidAdd);
        cellContainer = findViewById(R.id.bidCells);
        findViewById(R.id.bidBack).setOnClickListener(v -> finish());
        // ttsCode is called twice; the engine starts only for a code of 0 or more and reports
        // readiness to TtsInitListener.
        if (ttsCode() >= 0) tts = new TextToSpeech(this, new TtsInitListener(this, ttsCode()));
    }

    @Override
    public void onDestroy() {
        if (tts != null) tts.shutdown();
        super.onDestroy();
    }

    public final float dpToPx(int dp) {
        // e.g. 8 dp at density 2.75 gives 22 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Checks a bid of a digit of the given length against the wallet and the stored bid limits. */
    public final void addChecked(int digitLength, String digit, String amountText) {
        // The digit's length must match exactly; its characters are not checked here.
        if (digit.length() != digitLength) {
            Toast.makeText(this, "Fill Digit Properly", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the literal "0" is caught here; "00" goes on to the later checks.
        if (TextUtils.isEmpty(amountText) || amountText.equals("0")) {
            Toast.makeText(this, "Fill Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            int amount = IntParser.parse(-1, amountText);
            // The new amount plus all pending ones must not exceed the stored wallet; e.g. with
            // wallet 100 and 60 pending, a bid of 50 is refused, since 110 > 100.
            if (amount + pendingTotal() > IntParser.parse(0, AppValues.get(this, "wallet"))) {
                Toast.makeText(this, "Wallet Balance is low", Toast.LENGTH_SHORT).show();
                return;
            }
            int min = IntParser.parse(1, AppValues.get(this, "MB"));
            int max = IntParser.parse(Integer.MAX_VALUE, AppValues.get(this, "MAB"));
            // Limits are checked only after the wallet, so a low balance is reported first; the
            // fields are cleared only when the bid is added.
            if (amount < min) Toast.makeText(this, "Minimum Point Bid is " + min + " Rs", Toast.LENGTH_SHORT).show();
            else if (amount > max) Toast.makeText(this, "Maximum Point Bid is " + max + " Rs", Toast.LENGTH_SHORT).show();
            else {
                addPending(digit, amountText);
                field1.setText("");
                field2.setText("");
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }

    public final int pendingTotal() {
        int total = 0;
        // Parses every stored amount again on each call; amounts are added only after passing the
        // checks above.
        for (String[] bid : pending) total += Integer.parseInt(bid[1]);
        return total;
    }

    public final void addPending(String digit, String amount) {
        pending.add(new String[]{digit, amount});
        // QUEUE_FLUSH cuts off any digit still being spoken; the digit also serves as the
        // utterance id.
        if (tts != null) tts.speak(digit, TextToSpeech.QUEUE_FLUSH, null, digit);
        showPending();
    }

    public final void showPending() {
        StringBuilder text = new StringBuilder();
        // One line per bid, digit and amount two spaces apart, then the translated total; e.g.
        // bids 12/50 and 34/20 end with "Total: 70".
        for (String[] bid : pending) text.append(bid[0]).append("  ").append(bid[1]).append('\n');
        text.append(Translator.translate("Total: ")).append(pendingTotal());
        bidList.setText(text);
    }

    /** Asks before the bids are sent; the bulk screen shows its own dialog. */
    public void showConfirm() {
        submitPending();
    }

    public void submitPending() {
        if (pending.isEmpty()) {
            Toast.makeText(this, "Add at least one bid", Toast.LENGTH_SHORT).show();
            return;
        }
        // Digits and amounts are joined into two parallel comma lists in the same order; e.g. bids
        // 12/50 and 34/20 become "12,34" and "50,20".
        StringBuilder digits = new StringBuilder(), amounts = new StringBuilder();
        for (String[] bid : pending) {
            if (digits.length() > 0) {
                digits.append(',');
                amounts.append(',');
            }
            digits.append(bid[0]);
            amounts.append(bid[1]);
        }
        send(digits.toString(), amounts.toString());
    }

    public final void send(String digits, String amounts) {
        // Gives "open" or "close"; the digits go into the field for that session, and the other
        // field is sent empty.
        String session = sessionSpinner.getSelectedItem().toString().toLowerCase(Locale.ROOT);
        // The loading view stays up until one of the two callbacks hides it.
        loadingView.setVisibility(View.VISIBLE);
        GameResultSendData bid = new GameResultSendData(
                AppValues.get(this, "TOKEN"), AppValues.get(this, "USERNAME"), amounts, gameId, gameName, session,
                "open".equals(session) ? digits : "", "close".equals(session) ? digits : "", "", "", gameType);
        // stage is copied from the intent as it stands and may be null.
        bid.stage = getIntent().getStringExtra("stage");
        ApiClientHolder.getClient().create(api.class).GAMESS(bid)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        loadingView.setVisibility(View.GONE);
                        JsonObject json = response.body();
                        // Only a success clears the pending bids and takes the new wallet, so a
                        // failed send can be retried with the same list.
                        if (json != null && "success".equals(MainScreenCallback.text(json, "status"))) {
                            AppValues.put(BidScreen.this, "wallet", MainScreenCallback.text(json, "wallet"));
                            pending.clear();
                            showPending();
                        }
                        // The answer's message is shown on success and failure alike; a null body
                        // shows the fixed text.
                        Toast.makeText(BidScreen.this, json == null ? "Bid failed" : MainScreenCallback.text(json, "message"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        loadingView.setVisibility(View.GONE);
                        // A network failure leaves the pending bids and the stored wallet
                        // unchanged.
                        Toast.makeText(BidScreen.this, "Connection problem", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
