/*
 * An empty zero-argument callback; invoking it has no effect.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.functions.Function0

private object WordDetailsNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
