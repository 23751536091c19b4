/*
 * Keeps one shared Dagger component for the autoplay screen. It draws on the application's
 * component and on the autoplay module, and it hands out the view-model factory.
 */
package com.telnezo.jp.presentation.screens.autoplay

import android.content.Context
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import dagger.Component

@Component(
    dependencies = [ApplicationComponent::class],
    modules = [AutoplayPresentationModule::class]
)
@AutoplayPresentationScope
interface AutoplayPresentationComponent {

    val autoplayViewModelFactory: AutoplayViewModelFactory

    companion object {
        private var instance: AutoplayPresentationComponent? = null

        /**
         * The first call builds the component and stores it, and later calls return that stored
         * copy. After release, the next call builds a fresh one.
         */
        fun build(context: Context): AutoplayPresentationComponent {
            if (instance == null) {
                instance = DaggerAutoplayPresentationComponent
                    .builder()
                    .applicationComponent(
                        InnovativeApplication.instance.component
                    )
                    .autoplayPresentationModule(AutoplayPresentationModule())
                    .build()
            }
            return instance!!
        }

        fun release() {
            instance = null
        }
    }
}
