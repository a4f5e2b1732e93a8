package app.listeners;

import com.zenvetec.bbazjannkal777j.Support;

/** Shows the result of a support action: 1, a sent message, which reloads the chat; 2, a message only. */
public final class SupportResultTask implements Runnable {
    public final Support support;
    public final boolean success;
    public final String message;
    public final int action;

    public SupportResultTask(Support support, boolean success, String message, int action) {
        this.support = support;
        this.success = success;
        this.message = message;
        this.action = action;
    }

    @Override
    public void run() {
        if (message != null && !message.isEmpty()) support.showToast(message);
        if (success && action == 1) support.refreshMessages(true);
    }
}
