/*
 * Reports the pager's page count as the size of the given subscription page list.
 */
package com.telnezo.jp.presentation.screens.upgrade

import com.telnezo.jp.domain.purchases.models.SubscriptionPage

class PagerPageCount(private val pages: List<SubscriptionPage>) : () -> Int {
    override fun invoke(): Int = pages.size
}
