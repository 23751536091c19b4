/*
 * Returns the activity's ViewModelStore on each call, scoping view models looked up through it to
 * that activity.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
