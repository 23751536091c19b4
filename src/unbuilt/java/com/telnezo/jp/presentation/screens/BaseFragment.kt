/*
 * Base class for the app's fragments that gives subclasses shortcuts to application-wide objects
 * from InnovativeApplication and its appComponent. mainLogic, dialogs and preferences are built
 * once per fragment on first use. fontsManager, logger, account and hostActivity are fetched again
 * on every read. It also logs each fragment's creation and offers overridable hooks for view
 * teardown and back handling.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.support.v4.app.Fragment

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.MainLogic
import com.telnezo.jp.data.Preferences
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.views.dialogs.Dialogs
import com.telnezo.jp.presentation.views.dialogs.InnDialogs
import com.telnezo.jp.services.fonts.FontsManagerImpl
import com.telnezo.jp.utils.Logger

abstract class BaseFragment: Fragment() {

    val mainLogic: MainLogic by lazy {
        InnovativeApplication.get().appComponent.mainLogic()
    }

    val dialogs: Dialogs by lazy {
        // Built with the fragment's context as it is at first access, and that instance is reused
        // afterwards.
        InnDialogs(context)
    }

    val preferences: Preferences by lazy {
        InnovativeApplication.get().appComponent.preferences()
    }

    val fontsManager: FontsManagerImpl
    get() = InnovativeApplication.get().fontsManager()

    val logger: Logger
        get() = InnovativeApplication.get().appComponent.logger()

    val account: Account
        get() = InnovativeApplication.get().appComponent.account()

    /**
     * The cast throws if the hosting activity is not a BaseActivity.
     */
    val hostActivity: BaseActivity
    get() = activity as (BaseActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.e("Fragment: ${this.javaClass.name} onCreate")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses override onViewDestroyed, which runs after the base teardown has finished.
        onViewDestroyed()
    }

    open fun onViewDestroyed() {}

    open fun isBackHandled() = false

    fun setBottomNavVisible(visible: Boolean) {
        // Unlike hostActivity, this needs a MainActivity host, and the cast throws for any other
        // activity.
        val activity = activity as MainActivity
        if (visible) activity.showBottomNav() else activity.hideBottomNav()
    }

}
