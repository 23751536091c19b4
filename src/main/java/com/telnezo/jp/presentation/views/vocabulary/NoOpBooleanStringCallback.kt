/*
 * A stateless callback taking a Boolean and a String that does nothing when called.
 */
package com.telnezo.jp.presentation.views.vocabulary

private object NoOpBooleanStringCallback : (Boolean, String) -> Unit {
    override fun invoke(enabled: Boolean, text: String) {
        // noop
    }
}
