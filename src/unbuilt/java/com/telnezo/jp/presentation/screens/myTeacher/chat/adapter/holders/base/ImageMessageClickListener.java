/*
 * Turns a click on an image message into a call to one of BaseImageMessageHolder's default image
 * callbacks: either the image-click handler or the reload handler. The holder and the message are
 * passed with the view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base;

import android.view.View;

import com.telnezo.jp.services.myTeacher.models.Message;

public final /* synthetic */ class ImageMessageClickListener implements View.OnClickListener {
    // 0 when built as (holder, message), 1 when built as (message, holder)
    public final /* synthetic */ int actionId;
    public final /* synthetic */ BaseImageMessageHolder holder;
    public final /* synthetic */ Message message;

    /**
     * actionId is final and has no setter, so the constructor chosen is the only way to pick the
     * action. Swapping the two arguments switches which callback runs.
     */
    public /* synthetic */ ImageMessageClickListener(BaseImageMessageHolder holder, Message message) {
        this.actionId = 0;
        this.holder = holder;
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BaseImageMessageHolder.DefaultImpls.onImageClicked(this.holder, this.message, view);
                return;
            default:
                BaseImageMessageHolder.DefaultImpls.onImageReloadClicked(this.holder, this.message, view);
                return;
        }
    }

    /**
     * This constructor always builds the reload variant.
     */
    public /* synthetic */ ImageMessageClickListener(Message message, BaseImageMessageHolder holder) {
        this.actionId = 1;
        this.message = message;
        this.holder = holder;
    }
}
