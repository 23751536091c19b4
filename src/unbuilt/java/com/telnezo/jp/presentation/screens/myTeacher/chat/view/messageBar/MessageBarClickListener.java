/*
 * One listener class serves several MessageBar views. The index fixed at construction picks which
 * static MessageBar method receives the messageBar and the clicked view. Index 0 goes to
 * sendClickCallback and indices 1 to 6 each go to their own callback. Every other value, including
 * negative ones, goes to clickCallback6.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar;

import android.view.View;

// Forwards a click to one of the MessageBar click handlers, chosen by index.
public final class MessageBarClickListener implements View.OnClickListener {
    public final MessageBar messageBar;
    public final int index;

    /**
     * The index is not range-checked. Any int is accepted, and values outside 0 to 6 reach the
     * default branch when clicked.
     */
    public MessageBarClickListener(MessageBar messageBar, int i) {
        this.index = i;
        this.messageBar = messageBar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MessageBar.sendClickCallback(this.messageBar, view);
                return;
            case 1:
                MessageBar.clickCallback18(this.messageBar, view);
                return;
            case 2:
                MessageBar.clickCallback17(this.messageBar, view);
                return;
            case 3:
                MessageBar.clickCallback12(this.messageBar, view);
                return;
            case 4:
                MessageBar.clickCallback19(this.messageBar, view);
                return;
            case 5:
                MessageBar.clickCallback2(this.messageBar, view);
                return;
            case 6:
                MessageBar.clickCallback4(this.messageBar, view);
                return;
            // Reached by index 7, by -1, and by any other value outside 0 to 6; all of them call
            // clickCallback6.
            default:
                MessageBar.clickCallback6(this.messageBar, view);
                return;
        }
    }
}
