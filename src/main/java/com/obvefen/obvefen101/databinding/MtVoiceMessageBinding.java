package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no view fields, so getRoot is its only member.
 */
public final class MtVoiceMessageBinding implements ViewBinding {

    // No root view is held by this binding.
    @Override
    public final View getRoot() {
        return null;
    }
}
