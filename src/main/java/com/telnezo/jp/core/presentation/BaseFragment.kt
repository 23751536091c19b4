/*
 * Base fragment that hands subclasses app-wide services from the core component, logs each
 * lifecycle stage, and shows or hides the shared bottom menu on every resume according to the
 * constructor flag. Most services are obtained through lazySelfCleaning, while logger and
 * preferences use plain lazy. The status bar controller is created on first access, registers
 * itself as a lifecycle observer at that moment, and drives a painter built from the activity
 * window and the language. setStatusBarColor switches that controller between edit and dark modes.
 */
package com.telnezo.jp.core.presentation

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.telnezo.jp.common_views.BottomMenuController
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.common_views.dialogs.InnDialogs
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.ThemeChangesFragment
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.core.presentation.statusbar.StatusBarController
import com.telnezo.jp.core.presentation.statusbar.StatusBarPainter
import com.telnezo.jp.core.presentation.statusbar.StatusBarPainterImpl
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.binding.lazySelfCleaning

abstract class BaseFragment(@LayoutRes layoutId: Int, private val isNeedToShowBottomMenu: Boolean = true) : ThemeChangesFragment(layoutId) {

    /**
     * Kept private, so subclasses toggle the menu only through showBottomMenu and hideBottomMenu.
     */
    private val bottomMenuController: BottomMenuController by lazySelfCleaning {
        CoreApplication.instance.coreComponent.bottomMenuController
    }

    val language: Language by lazySelfCleaning {
        CoreApplication.instance.coreComponent.language
    }

    val dialogs: Dialogs by lazySelfCleaning {
        // Needs an attached context, because requireContext throws otherwise, so first access must
        // come after onAttach.
        InnDialogs(requireContext())
    }

    private val statusBarPainter: StatusBarPainter by lazySelfCleaning {
        StatusBarPainterImpl(requireActivity().window, language)
    }

    val statusBarController: StatusBarController by lazySelfCleaning {
        StatusBarController(statusBarPainter).also {
            // Registration happens once, when the controller is first read.
            lifecycle.addObserver(it)
        }
    }

    val logger: Logger by lazy {
        CoreApplication.instance.coreComponent.logger
    }

    val account: Account by lazySelfCleaning {
        CoreApplication.instance.coreComponent.account
    }

    val fontsManager: FontsManager by lazySelfCleaning {
        CoreApplication.instance.coreComponent.fontsManager
    }

    val preferences: Preferences by lazy {
        CoreApplication.instance.coreComponent.preferences
    }

    private fun logFragmentLifecycle(stage: String) {
        // Uses the runtime class name, so the log names the concrete subclass rather than this
        // base.
        val string = "Fragment: ${this.javaClass.name} $stage"
        logger.log(string)
    }

    private fun setCorrectBottomMenuVisibility() {
        if (isNeedToShowBottomMenu) showBottomMenu() else hideBottomMenu()
    }

    /**
     * The default returns false, and subclasses override it to report their own handling.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    fun showBottomMenu() {
        bottomMenuController.showBottomMenu()
    }

    fun hideBottomMenu() {
        bottomMenuController.hideBottomMenu()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logFragmentLifecycle("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logFragmentLifecycle("onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        logFragmentLifecycle("onDestroy")
    }

    override fun onPause() {
        super.onPause()
        logFragmentLifecycle("onPause")
    }

    override fun onResume() {
        super.onResume()
        logFragmentLifecycle("onResume")
        // Reapplied on every resume, so returning to this fragment restores its own menu state
        // after another fragment changed it.
        setCorrectBottomMenuVisibility()
    }

    override fun onStart() {
        super.onStart()
        logFragmentLifecycle("onStart")
    }

    override fun onStop() {
        super.onStop()
        logFragmentLifecycle("onStop")
    }

    /**
     * True selects the edit style and false the dark style.
     */
    fun setStatusBarColor(isEditionMode: Boolean) {
        if (isEditionMode) {
            statusBarController.editStatusBar()
        } else {
            statusBarController.darkenStatusBar()
        }
    }
}
