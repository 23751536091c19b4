/*
 * Shows the pre-login landing screen with a four-slide carousel themed for the current language.
 * In onCreate it takes one of two paths. If the stored account has both a key and a login, and the
 * caller did not pass false for the try-login extra, it shows a wait dialog, fetches the
 * subscription and opens MainActivity. Otherwise it wires the login, join and language buttons,
 * and asks for a language first when none is set; onResume then applies that language's colors and
 * images.
 */
package com.telnezo.jp.presentation.screens

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.models.session.Subscription
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.views.slider.SliderItem
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.getDeviceString
import com.telnezo.jp.utils.getJSTTime
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.PreLoginActivityBinding
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PreLoginActivity : BaseActivity() {
    /**
     * Lazy: the first read, in onCreate after super.onCreate, inflates the layout and sets it as
     * the content view, so no view may be touched before that.
     */
    private val binder: PreLoginActivityBinding by lazy {
        DataBindingUtil.setContentView<PreLoginActivityBinding>(this, LAYOUT_ID)
    }

    private val logTracker by lazy { innovativeApplication.component.logTracker }

    companion object {
        private const val IS_NEED_TO_TRY_LOGIN_EXTRA =
            "com.telnezo.jp.presentation.screens.PreLoginActivity.IS_NEED_TO_TRY_LOGIN_EXTRA"
        private const val LAYOUT_ID = R.layout.pre_login_activity
        private const val SELECT_LANG_REQUEST_CODE = 332

        /**
         * The flag decides whether onCreate may try automatic sign-in; a launch without this extra
         * behaves as if true was passed.
         */
        fun start(context: Context, isNeedToTryLogin: Boolean) {
            val intent = Intent(context, PreLoginActivity::class.java)
            intent.putExtra(IS_NEED_TO_TRY_LOGIN_EXTRA, isNeedToTryLogin)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the carousel slides in fixed display order; only the first text is formatted, taking
     * the current language name as its argument.
     */
    private fun initArrayOfSliderItems(): ArrayList<SliderItem> {
        val sliderItems = ArrayList<SliderItem>()
        val firstText = resources.getString(R.string.sign_up_slider_text_1, language.name)
        sliderItems.add(SliderItem(R.drawable.logo_icon, firstText))
        val secondText = resources.getString(R.string.sign_up_slider_text_2)
        sliderItems.add(SliderItem(R.drawable.audio_icon, secondText))
        val thirdText = resources.getString(R.string.sign_up_slider_text_3)
        sliderItems.add(SliderItem(R.drawable.translation_icon, thirdText))
        val fourthText = resources.getString(R.string.sign_up_slider_text_4)
        sliderItems.add(SliderItem(R.drawable.next_day_icon, fourthText))
        return sliderItems
    }

    /**
     * Runs from both onCreate and onStart, so on first launch the data is set twice; rebuilding
     * each time picks up a changed language name after returning from another screen.
     */
    private fun initSlider() {
        val sliderItemArrayList = initArrayOfSliderItems()
        binder.slider.setData(sliderItemArrayList, false, false)
    }

    /**
     * The wait dialog is hidden before leaving; this activity is not finished here.
     */
    private fun openMainActivity() {
        dialogs.hideWaitDialog()
        MainActivity.Companion.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val museoSans700 = fontsManager.museoSans700
        binder.joinnowButton.typeface = museoSans700
        binder.signText.typeface = museoSans700
        val museoSans500 = fontsManager.museoSans500
        binder.loginText.typeface = museoSans500
        (findViewById<View>(R.id.join_our_text) as TextView).typeface = museoSans500
        Log.info("device = \"" + getDeviceString(this) + "\"")
        Log.info("Japan Standard Time: " + getJSTTime())
        // Masking keeps only the size bits of screenLayout, so the log shows one of the
        // Configuration SCREENLAYOUT_SIZE values, for example 2 on a normal-size screen.
        val screenLayoutSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        Log.info("Screen Layout = $screenLayoutSize")
        logTracker.initLog(false)
        initSlider()
        val isNeedToTryLogin = intent.getBooleanExtra(IS_NEED_TO_TRY_LOGIN_EXTRA, true)
        // Both stored values must be non-empty: a saved key with an empty login, for example,
        // falls through to the manual buttons below.
        val isCorrectLoginAndPassword =
            StringUtils.isNotEmpty(account.key) && StringUtils.isNotEmpty(account.login)

        if (isCorrectLoginAndPassword && isNeedToTryLogin) {
            dialogs.showWaitDialog(resources.getString(R.string.progress_dialog_text))
            // Fetched on the io scheduler and delivered on the main thread, so the dialog and
            // navigation run on the UI thread; success and error both end in openMainActivity, and
            // an error is only logged first.
            InnovativeApplication.instance.component.subscriptionRepository.subscription
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Subscription> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(subscription: Subscription) = openMainActivity()
                    override fun onError(e: Throwable) {
                        Log.error("PreLoginActivity.getSubscription: onError: " + e.message)
                        openMainActivity()
                        e.printStackTrace()
                    }
                })
        } else {
            // Login replaces this screen by finishing it, while the join and language buttons
            // leave it open so back returns here.
            binder.loginButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent()
                    intent.setClass(this@PreLoginActivity, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })

            binder.joinnowButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent()
                    intent.setClass(this@PreLoginActivity, RegisterStep1Activity::class.java)
                    startActivity(intent)
                }
            })

            binder.languageButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent()
                    intent.setClass(this@PreLoginActivity, ChooseLanguageActivity::class.java)
                    startActivity(intent)
                }
            })

            // When the language still equals the placeholder string, the selector is started for a
            // result that onActivityResult checks.
            if (language.name == getString(com.telnezo.jp.assignments.R.string.none_language)) {
                val intent = Intent()
                intent.setClass(this, ChooseLanguageActivity::class.java)
                startActivityForResult(intent, SELECT_LANG_REQUEST_CODE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Theming is skipped while the placeholder language is set; because it runs on every
        // resume, color, logo and flag update after returning from ChooseLanguageActivity.
        if (language.name != resources.getString(com.telnezo.jp.assignments.R.string.none_language)) {
            binder.loginBackground.setBackgroundColor(language.loginScreenColor)
            binder.logoImage.setImageResource(language.logo)
            binder.flagImage.setImageResource(language.flag)
        }
    }

    override fun onStart() {
        super.onStart()
        initSlider()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a language chosen (result 232) this screen closes
        if (requestCode == SELECT_LANG_REQUEST_CODE && resultCode != 232) finish()
    }
}
