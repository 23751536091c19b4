/*
 * A shared singleton function object that can be passed wherever a no-argument callback is
 * expected; calling it does nothing.
 */
package com.telnezo.jp.presentation.views.vocabulary

internal object ResetSwipeState : () -> Unit {
    override fun invoke() {
        // no op
    }
}
