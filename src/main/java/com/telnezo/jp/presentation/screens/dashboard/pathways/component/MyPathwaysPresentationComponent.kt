/*
 * Dagger component that injects the pathways show and edit fragments and exposes their view-model
 * factory. Scoped bindings come from the presentation module, and the application component is a
 * dependency.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.component

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.EditPathwaysFragment
import com.telnezo.jp.presentation.screens.dashboard.pathways.show.PathwaysFragment
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModelFactory
import dagger.Component

@Component(modules = [MyPathwaysPresentationModule::class], dependencies = [ApplicationComponent::class])
@MyPathwaysPresentationScope
interface MyPathwaysPresentationComponent {

    val viewModelFactory: MyPathwaysViewModelFactory

    fun inject(pathwaysFragment: PathwaysFragment)

    fun inject(editPathwaysFragment: EditPathwaysFragment)

    companion object {
        // Each call builds a new component, with its own scoped factory. It reads the
        // application's component, so that component must exist before this runs.
        fun build(): MyPathwaysPresentationComponent {
            return DaggerMyPathwaysPresentationComponent.builder()
                .applicationComponent(InnovativeApplication.instance.component)
                .build()
        }
    }
}
