/*
 * Lets a component hand out its ViewModel; the covariant VM allows subtype providers.
 */
package com.telnezo.jp.presentation

import androidx.lifecycle.ViewModel

interface ParentViewModelProvider<out VM : ViewModel> {

    fun provideViewModel(): VM
}
