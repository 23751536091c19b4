/*
 * Shows the second registration step: it themes the top bar with the language color and fonts, and
 * its two choice buttons store a temporary on or off value through saveTempWOTDEnabled before
 * opening RegisterStep3Activity.
 */
package com.telnezo.jp.presentation.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.RegisterStep2ActivityBinding

class RegisterStep2Activity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated and set as the content view on first access in onCreate,
     * after super.onCreate.
     */
    private val binder: RegisterStep2ActivityBinding by lazy {
        DataBindingUtil.setContentView<RegisterStep2ActivityBinding>(this, R.layout.register_step_2_activity)
    }

    companion object {
        private const val LAYOUT_ID = R.layout.register_step_2_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.topBar.backButton.setImageResource(R.drawable.left_arrow)
        binder.topBar.topBarText.setText(R.string.one_step)
        // Back only finishes this step, returning to whichever activity started it.
        binder.topBar.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        binder.topBar.topBarBackground.setBackgroundColor(language.topBarColor)

        val museoSans700 = fontsManager.museoSans700
        binder.registerWotdPositive.typeface = museoSans700
        binder.registerWotdNegative.typeface = museoSans700
        binder.registerHeaderText.typeface = fontsManager.helveticaLtBold
        binder.registerSubscribeText.typeface = fontsManager.helveticaLt
        binder.topBar.topBarText.typeface = fontsManager.museoSans300

        binder.registerWotdPositive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The choice is saved before navigating so it exists when step 3 starts; this
                // screen stays open, so going back and pressing the other button overwrites it.
                preferences.saveTempWOTDEnabled(true)
                val intent = Intent()
                intent.setClass(
                    this@RegisterStep2Activity,
                    RegisterStep3Activity::class.java
                )
                startActivity(intent)
            }
        })
        binder.registerWotdNegative.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same path as the positive button with false stored; the two handlers differ only
                // in that value.
                preferences.saveTempWOTDEnabled(false)
                val intent = Intent()
                intent.setClass(
                    this@RegisterStep2Activity,
                    RegisterStep3Activity::class.java
                )
                startActivity(intent)
            }
        })
    }
}
