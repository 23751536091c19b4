package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers of getRoot must handle a null result.
 */
public final class MtVideoControlViewBinding implements ViewBinding {

    // No root view is held by this binding.
    @Override
    public final View getRoot() {
        return null;
    }
}
