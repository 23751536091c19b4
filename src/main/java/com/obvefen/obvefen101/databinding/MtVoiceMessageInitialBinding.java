package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views, and any caller of getRoot receives null.
 */
public final class MtVoiceMessageInitialBinding implements ViewBinding {

    // No root view is held by this binding.
    @Override
    public final View getRoot() {
        return null;
    }
}
