/*
 * Routes taps on ImageVideoPickerView's four buttons to the matching static handler, passing the
 * picker and the tapped view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view;

import android.view.View;

public final /* synthetic */ class ImageVideoPickerClickListener implements View.OnClickListener {
    // Selects which picker button this listener handles
    public final /* synthetic */ int actionId;
    public final /* synthetic */ ImageVideoPickerView picker;

    public /* synthetic */ ImageVideoPickerClickListener(ImageVideoPickerView picker, int actionId) {
        this.actionId = actionId;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to onPickImageClicked, 1 to onPickVideoClicked and 2 to onTakePhotoClicked. Any
        // other id, such as 3 or -1, goes to onRecordVideoClicked.
        switch (this.actionId) {
            case 0:
                ImageVideoPickerView.onPickImageClicked(this.picker, view);
                return;
            case 1:
                ImageVideoPickerView.onPickVideoClicked(this.picker, view);
                return;
            case 2:
                ImageVideoPickerView.onTakePhotoClicked(this.picker, view);
                return;
            default:
                ImageVideoPickerView.onRecordVideoClicked(this.picker, view);
                return;
        }
    }
}
