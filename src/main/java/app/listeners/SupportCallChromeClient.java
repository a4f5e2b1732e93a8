package app.listeners;

import android.app.Activity;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

/** Lets the call page have the microphone, once UiActionTask has checked its origin. */
public final class SupportCallChromeClient extends WebChromeClient {
    public final Activity activity;

    public SupportCallChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        activity.runOnUiThread(new UiActionTask(0, this, request));
    }
}
