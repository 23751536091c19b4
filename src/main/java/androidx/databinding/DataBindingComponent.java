/*
 * Declares the three adapter getters a data binding component must supply, each returning the
 * adapter instance that bindings use for their custom binding attributes.
 */
package androidx.databinding;

import com.telnezo.jp.common_views.binders.SpanTextBindingAdapter;
import com.telnezo.jp.common_views.binders.VisibleIfThemeIsAdapter;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public interface DataBindingComponent
{

    public abstract FontBindingAdapter getFontBindingAdapter();

    public abstract SpanTextBindingAdapter getSpanTextBindingAdapter();

    public abstract VisibleIfThemeIsAdapter getVisibleIfThemeIsAdapter();
}
