/*
 * A constraint block that applies no constraints, for callers that require one.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.constraintlayout.compose.ConstrainScope

object EmptyConstrainBlock: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
    }
}
