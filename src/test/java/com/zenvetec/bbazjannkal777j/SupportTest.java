/*
 * Exercises the support chat opened from the dashboard: sending, the queue dialog, call history,
 * photo and voice items, outgoing and incoming calls, and the realtime service. openSupport waits
 * for demo's three messages, while openSupportAs with rival meets a call that is already ringing.
 * loadPage fetches the call page over HTTP, because Robolectric's WebView only records the URL and
 * headers it was given.
 */
package com.zenvetec.bbazjannkal777j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.listeners.CallJsBridge;
import call.CallReceiver;
import voice.VoiceViewHolder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The support chat, its queue, call history, a call, and the realtime service. */
public class SupportTest extends BackendTest {
    private static Support openSupport() {
        Support support = openSupportAs("demo", "demo123");
        // Demo's chat loads three messages, which the tests use as a call (0), a photo (1) and a
        // voice note (2).
        waitFor(() -> support.messages.size() == 3);
        return support;
    }

    /** Fetches the call page as the web view does, with the headers that it was given. */
    private static String loadPage(SupportCallActivity call) throws Exception {
        waitFor(() -> Shadows.shadowOf(call.webView).getLastLoadedUrl() != null);
        HttpURLConnection connection = (HttpURLConnection) new URL(Shadows.shadowOf(call.webView).getLastLoadedUrl()).openConnection();
        // The extra headers the web view received are copied onto the request, so the server sees
        // the same call.
        Shadows.shadowOf(call.webView).getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Support openSupportAs(String username, String password) {
        loginAs(username, password);
        Main_Screen main = dashboard();
        click(main, R.id.btnVoucherImg);
        return nextScreen(main, Support.class);
    }

    @Test
    public void sentMessageComesBackInTheChatAndQueueIsShown() {
        Support support = openSupport();
        assertEquals("call", support.messages.get(0).getMessageType());
        assertEquals("Last seen 2026-12-20 10:10:00", support.presenceView.getText().toString());
        // The padded text comes back trimmed, as the fourth message.
        support.messageInput.setText("  Hello support ");
        click(support, R.id.chatSend);
        waitFor(() -> support.messages.size() == 4);
        assertEquals("Hello support", support.messages.get(3).getMessage());
        click(support, R.id.chatQueue);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(text.getText().toString().contains("Queue position: 3  •  2 ahead"));
    }

    @Test
    public void callHistoryListsTheMissedCall() {
        Support support = openSupport();
        click(support, R.id.chatHistory);
        SupportCallHistoryActivity history = nextScreen(support, SupportCallHistoryActivity.class);
        waitFor(() -> history.items.size() == 1);
        assertEquals("missed", history.items.get(0).getDirection());
        assertTrue(history.items.get(0).getTitle().toLowerCase().contains("missed"));
    }

    @Test
    public void callIsRecordedStaysConnectedAndEndsFromThePage() throws Exception {
        Support support = openSupport();
        click(support, R.id.chatCall);
        Intent intent = Shadows.shadowOf(support).getNextStartedActivity();
        SupportCallActivity call = Robolectric.buildActivity(SupportCallActivity.class, intent).setup().get();
        assertEquals("<html><body>Support call 5</body></html>", loadPage(call));
        // Starting the call adds a fourth chat message.
        waitFor(() -> support.messages.size() == 4);
        CallJsBridge bridge = new CallJsBridge(call);
        bridge.callConnected();
        waitFor(() -> call.connected);
        // Idling the main looper runs whatever was posted after the connect, and the call must
        // still be open afterwards.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(call.isFinishing());
        bridge.finishCall();
        waitFor(call::isFinishing);
        click(support, R.id.chatHistory);
        SupportCallHistoryActivity history = nextScreen(support, SupportCallHistoryActivity.class);
        waitFor(() -> history.items.size() == 2);
        // The outgoing call is listed first, above the earlier missed call.
        assertEquals("Outgoing voice call", history.items.get(0).getTitle());
    }

    @Test
    public void photoOpensInTheViewerAndVoicePlaysToItsEnd() {
        Support support = openSupport();
        support.messageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        SupportPhotoViewerActivity viewer = nextScreen(support, SupportPhotoViewerActivity.class);
        waitFor(() -> viewer.imageView.getDrawable() != null);
        assertEquals(View.GONE, viewer.progressView.getVisibility());

        VoiceViewHolder voice = (VoiceViewHolder) support.messageList.findViewHolderForAdapterPosition(2);
        String url = support.messages.get(2).getMediaUrl();
        // Gives the voice URL a 1000 ms duration with no preparation delay. Idling 2 seconds
        // passes its end, which brings back the play icon and drops the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        voice.playButton.performClick();
        assertEquals(R.drawable.ic_pause, Shadows.shadowOf(voice.playButton.getDrawable()).getCreatedFromResId());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.ic_play, Shadows.shadowOf(voice.playButton.getDrawable()).getCreatedFromResId());
        assertNull(voice.player);
    }

    @Test
    public void callFromSupportRingsAndAnsweringJoinsIt() throws Exception {
        Support support = openSupportAs("rival", "rival123");
        // rival has a call waiting, so the support screen starts the incoming-call screen without
        // any tap.
        waitFor(() -> Shadows.shadowOf(support).peekNextStartedActivity() != null);
        UserIncomingCallActivity incoming = nextScreen(support, UserIncomingCallActivity.class);
        assertEquals("Support team is calling you", text(incoming, R.id.screenBody));
        click(incoming, R.id.screenAction1);
        SupportCallActivity call = nextScreen(incoming, SupportCallActivity.class);
        loadPage(call);
        assertEquals("http://127.0.0.1:" + backend.port() + "/support/call.html?call_id=40&incoming=1", Shadows.shadowOf(call.webView).getLastLoadedUrl());
        // After a forced refresh, the answered call shows as answered in the first message.
        support.refreshMessages(true);
        waitFor(() -> "answered".equals(support.messages.get(0).getCallStatus()));

        UserIncomingCallActivity again = Robolectric.buildActivity(UserIncomingCallActivity.class).setup().get();
        // A new incoming-call screen finishes once the ACTION_END broadcast, limited to this
        // package, is delivered by idling the looper.
        context().sendBroadcast(new Intent(CallReceiver.ACTION_END).setPackage(context().getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void declinedCallRingsNoMore() {
        Support support = openSupportAs("rival", "rival123");
        waitFor(() -> Shadows.shadowOf(support).peekNextStartedActivity() != null);
        UserIncomingCallActivity incoming = nextScreen(support, UserIncomingCallActivity.class);
        click(incoming, R.id.screenAction2);
        assertTrue(incoming.isFinishing());
        Support again = Robolectric.buildActivity(Support.class).setup().get();
        // The empty check avoids get(0) while messages are still loading; after a decline, no new
        // ringing screen is started.
        waitFor(() -> "declined".equals(again.messages.isEmpty() ? "" : again.messages.get(0).getCallStatus()));
        assertNull(Shadows.shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void realtimeServiceFromTheDashboardNotifiesNewDirectMessages() {
        loginAs("demo", "demo123");
        // The last seen ids are set to 1, so only later items count as new. The direct message
        // then notifies under id 2 and moves last_dm_id to 2, while nothing is posted under id 1.
        context().getSharedPreferences("support_realtime_v6", 0).edit().putLong("last_dm_id", 1).putLong("last_poster_id", 1).apply();
        Robolectric.buildActivity(Main_Screen.class).setup();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // The service intent that the dashboard started is built and started here, since
        // Robolectric does not run services by itself.
        Robolectric.buildService(SupportRealtimeService.class, started[0]).create().startCommand(0, 1);
        NotificationManager manager = context().getSystemService(NotificationManager.class);
        waitFor(() -> {
            // Each poll advances the main looper by 5 seconds so that the service's timed work
            // gets to run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return Shadows.shadowOf(manager).getNotification(2) != null;
        });
        assertEquals("Your move!", Shadows.shadowOf(manager).getNotification(2).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2, context().getSharedPreferences("support_realtime_v6", 0).getLong("last_dm_id", 0));
        assertEquals(null, Shadows.shadowOf(manager).getNotification(1));
    }
}
