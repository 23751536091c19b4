package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.presentation.views.textSize.seekBar.FontSettingSeekBar;
import com.telnezo.jp.presentation.views.textSize.textView.ScalableTextView;

/**
 * Text-size screen binding. previewView is the ScalableTextView passed as fakeTextView, and
 * titleView is the title parameter.
 */
public abstract class FragmentTextSizeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final ScalableTextView previewView;
    public final FontSettingSeekBar seekBar;
    public final ViewDataBinding innerBinding;

    static {
        DEFAULT_VALUE = 0;
    }

  public FragmentTextSizeBinding(Object _bindingComponent, View _root
        , TextView title
        , ScalableTextView fakeTextView
        , FontSettingSeekBar seekBar
        , ViewDataBinding innerBinding
        ) {
        // Declares one observed local field. innerBinding is held only as a plain ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.titleView = title;
        this.previewView = fakeTextView;
        this.seekBar = seekBar;
        this.innerBinding = innerBinding;
    }

}
