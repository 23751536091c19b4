package com.telnezo.jp.core.presentation.mvvm

import android.os.Looper

/** True on the main (UI) thread. */
class IsUIThreadCheckerAndroid : IsUIThreadChecker {
  override fun isUIThread() = Looper.myLooper() == Looper.getMainLooper()
}
