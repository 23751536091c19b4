/*
 * Fragment base that binds a view model's state LiveData to UI callbacks and holds states back
 * while an enter slide animation plays. When onCreateAnimation sees one of the slide-in animations
 * and no state has arrived 100 ms later, it sets a block that lasts the medium animation time.
 * While blocked, the observer keeps only the newest state in lastState, and the delayed callback
 * posts it again through the view model once the block lifts. Outside the block, each state is
 * shown, then its errors and events are passed on and cleared.
 */
package com.telnezo.jp.core.presentation.mvvm

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.core.R
import com.telnezo.jp.core.presentation.BaseFragment

abstract class BaseView<VM : BaseViewModel<T>, T : BaseState>(
  @LayoutRes layoutId: Int,
  isNeedToShowBottomMenu: Boolean = true
) : BaseFragment (layoutId, isNeedToShowBottomMenu) {

  /**
   * Newest state held back during the block; it is posted again when the block ends.
   */
  private var lastState: T? = null

  private val model: VM by lazy {
    ViewModelProvider(this, createViewModelFactory())
      .get(BaseViewModel::class.java) as VM
  }

  val viewModel: VM get() = model

  abstract fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory

  @UiThread
  abstract fun showState(state: T)

  @UiThread
  abstract fun showErrors(errors: List<Throwable>)

  @UiThread
  open fun showEvents(events: List<BaseEvent>) {}

  /**
   * false while a transaction animation runs; a state arriving meanwhile is kept in [lastState]
   * and posted again once the animation is over
   */
  private var isTransactionFinished = true

  private fun blockShowingStateUntilTransactionAnimationIsCompleted() {
    // Without a context there is no duration to wait for, so no block is set.
    val animDuration = context?.resources?.getInteger(android.R.integer.config_mediumAnimTime)?.toLong() ?: return
    isTransactionFinished = false
    view?.postDelayed({
      isTransactionFinished = true
      lastState?.let {
        model.postState(it)
      }
    }, animDuration)
  }

  private fun ifNoStateWillBeShownThenBlockShowingStateUntilTransactionAnimIsFinished(inDelay: Long) {
    view?.postDelayed({
      // If a state already exists when the delay ends, no block is set and that state is not held
      // back.
      if (viewModel.state.value != null) return@postDelayed
      blockShowingStateUntilTransactionAnimationIsCompleted()
    }, inDelay)
  }

  private fun isTransactionAnimation(animId: Int): Boolean {
    return animId == R.anim.slide_right_in || animId == R.anim.slide_top_in
  }

  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    try {
      if (!enter || !isTransactionAnimation(nextAnim)) return super.onCreateAnimation(transit, enter, nextAnim)

      ifNoStateWillBeShownThenBlockShowingStateUntilTransactionAnimIsFinished(100L)

      return super.onCreateAnimation(transit, enter, nextAnim)
    } catch (e: Exception) {
      return super.onCreateAnimation(transit, enter, nextAnim)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    model.state.observe(viewLifecycleOwner, Observer {
      if (it == null) {
        return@Observer
      }

      if (!isTransactionFinished) {
        lastState = it
        return@Observer
      }

      showState(it)

      if (it.errorsView.isNotEmpty()) {
        try {
          showErrors(it.errorsView)
          // Errors are cleared only when showErrors returns normally; on an exception they are
          // logged and stay in the state for its next emission.
          it.clearErrors()
        } catch (e: Exception) {
          logger.error("${this.javaClass.name} showErrors(): ${e.message}")
        }
      }

      if (it.eventsView.isNotEmpty()) {
        try {
          showEvents(it.eventsView)
          it.clearEvents()
        } catch (e: Exception) {
          logger.error("${this.javaClass.name} showEvents(): ${e.message}")
        }
      }
    })
  }
}
