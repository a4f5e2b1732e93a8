/*
 * Runs one of nine deferred UI steps picked by action, casting target and payload to the types
 * that step expects, so a wrong pairing throws ClassCastException at run time. The steps cover a
 * web permission request during a support call, filling call history from a JSON response, showing
 * a message, showing a loaded photo, finishing or animating several game screens, and sending a
 * singledigitbulk bulk bid through the API. Several steps chain further work through DeferredTask
 * end actions.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.widget.TextView;
import android.widget.Toast;

import anim.AnimUtils;
import callbacks.ApiCallback;

import com.zenvetec.bbazjannkal777j.SupportCallActivity;
import com.zenvetec.bbazjannkal777j.SupportCallHistoryActivity;
import com.zenvetec.bbazjannkal777j.SupportPhotoViewerActivity;
import com.zenvetec.bbazjannkal777j.api.api;
import com.zenvetec.bbazjannkal777j.doublepanabulk;
import com.zenvetec.bbazjannkal777j.dpmotor;
import com.zenvetec.bbazjannkal777j.model.GameResultSendData;
import com.zenvetec.bbazjannkal777j.model.SupportCallHistoryItem;
import com.zenvetec.bbazjannkal777j.singledigit;
import com.zenvetec.bbazjannkal777j.singledigitbulk;

import java.util.ArrayList;
import java.util.Locale;

import network.ApiClientHolder;
import store.AppValues;

import org.json.JSONArray;
import org.json.JSONObject;

/** Deferred UI actions for several screens; {@code target} and {@code payload} depend on {@code action}. */
public final class UiActionTask implements Runnable {

    public final int action;
    public final Object target;
    public final Object payload;

    public UiActionTask(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                SupportCallChromeClient h = (SupportCallChromeClient) target;
                PermissionRequest request = (PermissionRequest) payload;
                // The request is denied outright when it has no origin or when isTrustedOrigin
                // rejects it for the call activity held by the chrome client.
                Uri origin = request.getOrigin();
                if (origin == null || !SupportCallActivity.isTrustedOrigin((SupportCallActivity) h.activity, origin)) {
                    request.deny();
                    return;
                }

                // Only a request for the microphone alone is granted.
                boolean allowMic = false;
                boolean requestedOthers = false;
                String[] resources = request.getResources();
                // A null resource list leaves both flags false, so the request is denied. For
                // example, audio plus video sets both flags and is denied, while audio alone is
                // granted just audio capture.
                if (resources != null) {
                    for (String resource : resources) {
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                            allowMic = true;
                        } else {
                            requestedOthers = true;
                        }
                    }
                }

                if (allowMic && !requestedOthers) {
                    request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                } else {
                    request.deny();
                }
                return;
            case 1:
                SupportCallHistoryActivity callHistoryActivity = (SupportCallHistoryActivity) target;
                // The spinner is hidden before the ok check, so it goes away on both success and
                // error; a missing error text falls back to a fixed message.
                callHistoryActivity.progressView.setVisibility(View.GONE);
                JSONObject response = (JSONObject) payload;
                if (!response.optBoolean("ok")) {
                    callHistoryActivity.messageView.setText(response.optString("error", "Unable to load call history"));
                    callHistoryActivity.messageView.setVisibility(View.VISIBLE);
                    return;
                }

                JSONArray messages = response.optJSONArray("messages");
                ArrayList<SupportCallHistoryItem> items = new ArrayList<>();
                if (messages != null) {
                    // Messages are walked from last to first, so items come out in the reverse of
                    // server order. Entries whose message_type is not call, ignoring case, are
                    // skipped.
                    for (int i = messages.length() - 1; i >= 0; i--) {
                        JSONObject message = messages.optJSONObject(i);
                        if (message == null || !"call".equalsIgnoreCase(message.optString("message_type", ""))) {
                            continue;
                        }
                        String callStatus = message.optString("call_status", "unknown").trim().toLowerCase(Locale.US);
                        String senderType = message.optString("sender_type", "").trim().toLowerCase(Locale.US);
                        // initiator falls back to call_initiator and then to sender_type. A call
                        // counts as outgoing when that value is user, or when it is empty and the
                        // sender is user.
                        String initiator = message.optString("initiator", message.optString("call_initiator", senderType)).trim().toLowerCase(Locale.US);
                        boolean outgoing = "user".equals(initiator) || (TextUtils.isEmpty(initiator) && "user".equals(senderType));
                        // Status words are matched as substrings, so no_answer counts as both
                        // missed and answered. Outgoing is decided first, then missed or rejected;
                        // answered only picks the received title.
                        boolean missed = callStatus.contains("miss") || callStatus.contains("no_answer") || callStatus.contains("unanswered") || callStatus.contains("timeout");
                        boolean rejected = callStatus.contains("reject") || callStatus.contains("declin");
                        boolean answered = callStatus.contains("answer") || callStatus.contains("connect") || callStatus.contains("end") || callStatus.contains("complete");
                        String direction;
                        String title;
                        if (outgoing) {
                            direction = "outgoing";
                            title = "Outgoing voice call";
                        } else if (missed || rejected) {
                            direction = "missed";
                            title = "Missed voice call";
                        } else {
                            direction = "received";
                            title = answered ? "Received voice call" : "Incoming voice call";
                        }
                        int duration = message.optInt("call_duration", 0);
                        String status = "Call";
                        // The label turns underscores into spaces and capitalises the first
                        // letter, while unknown or empty becomes plain Call. For example,
                        // no_answer with duration 75 gives "No answer · 01:15", from 75/60=1 and
                        // 75%60=15; zero or negative durations add no time.
                        if (!TextUtils.isEmpty(callStatus) && !"unknown".equals(callStatus)) {
                            String readable = callStatus.replace('_', ' ').trim();
                            if (!TextUtils.isEmpty(readable)) {
                                status = Character.toUpperCase(readable.charAt(0)) + readable.substring(1);
                            }
                        }
                        if (duration > 0) {
                            status += " · " + String.format(Locale.US, "%02d:%02d", duration / 60, duration % 60);
                        }
                        items.add(new SupportCallHistoryItem(title, status, message.optString("created_at", ""), direction));
                    }
                }

                callHistoryActivity.items.clear();
                callHistoryActivity.items.addAll(items);
                callHistoryActivity.adapter.notifyDataSetChanged();
                // An ok response with no messages array, or with no call entries, leaves the list
                // empty and shows the no-history text.
                if (callHistoryActivity.items.isEmpty()) {
                    callHistoryActivity.messageView.setText("No call history yet");
                    callHistoryActivity.messageView.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                // target must be a Context and payload the message text.
                Toast.makeText((Context) target, (String) payload, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                SupportPhotoViewerActivity viewerActivity = (SupportPhotoViewerActivity) target;
                // DeferredTask 3 is posted to the image view after the bitmap is set, so it runs
                // on a later pass of the UI thread rather than inside this call.
                viewerActivity.progressView.setVisibility(View.GONE);
                viewerActivity.imageView.setImageBitmap((Bitmap) payload);
                viewerActivity.imageView.post(new DeferredTask(3, viewerActivity.imageView));
                return;
            case 4:
                // payload is the pressed view. Its scale is animated back to 1 while the screen
                // finishes at once, without waiting for the animation.
                doublepanabulk panaBulk = (doublepanabulk) target;
                ((View) payload).animate()
                        .scaleX(1f).scaleY(1f)
                        .setDuration(100)
                        .start();
                panaBulk.finish();
                return;
            case 5:
                dpmotor motor = (dpmotor) target;
                // Cases 5 and 6 restore the pressed view's scale over 110 ms and only then start
                // DeferredTask 6 or 7 on their screen, so the follow-up waits for the press
                // effect.
                AnimUtils.scaleTo((View) payload, 1.0F, 1.0F, 110L).withEndAction(new DeferredTask(6, motor)).start();
                return;
            case 6:
                singledigit single = (singledigit) target;
                AnimUtils.scaleTo((View) payload, 1.0F, 1.0F, 110L).withEndAction(new DeferredTask(7, single)).start();
                return;
            case 7:
                singledigitbulk singledigitbulk = (singledigitbulk) target;
                Dialog dialog = (Dialog) payload;
                // The dialog is dismissed before the strings are built. Only rows with a non-empty
                // amount contribute, pairing each row's digit text with its amount by index.
                dialog.dismiss();

                StringBuilder pannas = new StringBuilder();
                StringBuilder amounts = new StringBuilder();

                for (int i = 0; i < singledigitbulk.digitCells.length; i++) {
                    String digit = ((TextView) singledigitbulk.digitCells[i].getChildAt(0)).getText().toString();
                    String amount = singledigitbulk.amountInputs[i].getText().toString();
                    if (!TextUtils.isEmpty(amount)) {
                        pannas.append(digit).append(",");
                        amounts.append(amount).append(",");
                    }
                }
                // The trailing comma is removed, so digits 1 and 3 with amounts 10 and 20 give
                // "1,3" and "10,20"; with no filled rows both strings are empty.
                String pannasStr = pannas.toString();
                if (pannasStr.endsWith(",")) {
                    pannasStr = pannasStr.substring(0, pannasStr.length() - 1);
                }
                String amountsStr = amounts.toString();
                if (amountsStr.endsWith(",")) {
                    amountsStr = amountsStr.substring(0, amountsStr.length() - 1);
                }
                singledigitbulk.loadingView.setVisibility(View.VISIBLE);
                singledigitbulk.loadingView.setAlpha(0f);
                singledigitbulk.loadingView.animate().alpha(1f).setDuration(160).start();
                api api = ApiClientHolder.getClient().create(api.class);
                String token = AppValues.get(singledigitbulk, "TOKEN");
                String username = AppValues.get(singledigitbulk, "USERNAME");
                // The session text is lowercased with the root locale. The digit list goes into
                // the open slot for open, the close slot for close, and neither for any other
                // session; the two fields before them are empty.
                String selectedSession = singledigitbulk.sessionSpinner.getSelectedItem().toString().toLowerCase(Locale.ROOT);

                GameResultSendData gameResultSendData = new GameResultSendData(
                        token, username, amountsStr, singledigitbulk.gameId, singledigitbulk.gameName,
                        selectedSession, "", "",
                        "open".equals(selectedSession) ? pannasStr : "",
                        "close".equals(selectedSession) ? pannasStr : "",
                        singledigitbulk.gameType
                );

                // The result of the queued call is handled by ApiCallback with code 3 for this
                // screen.
                api.GAMESS(gameResultSendData).enqueue(new ApiCallback(3, singledigitbulk));
                return;
            default:
                singledigitbulk bulk = (singledigitbulk) target;
                ((View) payload).animate().translationY(2.0F).rotation(-3.0F).setDuration(900L)
                        .withEndAction(new DeferredTask(8, bulk)).start();
        }
    }
}
