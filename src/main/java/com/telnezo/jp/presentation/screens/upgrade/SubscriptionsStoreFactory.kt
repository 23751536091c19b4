/*
 * Returns the SubscriptionsStore held by the component of the InnovativeApplication singleton,
 * read again on every call.
 */
package com.telnezo.jp.presentation.screens.upgrade

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.purchases.SubscriptionsStore

private object SubscriptionsStoreFactory : () -> SubscriptionsStore {
    override fun invoke(): SubscriptionsStore {
        return InnovativeApplication.instance.component.subscriptionsStore
    }
}
