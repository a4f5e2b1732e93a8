/*
 * Static one-call wrappers around Android APIs for notification channels, audio focus, receivers,
 * vibration and WebView settings, letting callers build and adjust these objects step by step. The
 * channel factories only construct channels. Descriptions, sound, vibration, badge and lock-screen
 * visibility are set by separate calls, and nothing here registers a channel with the system.
 */
package app.listeners;

import android.app.NotificationChannel;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

import com.zenvetec.bbazjannkal777j.SupportCallActivity;
import com.zenvetec.bbazjannkal777j.UserIncomingCallActivity;

import call.CallReceiver;

public abstract class NotificationHelper {
    public static NotificationChannel createAppChannel() {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, which lets notifications on this
        // channel make sound and appear as heads-up.
        return new NotificationChannel("bbazjannkal777j", "bbazjannkal777j Notifications", 4);
    }

    public static void describeAppChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Channel for bbazjannkal777j App");
    }

    public static AudioFocusRequest.Builder createFocusRequestBuilder() {
        // 4 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, a request for short-lived focus
        // during which other audio should stay silent.
        return new AudioFocusRequest.Builder(4);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void noOp() {
    }

    public static NotificationChannel createMessagesChannel() {
        // Once a channel with a given ID exists on a device, Android keeps its importance and the
        // user's settings for it. Changing those here therefore needs a new ID.
        return new NotificationChannel("ratan_support_messages_v6", "Support messages", 4);
    }

    public static void describeMessagesChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Messages from Nimbus Play support");
    }

    public static void setLockscreenPublic(NotificationChannel notificationChannel) {
        // 1 is Notification.VISIBILITY_PUBLIC, so the full content shows on the lock screen.
        notificationChannel.setLockscreenVisibility(1);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void showBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void describeDirectMessages(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Direct messages from leaderboard players");
    }

    public static void describeAwardChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Follower, follow-back and leaderboard award notifications");
    }

    public static void describeCallChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Incoming voice calls from Nimbus Play support");
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // Passing null for both the sound and its audio attributes leaves the channel with no
        // sound.
        notificationChannel.setSound(null, null);
    }

    public static NotificationChannel createConnectionChannel() {
        // Importance 2 is IMPORTANCE_LOW, so the notification shows without sound.
        return new NotificationChannel("ratan_support_connection_v6", "Live support connection", 2);
    }

    public static void setLockscreenPrivate(NotificationChannel notificationChannel) {
        // 0 is Notification.VISIBILITY_PRIVATE: the lock screen shows that a notification exists
        // but hides its content.
        notificationChannel.setLockscreenVisibility(0);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void describeCallStatusChannel(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Shows the active voice call and call duration");
    }

    public static void registerCallReceiver(SupportCallActivity host, CallReceiver callReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts sent by other apps are not
        // delivered to this receiver.
        host.registerReceiver(callReceiver, intentFilter, 4);
    }

    public static void registerIncomingCallReceiver(UserIncomingCallActivity host, CallReceiver callReceiver, IntentFilter intentFilter) {
        host.registerReceiver(callReceiver, intentFilter, 4);
    }

    public static android.os.VibrationEffect createWaveform(long[] pattern) {
        // Repeat index 0 makes the waveform loop from its first element until the vibration is
        // cancelled.
        return VibrationEffect.createWaveform(pattern, 0);
    }

    public static void enableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(true);
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With false, a request that cannot get focus at once fails rather than being granted
        // later.
        return builder.setAcceptsDelayedFocusGain(false);
    }
}
