/*
 * Runs the action after every layout change of the view, and the listener is never removed.
 */
package com.telnezo.jp.presentation.screens.browse.search.adapter

import android.view.View

fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
