package com.telnezo.jp.presentation.screens.login

import android.content.Intent
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.app
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class DebugTmpTest {
    @After fun stop() = AccountDriver.stopServer()

    @Test fun loginAfterPick() {
        AccountDriver.startServer().register("d@example.com", AccountDriver.PASSWORD, "Beginner")
        AccountDriver.pick("Japanese")
        println("DBG baseUrl=" + app.component.language.baseUrl)
        runBlocking { try { app.component.authService.suspendLogin("d@example.com", AccountDriver.PASSWORD); println("DBG login ok") } catch (e: Throwable) { println("DBG login failed"); e.printStackTrace(System.out) } }
        AccountDriver.japanese()
        runBlocking { try { app.component.authService.suspendLogin("d@example.com", AccountDriver.PASSWORD); println("DBG login2 ok") } catch (e: Throwable) { println("DBG login2 failed"); e.printStackTrace(System.out) } }
    }

    @Test fun twoTaps() {
        AccountDriver.startServer()
        AccountDriver.japanese()
        Robolectric.buildActivity(SignInActivity::class.java, Intent().setClassName(app, SignInActivity::class.java.name)).setup()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("DBG uncaught in $t"); e.printStackTrace(System.out) }
        AccountDriver.tap("Sign In")
        println("DBG after tap1 " + AccountDriver.texts())
        AccountDriver.type(0, "x@example.com")
        AccountDriver.type(1, "whatever-pass")
        AccountDriver.tap("Sign In")
        AccountDriver.settle(); AccountDriver.settle()
        println("DBG after tap2 " + AccountDriver.texts())
    }
}
