package call;

import app.listeners.CallJsBridge;

/** 3: turns the call's speaker on or off, as the call page asks. */
public final class ActionRunnable implements Runnable {
    public final int action;
    public final CallJsBridge bridge;
    public final boolean on;

    public ActionRunnable(int action, CallJsBridge bridge, boolean on) {
        this.action = action;
        this.bridge = bridge;
        this.on = on;
    }

    @Override
    public void run() {
        if (bridge.activity.audioRouter != null) bridge.activity.audioRouter.setSpeaker(on);
    }
}
