/*
 * Abstract base for word-bank screens, built on BaseView with an injected WordBank and
 * BottomMenuController. It hides the bottom menu on request and shows a wait dialog when a loading
 * event arrives. It also builds and toasts a pluralised "words added" message, with or without a
 * label name. Activity-level services are reached through baseActivity, so these calls need an
 * attached fragment.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.widget.Toast
import androidx.annotation.LayoutRes
import com.telnezo.jp.R
import com.telnezo.jp.common_views.BottomMenuController
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.wordbank.labels.WBLabelsScreenState
import javax.inject.Inject

abstract class WordBankFragment<VM : BaseViewModel<T>, T : BaseState>(@LayoutRes layoutId: Int) :
    BaseView<VM, T>(layoutId) {

    @Inject
    lateinit var wordBank: WordBank

    @Inject
    lateinit var bottomMenuController: BottomMenuController

    private fun editModeState() {
        // Returns before touching the menu or status bar when the fragment has no activity, since
        // baseActivity would throw then.
        activity ?: return
        bottomMenuController.hideBottomMenu()
        baseActivity.statusBarController.editStatusBar()
    }

    /**
     * Unchecked cast: it throws if the fragment is detached or its host is not a BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    fun setBottomPanel() {
        bottomMenuController.hideBottomMenu()
    }


    //*** Observing VM

    override fun showEvents(events: List<BaseEvent>) {
        super.showEvents(events)
        // Only the first event in the list is examined; an empty list returns right after the
        // superclass has handled it.
        when (val event = events.firstOrNull() ?: return) {
            is WBLabelsScreenState.LoadingStateEvent -> {
                baseActivity.dialogs.showWaitDialog(resources.getString(R.string.please_wait_alert))
            }
        }
    }

    /**
     * The plural form is chosen by count, and the count is also passed as a string format
     * argument. For example, count 1 picks the singular form in English and count 3 the plural. A
     * non-null labelName switches to the message variant that names the label.
     */
    fun showWordAddedMessage(count: Int, labelName: String? = null) {
        val message = if (labelName == null) {
            resources.getQuantityString(
                R.plurals.word_bank_word_added_message_without_label,
                count,
                count.toString()
            )
        } else {
            resources.getQuantityString(
                R.plurals.word_bank_word_added_message,
                count,
                count.toString(),
                labelName
            )
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

}
