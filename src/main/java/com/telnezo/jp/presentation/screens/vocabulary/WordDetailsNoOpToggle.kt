/*
 * Accepts a Boolean selection value and ignores it, because invoke does nothing.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.functions.Function1

private object WordDetailsNoOpToggle : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
    }
}
