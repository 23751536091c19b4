/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.functions.Function0

private object MenuDismissNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
