/*
 * Routes a click on an option of a message dialog to the chat fragment. The fragment, the message,
 * the dialog and the clicked view are all passed along, so the fragment's handler can act on the
 * message and close the dialog.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat;

import android.app.Dialog;
import android.view.View;

import com.telnezo.jp.services.myTeacher.models.Message;

public final /* synthetic */ class MessageDialogClickListener implements View.OnClickListener {
    // Selects which dialog option this listener handles
    public final /* synthetic */ int actionId;
    public final /* synthetic */ MyTeacherChatFragment fragment;
    public final /* synthetic */ Message message;
    public final /* synthetic */ Dialog dialog;

    /**
     * actionId comes last in the argument list even though it is the first field assigned.
     */
    public /* synthetic */ MessageDialogClickListener(MyTeacherChatFragment fragment, Message message, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.message = message;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches the copy handler. Every other id, not just 1, reaches the delete handler,
        // so an unexpected id ends in a delete.
        switch (this.actionId) {
            case 0:
                MyTeacherChatFragment.onMessageCopyClicked(this.fragment, this.message, this.dialog, view);
                return;
            default:
                MyTeacherChatFragment.onMessageDeleteClicked(this.fragment, this.message, this.dialog, view);
                return;
        }
    }
}
