/*
 * Supplies CreationExtras for building view models: the given producer's result when one is
 * passed, otherwise the activity's default extras.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
