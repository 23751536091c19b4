/*
 * A zero-argument callback with an empty body, so calling it does nothing.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.functions.Function0

private object WordDetailsNoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
