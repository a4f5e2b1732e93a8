/*
 * Scrolls the chat list to the last index of the messages list; with no messages that index is -1.
 */
package app.listeners;

import com.zenvetec.bbazjannkal777j.Support;

/** 8: scrolls the chat to its newest message. */
public final class SupportTask implements Runnable {
    public final Support support;
    public final int action;

    public SupportTask(Support support, int action) {
        this.support = support;
        this.action = action;
    }

    @Override
    public void run() {
        support.messageList.scrollToPosition(support.messages.size() - 1);
    }
}
