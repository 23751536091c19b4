/*
 * A shared function object that does nothing when invoked.
 */
package com.telnezo.jp.core.data

internal object RateEventCountCallback : () -> Unit {
    override fun invoke() = Unit
}
