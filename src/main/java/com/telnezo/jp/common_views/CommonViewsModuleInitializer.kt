/*
 * Builds the common-views Dagger component at startup through AndroidX Startup, stores it in
 * CommonViewsModuleHolder, then wraps it in a binding component made the default for data binding.
 * The holder must be filled before anything reads CommonViewsModuleHolder.component, such as
 * setILFont, and the default component must be set before layouts that use these adapters are
 * inflated.
 */
package com.telnezo.jp.common_views

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.startup.Initializer
import com.telnezo.jp.common_views.di.CommonViewsComponent
import com.telnezo.jp.common_views.di.CommonViewsModule
import com.telnezo.jp.common_views.di.DaggerAutoBindingComponent
import com.telnezo.jp.common_views.di.DaggerCommonViewsComponent
import java.util.ArrayList

class CommonViewsModuleInitializer: Initializer<CommonViewsComponent> {
    override fun create(context: Context): CommonViewsComponent {
        val component: CommonViewsComponent = DaggerCommonViewsComponent.builder()
            .commonViewsModule(CommonViewsModule(context))
            .build()

        CommonViewsModuleHolder.component = component

        val bindingComponent = DaggerAutoBindingComponent.builder()
            .commonViewsComponent(component)
            .build()

        DataBindingUtil.setDefaultComponent(bindingComponent)

        return component
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList<Class<out Initializer<*>>>()
}
