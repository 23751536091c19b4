/*
 * Holds the Dagger graph for the assignments feature and exposes it through a lazily built holder
 * in the companion object. The graph rests on CoreComponent and AudioPlayerComponent, and it
 * inherits their interfaces, so their provisions can also be read from here. The properties give
 * the screens their view model factories and shared objects such as the database, the time tracker
 * and StarterFactory. Each object bound with AssignmentScope lives as long as one built component.
 */
package com.telnezo.jp.assignments.di

import com.telnezo.jp.assignments.StarterFactory
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.assignments.screens.delete_retake.DeleteAndRetakeViewModelFactory
import com.telnezo.jp.assignments.screens.grading.GradingViewModelFactory
import com.telnezo.jp.assignments.screens.intro.IntroViewModelFactory
import com.telnezo.jp.assignments.screens.questions.results.DetailResultsViewModelFactory
import com.telnezo.jp.assignments.screens.questions.testing.TestingViewModelFactory
import com.telnezo.jp.assignments.screens.questions.testing_detail.TestingDetailViewModelFactory
import com.telnezo.jp.assignments.screens.results.ResultsViewModelFactory
import com.telnezo.jp.assignments.screens.retake.RetakeViewModelFactory
import com.telnezo.jp.assignments.screens.submit.SubmitViewModelFactory
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.di.CoreComponent
import com.telnezo.jp.simple_audio_player.di.AudioPlayerComponent
import dagger.Component

@AssignmentScope
@Component(dependencies = [CoreComponent::class, AudioPlayerComponent::class],
        modules = [MainModule::class, DomainModule::class, DataModule::class, MappersModule::class, PresentationModule::class])
interface AssignmentsComponent : CoreComponent, AudioPlayerComponent {

    val testingViewModelFactory: TestingViewModelFactory
    val database: Database
    val timeTracker: TimeTracker
    val intoViewModelFactory : IntroViewModelFactory
    val submitViewModelFactory : SubmitViewModelFactory
    val gradingViewModelFactory : GradingViewModelFactory
    val resultsViewModelFactory : ResultsViewModelFactory
    val retakeViewModelFactory: RetakeViewModelFactory
    val deleteAndRetakeViewModelFactory: DeleteAndRetakeViewModelFactory
    val detailResultsViewModelFactory: DetailResultsViewModelFactory

    val testingDetailViewModelFactory: TestingDetailViewModelFactory

    val starterFactory: StarterFactory

    companion object {

        /**
         * Keeps the component between get() calls; it is null until the first get() and again
         * after clear().
         */
        private var component: AssignmentsComponent? = null

        /**
         * Builds the component on the first call and returns the same instance after that.
         * CoreApplication.instance must already hold its coreComponent when this runs.
         */
        fun get(): AssignmentsComponent {
            if (component == null) {
                component = DaggerAssignmentsComponent.builder()
                        .audioPlayerComponent(AudioPlayerComponent.get())
                        .coreComponent(CoreApplication.instance.coreComponent)
                        .build()
            }
            return component!!
        }

        /**
         * Drops the cached component, so the next get() builds a new graph and creates new
         * instances of every AssignmentScope binding.
         */
        fun clear() {
            component = null
        }
    }
}
