/*
 * Dagger component for the lesson screens, built from LessonPresentationModule and the application
 * component, exposing the factories, splitter, lesson holder and media connection those screens
 * read. The companion keeps one shared instance: build creates it on the first call and returns
 * that same instance until release clears it, after which the next build makes a new graph.
 */
package com.telnezo.jp.presentation.screens.lesson.di

import android.content.Context

import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonToUnitsSplitter
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModelFactory
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModelFactory

import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import dagger.Component

@LessonPresentationScope
@Component(
    modules = [LessonPresentationModule::class],
    dependencies = [ApplicationComponent::class],
)
interface LessonPresentationComponent {

    companion object {

        private var instance: LessonPresentationComponent? = null

        @Suppress("SameParameterValue")
        fun build(context: Context): LessonPresentationComponent {
            // The context of later calls is ignored while an instance exists, so only the first
            // build after a release hands its context to the module.
            if(instance == null) {
                instance = DaggerLessonPresentationComponent.builder()
                    .applicationComponent(InnovativeApplication.instance.component)
                    .lessonPresentationModule(LessonPresentationModule(context))
                    .build()
            }
            return instance!!
        }

        fun release() {
            instance = null
        }

    }

    val sliderViewModelFactory: SliderLessonsViewModelFactory
    val pageViewModelFactory: LessonPageViewModelFactory
    val lessonToItemsSplitter: LessonToUnitsSplitter
    val currentLessonHolder: CurrentLessonHolder
    val mediaServiceConnection: MediaServiceConnection

}
