/*
 * The top-level isUIThread delegates to a swappable checker, which stubChecker replaces with a
 * test stub.
 */
package com.telnezo.jp.core.presentation.mvvm

import androidx.annotation.VisibleForTesting

interface IsUIThreadChecker {
  fun isUIThread(): Boolean
}

private var checker: IsUIThreadChecker = IsUIThreadCheckerAndroid()

fun isUIThread() = checker.isUIThread()

@VisibleForTesting
fun stubChecker() {
  checker = IsUIThreadCheckerStub()
}
