package com.telnezo.jp.common_views.di

import androidx.databinding.DataBindingComponent
import com.telnezo.jp.common_views.binders.SpanTextBindingAdapter
import com.telnezo.jp.common_views.binders.VisibleIfThemeIsAdapter
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter
import dagger.Component

/**
 * AutoBindingComponent is a custom DataBindingComponent used to provide the binding adapters
 * to the binding implementations.
 */
@DataBinding
@Component(dependencies = [CommonViewsComponent::class], modules = [BindingModule::class])
interface AutoBindingComponent : DataBindingComponent {

    /**
     * Data binding calls this getter for every layout using a font binding attribute, so all those
     * bindings share the returned adapter.
     */
    override fun getFontBindingAdapter(): FontBindingAdapter

    override fun getSpanTextBindingAdapter(): SpanTextBindingAdapter

    override fun getVisibleIfThemeIsAdapter(): VisibleIfThemeIsAdapter
}
