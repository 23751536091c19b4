package com.telnezo.jp.utils.binding

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Binds the fragment's view once per view lifecycle; the binding is dropped when the view is
 * destroyed.
 */
fun <T> Fragment.viewBinding(bind: (View) -> T): FragmentFieldDelegate<T> =
    FragmentFieldDelegate(this, { bind(requireView()) })

/**
 * Like lazy, but the value lives only as long as the fragment's current view.
 */
fun <T> Fragment.lazySelfCleaning(initializer: () -> T): FragmentFieldDelegate<T> =
    FragmentFieldDelegate(this, initializer)
