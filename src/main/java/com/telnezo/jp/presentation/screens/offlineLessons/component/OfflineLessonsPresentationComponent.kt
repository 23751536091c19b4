/*
 * Builds the Dagger graph for the offline lessons screen on top of the application-wide component.
 * It exposes the view model factory and injects the fragment.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.component

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment
import com.telnezo.jp.presentation.screens.offlineLessons.viewModel.OfflineLessonsViewModelFactory
import dagger.Component

@OfflineLessonsPresentationScope
@Component(dependencies = [ApplicationComponent::class], modules = [OfflineLessonsPresentationModule::class])
interface OfflineLessonsPresentationComponent {

    val viewModelFactory: OfflineLessonsViewModelFactory

    fun inject(view: OfflineLessonsFragment)

    companion object {
        // Reads the application component from the InnovativeApplication singleton, so that
        // instance must be set before the first call. Each call builds a new component.
        fun build(): OfflineLessonsPresentationComponent {
            return DaggerOfflineLessonsPresentationComponent.builder()
                .applicationComponent(InnovativeApplication.instance.component)
                .build()
        }
    }
}
