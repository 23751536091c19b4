/*
 * Dialog counterpart of the fragment base view: it shows each non-null state from a view model
 * built by createViewModelFactory, then passes the state's pending errors and events to the
 * subclass and clears them. The view model is created lazily, so the factory runs only when model
 * or viewModel is first read.
 */
package com.telnezo.jp.core.presentation.mvvm

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.presentation.ClosableDialog

abstract class BaseDialogView<VM : BaseViewModel<T>, T : BaseState>(@LayoutRes layoutId: Int) :
  ClosableDialog(layoutId), IView<VM, T> {

  private val model: VM by lazy {
    ViewModelProvider(this, createViewModelFactory())
      .get(BaseViewModel::class.java) as VM
  }

  val viewModel: VM get() = model

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    model.state.observe(viewLifecycleOwner, Observer {
      if (it == null) return@Observer

      showState(it)

      // Errors are cleared only after showErrors returns normally; if it throws, they stay in the
      // state object.
      if (it.errorsView.isNotEmpty()) {
        try {
          showErrors(it.errorsView)
          it.clearErrors()
        } catch (e: Exception) {
        }
      }

      if (it.eventsView.isNotEmpty()) {
        try {
          showEvents(it.eventsView)
          it.clearEvents()
        } catch (e: Exception) {
        }
      }
    })
  }
}
