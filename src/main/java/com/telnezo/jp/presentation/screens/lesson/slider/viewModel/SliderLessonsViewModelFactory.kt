/*
 * Creates the slider lessons view model from the lesson list and downloading queue held by the
 * factory, whatever class the provider asks for.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.presentation.screens.lesson.slider.LessonsListForSlider

class SliderLessonsViewModelFactory(
    private val listForSlider: LessonsListForSlider,
    private val queue: DownloadingQueue
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SliderLessonsViewModel(listForSlider, queue) as T
}
