/*
 * Returns the activity's default ViewModelProvider.Factory on each call, serving as the factory
 * producer for view model lookups.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
