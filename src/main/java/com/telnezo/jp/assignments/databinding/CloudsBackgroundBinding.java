/*
 * Binds the clouds background layout, whose contents are inflated straight into a parent the
 * caller supplies. The binding's root is therefore that parent, not a view of its own.
 */
package com.telnezo.jp.assignments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telnezo.jp.assignments.R;

public final class CloudsBackgroundBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CloudsBackgroundBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudsBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's contents to parent. bind then wraps
        // parent itself, not the inflated view.
        inflater.inflate(R.layout.clouds_background, parent);
        return bind(parent);
    }

    @NonNull
    public static CloudsBackgroundBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CloudsBackgroundBinding(rootView);
    }
}
