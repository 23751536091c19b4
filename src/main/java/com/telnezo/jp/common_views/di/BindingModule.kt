/*
 * Builds the binding adapters that AutoBindingComponent hands to data binding. The two text
 * adapters share one injected FontsManager, and the theme-visibility adapter needs nothing. Each
 * provider carries the DataBinding scope.
 */
package com.telnezo.jp.common_views.di

import com.telnezo.jp.common_views.binders.SpanTextBindingAdapter
import com.telnezo.jp.common_views.binders.VisibleIfThemeIsAdapter
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter
import com.telnezo.jp.common_views.fonts.FontsManager
import dagger.Module
import dagger.Provides

@Module
class BindingModule {
    @Provides
    @DataBinding
    fun provideAFontBindingAdapter(
        fonts: FontsManager,
    ): FontBindingAdapter {
        // The FontsManager comes from the graph using this module, such as CommonViewsComponent
        // for AutoBindingComponent.
        return FontBindingAdapter(fonts)
    }

    @Provides
    @DataBinding
    fun provideNightThemeOnlyVisibleAdapter(
    ): VisibleIfThemeIsAdapter {
        return VisibleIfThemeIsAdapter()
    }

    @Provides
    @DataBinding
    fun provideSpanTextBindingAdapter(
        fonts: FontsManager,
    ): SpanTextBindingAdapter {
        return SpanTextBindingAdapter(fonts)
    }
}
