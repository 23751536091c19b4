/*
 * Forwards a long press on a text message to BaseTextMessage's default handler, together with the
 * stored message and a Kotlin Function1 callback.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base;

import android.view.View;

import com.telnezo.jp.services.myTeacher.models.Message;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TextMessageLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ Function1 listener;
    public final /* synthetic */ Message message;

    public /* synthetic */ TextMessageLongClickListener(Message message, Function1 listener) {
        this.listener = listener;
        this.message = message;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Returns the handler's boolean unchanged. Android treats true as the long press being
        // consumed, and then no normal click follows it.
        return BaseTextMessage.DefaultImpls.onTextLongClicked(this.listener, this.message, view);
    }
}
