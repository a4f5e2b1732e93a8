/*
 * When run, moves the support chat's message list to the stored position.
 */
package tasks;

import com.zenvetec.bbazjannkal777j.Support;

/** Scrolls the chat to the message at the index. */
public final class ScrollToMessageTask implements Runnable {
    public final Support support;
    public final int index;
    public final int action;

    public ScrollToMessageTask(Support support, int index, int action) {
        this.support = support;
        this.index = index;
        this.action = action;
    }

    @Override
    public void run() {
        // scrollToPosition jumps to the row without animating.
        support.messageList.scrollToPosition(index);
    }
}
