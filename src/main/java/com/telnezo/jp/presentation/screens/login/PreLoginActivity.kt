/*
 * Shows the pre-login screen with a four-page slider, sign-in, join and change-language buttons,
 * and tries an automatic login when stored credentials exist. The lazy binding inflates the layout
 * on first use, so onCreate touches it before any findViewById lookup. With a stored key and login
 * and the extra not set to false, onCreate shows a wait dialog and fetches the subscription; every
 * outcome ends in openMainActivity. Otherwise the buttons are wired and, if no language is set
 * yet, the language picker opens for a result. onStart and onResume rebuild the slider and
 * re-theme the screen so they match the current language.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.models.session.Subscription
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.ChooseLanguageActivity
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.views.slider.SliderItem
import com.telnezo.jp.utils.getDeviceString
import com.telnezo.jp.utils.getJSTTime
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.PreLoginActivityBinding

import io.reactivex.MaybeObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PreLoginActivity : BaseActivity() {

    /**
     * The first access calls setContentView, so reading this property is what puts the layout on
     * screen.
     */
    private val binder: PreLoginActivityBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.pre_login_activity)
    }

    private val logTracker: LogTracker by lazy {
        innovativeApplication.component.logTracker
    }

    /**
     * Holds the subscription request's handle from onSubscribe so onDestroy can cancel a request
     * still in flight.
     */
    private var subscriptionDisposable: Disposable? = null

    @Deprecated("")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker launched at the end of onCreate uses this request code; any result code
        // other than 232 closes this screen as well.
        if (requestCode == SELECT_LANG_REQUEST_CODE && resultCode != 232) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val museoSansRounded700 = fontsManager.museoSansRounded700

        // This first use of binder sets the content view, which the findViewById call below needs
        // in order to find its view.
        binder.joinNowButton.typeface = museoSansRounded700
        binder.signInButton.typeface = museoSansRounded700
        val museoSans500 = fontsManager.museoSans500
        findViewById<TextView>(R.id.prelogin_have_account)!!.typeface = museoSans500

        Log.info("device = \"${getDeviceString()}\"")
        Log.info("Japan Standard Time: ${getJSTTime()}")
        // The mask keeps only the screen-size bits of screenLayout, so the logged value is a size
        // class, not the whole flags field.
        Log.info("Screen Layout = ${resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK}")

        logTracker.initLog(false)

        initSlider()

        // Defaults to true, so launches that do not go through start() still try to log in
        // automatically.
        val isNeedToTryLogin = intent.getBooleanExtra(
            IS_NEED_TO_TRY_LOGIN_EXTRA,
            true
        )

        // Both the key and the login must be non-empty; if either is empty, the buttons are wired
        // instead.
        if (StringUtils.isNotEmpty(account.key) && StringUtils.isNotEmpty(account.login) && isNeedToTryLogin) {
            dialogs.showWaitDialog(getString(R.string.loading_wait))
            // onSuccess, onComplete and onError all call openMainActivity, so the main screen
            // opens whether or not a subscription comes back.
            val subscriptionObserver = object : MaybeObserver<Subscription> {

                override fun onSuccess(subscription: Subscription) {
                    openMainActivity()
                }

                override fun onComplete() {
                    openMainActivity()
                }

                override fun onSubscribe(d: Disposable) {
                    subscriptionDisposable = d
                }

                override fun onError(e: Throwable) {
                    Log.error("PreLoginActivity.getSubscription: onError: ${e.message}")
                    openMainActivity()
                    e.printStackTrace()
                }

            }

            // The fetch runs on the io scheduler, and the callbacks come back on the main thread
            // because they touch dialogs and start activities.
            InnovativeApplication.instance.component.subscriptionRepository.getSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriptionObserver)

        } else {
            binder.signInButton.setOnClickListener {
                val intent = Intent()
                intent.setClass(this@PreLoginActivity, SignInActivity::class.java)
                startActivity(intent)
            }

            binder.joinNowButton.setOnClickListener {
                val intent = Intent()
                intent.setClass(this@PreLoginActivity, JoinNowActivity::class.java)
                startActivity(intent)
            }

            binder.changeLanguageButton.setOnClickListener {
                val intent = Intent()
                intent.setClass(this@PreLoginActivity, ChooseLanguageActivity::class.java)
                startActivity(intent)
            }

            // The buttons are already wired here, so the screen stays usable while the picker is
            // waiting for a result.
            if (language.name == getString(com.telnezo.jp.assignments.R.string.none_language)) {
                val intent = Intent()
                intent.setClass(this, ChooseLanguageActivity::class.java)
                startActivityForResult(intent, SELECT_LANG_REQUEST_CODE)
            }
        }
    }

    private fun initArrayOfSliderItems(): ArrayList<SliderItem> {
        val arrayOfSliderItems: ArrayList<SliderItem> = ArrayList<SliderItem>()

        val titlePart1 = resources.getString(R.string.group_format, language.name)
        arrayOfSliderItems.add(SliderItem(R.drawable.pre_login_character_1, titlePart1))

        val titlePart2 = resources.getString(R.string.help_with_students)
        arrayOfSliderItems.add(SliderItem(R.drawable.pre_login_character_2, titlePart2))

        val titlePart3 = resources.getString(R.string.written_by_teachers)
        arrayOfSliderItems.add(SliderItem(R.drawable.pre_login_character_3, titlePart3))

        val titlePart4 = resources.getString(R.string.assignment_history_tracking)
        arrayOfSliderItems.add(SliderItem(R.drawable.pre_login_character_4, titlePart4))

        return arrayOfSliderItems
    }

    /**
     * Runs from onCreate and again on every onStart, so the first slide's title picks up a
     * language chosen while this screen was in the background.
     */
    private fun initSlider() {
        val arrayOfSliderItems = initArrayOfSliderItems()
        binder.slider.setData(arrayOfSliderItems, false, false)
    }

    override fun onResume() {
        super.onResume()
        if (language.name != resources.getString(com.telnezo.jp.assignments.R.string.none_language)) {
            // ORing with -0x1000000 (0xFF000000) forces full alpha; for example, 0x3366CC becomes
            // the opaque 0xFF3366CC.
            val color = language.loginScreenColor or -0x1000000
            binder.backgroundLayout.setBackgroundColor(color)
            binder.logoImage.setImageResource(language.logo)
            binder.flagImage.setImageResource(language.flag)
        } else {
            binder.backgroundLayout.setBackgroundColor(resources.getColor(R.color.pre_login_background))
        }
    }

    override fun onStart() {
        super.onStart()
        initSlider()
    }
    override fun onDestroy() {
        // Disposing cancels the pending subscription request, so its callbacks do not run against
        // a destroyed activity.
        subscriptionDisposable?.dispose()
        super.onDestroy()
    }

    private fun openMainActivity() {
        // The wait dialog is hidden before the main screen starts, because it was shown only on
        // the auto-login path, which is the only path that reaches here.
        dialogs.hideWaitDialog()
        MainActivity.start(this)
    }

    companion object {
        private const val IS_NEED_TO_TRY_LOGIN_EXTRA =
            "com.telnezo.jp.presentation.screens.login.PreLoginActivity.IS_NEED_TO_TRY_LOGIN_EXTRA"
        private const val SELECT_LANG_REQUEST_CODE = 332

        /**
         * Passing false skips the automatic login even when credentials are stored, so the buttons
         * are always shown.
         */
        fun start(context: Context, isNeedToTryLogin: Boolean) {
            val intent = Intent(context, PreLoginActivity::class.java)
            intent.putExtra(IS_NEED_TO_TRY_LOGIN_EXTRA, isNeedToTryLogin)
            context.startActivity(intent)
        }
    }
}
