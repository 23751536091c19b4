/*
 * Maps two known flags to a sort code: 0 whenever A is known, otherwise 2 if B is known, else 1.
 */
package com.telnezo.jp.presentation.views.vocabulary

object SubItemsSortOrderPredicate : (Boolean, Boolean) -> Int {
    override fun invoke(isKnownA: Boolean, isKnownB: Boolean): Int {
        return if (isKnownA) {
            0
        } else {
            if (isKnownB) {
                2
            } else {
                1
            }
        }
    }
}
