/*
 * Returns the AppProductsProvider held by the component of the InnovativeApplication singleton,
 * read again on every call.
 */
package com.telnezo.jp.presentation.screens.upgrade

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.purchases.AppProductsProvider

private object AppProductsProviderFactory : () -> AppProductsProvider {
    override fun invoke(): AppProductsProvider {
        return InnovativeApplication.instance.component.appProductsProvider
    }
}
