/*
 * Launch activity that shows the system splash and initializes Clarity. It then sends authorized
 * accounts to the main screen and everyone else to the pre-login flow, and closes itself.
 */
package com.telnezo.jp.presentation.screens.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

class SplashActivity : Activity() {

    /**
     * Resolved from the application component on first use, which is the isAuthorized check in
     * onCreate.
     */
    private val account: Account by lazy {
        InnovativeApplication.instance.component.account
    }

     public override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate for the splash screen library to
        // handle the launch theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)
        when {
            account.isAuthorized -> {
                MainActivity.start(this)

            }
            else -> startActivity(Intent(this, PreLoginActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }
}
