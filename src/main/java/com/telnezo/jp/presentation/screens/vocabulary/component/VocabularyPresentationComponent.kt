/*
 * Lazily builds one Dagger component that exposes VocabularyViewModelFactory and takes its shared
 * bindings from ApplicationComponent. build caches the component; release clears the cache so the
 * next build creates a new one.
 */
package com.telnezo.jp.presentation.screens.vocabulary.component

import android.content.Context
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.presentation.screens.vocabulary.viewModel.VocabularyViewModelFactory
import com.telnezo.jp.di.ApplicationComponent
import dagger.Component

@VocabularyPresentationScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [VocabularyPresentationModule::class]
)
interface VocabularyPresentationComponent {

    fun getViewModelFactory(): VocabularyViewModelFactory

    companion object {
        private var instance: VocabularyPresentationComponent? = null

        /**
         * The context only matters while nothing is cached; later calls return the component built
         * with the first context and ignore their own.
         */
        fun build(context: Context): VocabularyPresentationComponent {
            if (instance == null) {
                instance = DaggerVocabularyPresentationComponent.builder()
                    .applicationComponent(InnovativeApplication.instance.component)
                    .vocabularyPresentationModule(
                        VocabularyPresentationModule(context)
                    )
                    .build()
            }

            return instance!!
        }

        fun release() {
            instance = null
        }
    }
}
