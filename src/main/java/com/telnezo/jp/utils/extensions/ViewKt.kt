/*
 * Makes a view act as a back button by popping the Navigation back stack on click.
 */
package com.telnezo.jp.utils.extensions

import android.view.View
import androidx.navigation.Navigation

fun View.backOnClick() {
    setOnClickListener { handleBackClick(this) }
}

private fun handleBackClick(view: View) {
    Navigation.findNavController(view).popBackStack()
}
