/*
 * A zero-argument callback whose invoke has an empty body.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.functions.Function0

private object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
