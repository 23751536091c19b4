/*
 * Contract for a dialog view: it supplies the view model factory and, on the UI thread, renders
 * states, errors and, optionally, events.
 */
package com.telnezo.jp.core.presentation.mvvm

import androidx.annotation.UiThread
import androidx.lifecycle.ViewModelProvider

interface IView<VM : BaseViewModel<T>, T : BaseState> {

    fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory

    @UiThread
    fun showState(state: T)

    @UiThread
    fun showErrors(errors: List<Throwable>)

    @UiThread
    fun showEvents(events: List<BaseEvent>) {}
}
