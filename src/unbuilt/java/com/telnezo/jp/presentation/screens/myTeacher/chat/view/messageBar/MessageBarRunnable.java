/*
 * Lets one Runnable class stand in for three MessageBar tasks. Index 0 runs
 * setMovementMethodCallback13 and index 1 runs setUpListenersCallback14. Any other index runs
 * afterTextChangedCallback1 on MessageBar$textWatcher$1. Each target receives only the stored
 * messageBar.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar;

// Runs one of the MessageBar callbacks, chosen by index.
public final class MessageBarRunnable implements Runnable {
    public final int index;
    public final MessageBar messageBar;

    public MessageBarRunnable(MessageBar messageBar, int i) {
        this.index = i;
        this.messageBar = messageBar;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                MessageBar.setMovementMethodCallback13(this.messageBar);
                return;
            case 1:
                MessageBar.setUpListenersCallback14(this.messageBar);
                return;
            // Index 2, -1 or any value other than 0 and 1 lands here.
            default:
                MessageBar$textWatcher$1.afterTextChangedCallback1(this.messageBar);
                return;
        }
    }
}
