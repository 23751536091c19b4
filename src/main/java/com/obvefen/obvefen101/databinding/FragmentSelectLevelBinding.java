/*
 * Declares the typed view holder for the fragment_select_level layout. It holds eight view fields
 * and one included toolbar binding, all filled once by the constructor. Static inflate and bind
 * factories pass the fixed layout id to the data binding library. The overloads without a
 * component argument substitute the default component. The library picks and constructs a concrete
 * subclass, and callers see only this type.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectLevelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout firstLayout;
    public final LinearLayout level10;
    public final LinearLayout thirdLayout;
    public final TextView titleText;
    public final FrameLayout frameLayout;
    public final Button actionButton;
    public final ProgressBar progress;
    public final ConstraintLayout confirmationPanel;
    public final HighWhiteToolbarBinding toolbarBinding;

    static {
        DEFAULT_VALUE = 0;
    }

  /**
   * Most parameters are renamed on storage: level1 to firstLayout, level30 to thirdLayout,
   * level30desc to titleText, level30premiumLayout to frameLayout, purchase to actionButton,
   * container to confirmationPanel and toolbar to toolbarBinding. Only level10 and progress keep
   * their names.
   */
  public FragmentSelectLevelBinding(Object _bindingComponent, View _root
        , LinearLayout level1
        , LinearLayout level10
        , LinearLayout level30
        , TextView level30desc
        , FrameLayout level30premiumLayout
        , Button purchase
        , ProgressBar progress
        , ConstraintLayout container
        , HighWhiteToolbarBinding toolbar
        ) {
        // A count of one, because the included toolbar binding is the single local field the
        // subclasses observe. It reaches onFieldChange as local field id 0.
        super(_bindingComponent, _root, 1);
        this.firstLayout = level1;
        this.level10 = level10;
        this.thirdLayout = level30;
        this.titleText = level30desc;
        this.frameLayout = level30premiumLayout;
        this.actionButton = purchase;
        this.progress = progress;
        this.confirmationPanel = container;
        this.toolbarBinding = toolbar;
    }


    @androidx.annotation.NonNull
    public static FragmentSelectLevelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any component set through DataBindingUtil applies
        // here too.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentSelectLevelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The library chooses the subclass that matches the inflated layout. The result is
        // returned as this base type.
        return ViewDataBinding.<FragmentSelectLevelBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_select_level, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentSelectLevelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentSelectLevelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root view
        // and its layout params are not derived from a parent.
        return ViewDataBinding.<FragmentSelectLevelBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_select_level, null, false, component);
    }

    public static FragmentSelectLevelBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectLevelBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Wraps an already inflated fragment_select_level tree. The library result is cast back to
        // this class.
        return (FragmentSelectLevelBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_select_level);
    }
}
