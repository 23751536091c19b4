/*
 * Dagger component for the pathway screen that pairs the pathway presentation module with the
 * application-wide component. It injects the fragment and hands out the view-model factory.
 */
package com.telnezo.jp.presentation.screens.pathway.component

import android.content.Context
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.presentation.screens.pathway.PathwayFragment
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModelFactory
import dagger.Component

@PathwayPresentationScope
@Component(
    modules = [PathwayPresentationModule::class],
    dependencies = [ApplicationComponent::class]
)
interface PathwayPresentationComponent {

    fun getViewModelFactory(): PathwayViewModelFactory

    fun inject(pathwayFragment: PathwayFragment)

    companion object {
        // Each call builds a new component from the given context and reads the application
        // instance's component, which must already exist.
        fun build(context: Context) =
            DaggerPathwayPresentationComponent
                .builder()
                .applicationComponent(InnovativeApplication.instance.component)
                .pathwayPresentationModule(PathwayPresentationModule(context))
                .build()
    }
}
