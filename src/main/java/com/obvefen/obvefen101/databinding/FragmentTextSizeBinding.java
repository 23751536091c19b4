/*
 * Declares the typed holder for the fragment_text_size layout. It holds a title text view, a
 * scalable preview text view, a font-setting seek bar and one inner binding typed only as
 * ViewDataBinding. Static factories inflate or bind the layout through the data binding library,
 * substituting the default binding component when none is passed. A concrete subclass created by
 * the library supplies the four values to the constructor.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.views.textSize.seekBar.FontSettingSeekBar;
import com.telnezo.jp.presentation.views.textSize.textView.ScalableTextView;

public abstract class FragmentTextSizeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final ScalableTextView previewView;
    public final FontSettingSeekBar seekBar;
    public final ViewDataBinding innerBinding;

    static {
        DEFAULT_VALUE = 0;
    }

  /**
   * Two parameters are renamed on storage: title is kept as titleView and fakeTextView as
   * previewView.
   */
  public FragmentTextSizeBinding(Object _bindingComponent, View _root
        , TextView title
        , ScalableTextView fakeTextView
        , FontSettingSeekBar seekBar
        , ViewDataBinding innerBinding
        ) {
        // A count of one, for the single observed local field. The inner binding is the only
        // nested binding this holder keeps.
        super(_bindingComponent, _root, 1);
        this.titleView = title;
        this.previewView = fakeTextView;
        this.seekBar = seekBar;
        // Stored as the general ViewDataBinding type, so callers must cast it to a concrete
        // binding to reach its views.
        this.innerBinding = innerBinding;
    }


    @androidx.annotation.NonNull
    public static FragmentTextSizeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentTextSizeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentTextSizeBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_text_size, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentTextSizeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentTextSizeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // to a container.
        return ViewDataBinding.<FragmentTextSizeBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_text_size, null, false, component);
    }

    public static FragmentTextSizeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTextSizeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds an already inflated fragment_text_size tree and casts the library result to this
        // class.
        return (FragmentTextSizeBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_text_size);
    }
}
