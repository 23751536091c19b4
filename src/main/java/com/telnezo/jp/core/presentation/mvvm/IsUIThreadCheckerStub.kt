/*
 * Test checker whose answer is whatever isUI holds, which is true by default.
 */
package com.telnezo.jp.core.presentation.mvvm

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class IsUIThreadCheckerStub : IsUIThreadChecker {
  var isUI = true

  override fun isUIThread() = isUI
}
