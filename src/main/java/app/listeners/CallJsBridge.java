/*
 * Exposes call controls to JavaScript in a WebView through @JavascriptInterface methods, and turns
 * each control into work posted to the SupportCallActivity UI thread. Connect and finish go
 * through CallStateRunnable. Audio preparation, ringback and minimizing go through SupportCallTask
 * with fixed codes, and speaker switching goes through ActionRunnable. isSpeakerOn is the one
 * method that answers synchronously, reading state from the activity's audio router.
 */
package app.listeners;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.zenvetec.bbazjannkal777j.SupportCallActivity;

import call.ActionRunnable;

public final class CallJsBridge {
    public final SupportCallActivity activity;

    public CallJsBridge(SupportCallActivity supportCallActivity) {
        this.activity = supportCallActivity;
    }

    @JavascriptInterface
    public void callConnected() {
        this.activity.runOnUiThread(new CallStateRunnable(this, 0));
    }

    @JavascriptInterface
    public void finishCall() {
        SupportCallActivity supportCallActivity = this.activity;
        // finished is set on the calling thread before the UI work is queued, so it is already
        // true while the finish runnable waits.
        supportCallActivity.finished = true;
        supportCallActivity.runOnUiThread(new CallStateRunnable(this, 1));
    }

    @JavascriptInterface
    public boolean isSpeakerOn() {
        boolean speakerOn;
        // The answer is built from a chain of sources. On API 31 and up it uses the current
        // communication device; below that it uses isSpeakerphoneOn. It falls back to the router's
        // own speakerOn flag when there is no AudioManager, when the device is null or when the
        // query throws. With no router the answer is false.
        AudioRouter router = this.activity.audioRouter;
        boolean result = false;
        if (router != null) {
            AudioManager audioManager = router.audioManager;
            if (audioManager == null) {
                speakerOn = router.speakerOn;
            } else if (Build.VERSION.SDK_INT >= 31) {
                try {
                    AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
                    // type 2: built-in speaker
                    speakerOn = communicationDevice != null ? communicationDevice.getType() == 2 : router.speakerOn;
                } catch (Exception e) {
                    speakerOn = router.speakerOn;
                }
            } else {
                try {
                    speakerOn = audioManager.isSpeakerphoneOn();
                } catch (Exception e) {
                    speakerOn = router.speakerOn;
                }
            }
            if (speakerOn) {
                result = true;
            }
        }
        return result;
    }

    @JavascriptInterface
    public void minimizeCall() {
        SupportCallActivity supportCallActivity = this.activity;
        supportCallActivity.runOnUiThread(new SupportCallTask(supportCallActivity, 4));
    }

    @JavascriptInterface
    public void prepareAudio(String str) {
        SupportCallActivity supportCallActivity = this.activity;
        supportCallActivity.runOnUiThread(new SupportCallTask(supportCallActivity, 2));
    }

    @JavascriptInterface
    public void setSpeaker(boolean on) {
        this.activity.runOnUiThread(new ActionRunnable(3, this, on));
    }

    @JavascriptInterface
    public void startRingback() {
        SupportCallActivity supportCallActivity = this.activity;
        supportCallActivity.runOnUiThread(new SupportCallTask(supportCallActivity, 3));
    }

    @JavascriptInterface
    public void stopRingback() {
        SupportCallActivity supportCallActivity = this.activity;
        supportCallActivity.runOnUiThread(new SupportCallTask(supportCallActivity, 5));
    }
}
