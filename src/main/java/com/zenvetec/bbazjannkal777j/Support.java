/*
 * The support chat: the conversation with the support team, loaded from and sent to the backend
 * on the social session; its queue status, calls and call history.
 */
package com.zenvetec.bbazjannkal777j;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannkal777j.model.MessageModel;

import org.json.JSONObject;

import java.util.ArrayList;

import app.listeners.ApiRequest;
import app.listeners.MediaErrorListener;
import app.listeners.SupportCallbacks;
import app.listeners.SupportChatLoadCallback;
import network.ServerUrls;
import network.TrackedRequestQueue;
import session.SessionHelper;
import session.SessionStore;
import store.AppValues;
import support.HostActivity;
import voice.VoiceViewHolder;

/**
 * Support chat: login sets sessionReady, refreshMessages(true) loads the whole chat, and the poll
 * runnable fetches newer messages every 3 s between onResume and onPause.
 */
public class Support extends HostActivity {
    public TrackedRequestQueue requestQueue;
    /**
     * loadingChat keeps two chat loads from running at once; it is set in refreshMessages and
     * cleared in its error branch.
     */
    public boolean loadingChat, scrollOnLoad = true, sessionReady;
    public int chatErrorCount;
    /**
     * rungCallId is the call that last opened the incoming-call screen, so later polls do not open
     * it again for the same call.
     */
    public long pendingScrollMessageId, rungCallId;
    public View chatProgress, emptyView;
    public TextView chatErrorView, typingView, presenceView;
    public RecyclerView messageList;
    public EditText messageInput;
    public final ArrayList<MessageModel> messages = new ArrayList<>();
    public final MessageAdapter messageAdapter = new MessageAdapter();
    /** Loads the newer messages every few seconds while the chat is open. */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            refreshMessages(false);
            // Reposts itself, so once started it runs until onPause removes it; ticks before login
            // or during a load return at once inside refreshMessages.
            messageList.postDelayed(this, 3000);
        }
    };

    public static boolean readBoolean(JSONObject json, String key) {
        // Accepts Boolean true, the number or string 1, and the string "true"; 0, "yes" and a
        // missing key (String.valueOf(null) is "null") all give false.
        Object value = json.opt(key);
        return Boolean.TRUE.equals(value) || "1".equals(String.valueOf(value)) || "true".equals(String.valueOf(value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        requestQueue = SessionHelper.getRequestQueue(getApplicationContext());
        chatProgress = findViewById(R.id.chatProgress);
        emptyView = findViewById(R.id.chatEmpty);
        chatErrorView = findViewById(R.id.chatError);
        typingView = findViewById(R.id.chatTyping);
        presenceView = findViewById(R.id.chatPresence);
        messageInput = findViewById(R.id.chatInput);
        messageList = findViewById(R.id.chatList);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(messageAdapter);
        findViewById(R.id.chatBack).setOnClickListener(v -> finish());
        findViewById(R.id.chatSend).setOnClickListener(v -> sendMessage());
        // The queue button posts to support/queue.php with no body, and SupportCallbacks in mode 1
        // handles the answer.
        findViewById(R.id.chatQueue).setOnClickListener(v -> request("support/queue.php", null, new SupportCallbacks(this, 1)));
        findViewById(R.id.chatCall).setOnClickListener(v -> startActivity(new Intent(this, SupportCallActivity.class)));
        findViewById(R.id.chatHistory).setOnClickListener(v -> startActivity(new Intent(this, SupportCallHistoryActivity.class)));
        String username = AppValues.get(this, "USERNAME");
        SessionHelper.login(this, username, AppValues.get(this, "TOKEN"), username, (reason, success) -> {
            // After a failed login sessionReady stays false, so every later poll tick returns
            // without loading.
            sessionReady = success;
            if (success) refreshMessages(true);
            else showChatError(reason == null ? "Unable to open support" : reason);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first poll comes 3 s after resuming; the first full load comes from the login
        // callback in onCreate instead.
        messageList.postDelayed(poll, 3000);
    }

    @Override
    public void onPause() {
        // Removed before super.onPause so no tick runs while paused.
        messageList.removeCallbacks(poll);
        super.onPause();
    }

    /**
     * Each post made through here shares one "Connection problem" toast on failure and passes its
     * answer to callback.handleResponse.
     */
    private void request(String path, JSONObject body, app.listeners.JsonCallback callback) {
        int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
        requestQueue.add(new ApiRequest(this, ServerUrls.baseUrl(index) + path, body,
                callback::handleResponse,
                error -> showToast("Connection problem")));
    }

    /** Loads the whole chat, or only the messages after the newest one shown. */
    public void refreshMessages(boolean full) {
        // Returns without a request while a load is running or before login succeeds.
        if (loadingChat || !sessionReady) return;
        loadingChat = true;
        long since = 0;
        // since becomes the largest id shown, e.g. ids 4, 9 and 7 give 9; a full load or an empty
        // list keeps 0, which asks for every message.
        if (!full) for (MessageModel m : messages) since = Math.max(since, m.getId());
        // The spinner appears only while nothing is shown yet, so background polls do not flash
        // it.
        if (messages.isEmpty()) chatProgress.setVisibility(View.VISIBLE);
        SupportChatLoadCallback callback = new SupportChatLoadCallback(this, since);
        int index = SessionStore.prefs(this).getInt("auth_server_index", 0);
        requestQueue.add(new ApiRequest(this, ServerUrls.baseUrl(index) + "support/messages.php?since_id=" + since,
                response -> {
                    callback.accept(response);
                    // Runs after the callback has handled the answer, so it checks the messages as
                    // they stand after this load.
                    ringIncomingCall();
                },
                error -> {
                    // Clearing the flag here lets the next poll tick try again.
                    loadingChat = false;
                    chatProgress.setVisibility(View.GONE);
                    showChatError("Connection problem");
                }));
    }

    /** Opens the incoming call screen for a call that support has started and that has not rung here yet. */
    private void ringIncomingCall() {
        for (MessageModel m : messages) {
            // Only ringing calls started by "admin" count, and only when the call id differs from
            // the one that last rang here.
            if ("ringing".equals(m.getCallStatus()) && "admin".equals(m.getCallInitiator()) && m.getCallId() != rungCallId) {
                rungCallId = m.getCallId();
                // call_id and incoming=true are the extras that UserIncomingCallActivity hands on
                // to SupportCallActivity when answered.
                startActivity(new Intent(this, UserIncomingCallActivity.class).putExtra("call_id", rungCallId).putExtra("incoming", true));
            }
        }
    }

    /** Plays a voice message in its row, its waveform filling as it plays; a second tap stops it. */
    public void playVoice(VoiceViewHolder holder, String url) {
        // The reset of a failed player also serves the end of playback and the second tap.
        MediaErrorListener reset = new MediaErrorListener(1, holder);
        // A player already on the holder means a second tap: it is reset and no new player starts.
        if (holder.player != null) {
            reset.onError(holder.player, 0, 0);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Set before preparing, so a tap during preparation already counts as a second tap, and
        // showVoiceProgress stops once the holder no longer holds this player.
        holder.player = player;
        holder.playButton.setImageResource(R.drawable.ic_pause);
        player.setOnErrorListener(reset);
        player.setOnCompletionListener(mp -> reset.onError(mp, 0, 0));
        // Playback and the progress loop start only when the asynchronous prepare has finished.
        player.setOnPreparedListener(mp -> {
            mp.start();
            showVoiceProgress(holder, mp);
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // A bad URL or player state goes through the same reset as a playback error, with
            // MEDIA_ERROR_UNKNOWN.
            reset.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void showVoiceProgress(VoiceViewHolder holder, MediaPlayer player) {
        // Ends the 200 ms loop once the holder has been reset or holds another player.
        if (holder.player != player) return;
        // Math.max(1, ...) keeps the divisor positive when the duration is 0 or -1; e.g. 1500 ms
        // of 6000 ms gives 0.25.
        holder.waveformView.setProgress(player.getCurrentPosition() / (float) Math.max(1, player.getDuration()));
        messageList.postDelayed(() -> showVoiceProgress(holder, player), 200);
    }

    public void sendMessage() {
        String text = messageInput.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) return;
        JSONObject body = new JSONObject();
        try {
            body.put("action", "send").put("message", text);
        } catch (Exception ignored) {
        }
        // The input is cleared before the answer arrives, whatever it turns out to be.
        messageInput.setText("");
        SupportCallbacks result = new SupportCallbacks(this, 0);
        // On success the result gets an empty message and true; otherwise the server's error, or
        // "Not sent" when it gives none, and false.
        request("support/messages.php", body, json -> result.showResult(json.optBoolean("ok") ? "" : json.optString("error", "Not sent"), json.optBoolean("ok")));
    }

    public void showChatError(String message) {
        // The count grows with every error shown; nothing in this class resets it or hides the
        // error view.
        chatErrorCount++;
        chatErrorView.setText(message);
        chatErrorView.setVisibility(View.VISIBLE);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void resetReactionState() {
        messageAdapter.notifyDataSetChanged();
    }

    public void setTypingText(String text) {
        typingView.setText(text);
        // An empty text hides the typing line.
        typingView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void updatePresence(boolean online, String lastSeen, Boolean busy) {
        // busy true wins over online, and a null busy counts as not busy; offline gives "Last seen
        // " followed by lastSeen.
        presenceView.setText(Boolean.TRUE.equals(busy) ? "Support is busy" : online ? "Support is online" : "Last seen " + lastSeen);
    }

    /** One row a message: the support team's on the left, the user's on the right. */
    public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // 1 for voice messages, 0 for all others; onCreateViewHolder chooses the layout by
            // this value.
            return "voice".equals(messages.get(position).getMessageType()) ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) return new VoiceViewHolder(inflater.inflate(R.layout.item_voice, parent, false));
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageModel message = messages.get(position);
            ((android.widget.LinearLayout) holder.itemView).setGravity("user".equals(message.getSenderType()) ? android.view.Gravity.END : android.view.Gravity.START);
            if (holder instanceof VoiceViewHolder) {
                VoiceViewHolder voice = (VoiceViewHolder) holder;
                // Set again on each bind, so a recycled row plays the message it now shows.
                voice.playButton.setOnClickListener(v -> playVoice(voice, message.getMediaUrl()));
                return;
            }
            boolean photo = "image".equals(message.getMessageType());
            // Rows that are not photos get a null listener, clearing one left over from a recycled
            // photo row.
            holder.itemView.setOnClickListener(photo ? v -> startActivity(new Intent(Support.this, SupportPhotoViewerActivity.class).putExtra("url", message.getMediaUrl())) : null);
            TextView text = holder.itemView.findViewById(R.id.messageText);
            // Call messages show "Voice call · " and their status, images show "Photo", the rest
            // their text.
            String body = "call".equals(message.getMessageType()) ? "Voice call · " + message.getCallStatus() : photo ? "Photo" : message.getMessage();
            text.setText(body);
            ((TextView) holder.itemView.findViewById(R.id.messageTime)).setText(message.getCreatedAt());
        }
    }
}
