/*
 * Forwards a click to the host activity's back press, or does nothing when no activity is
 * attached.
 */
package com.telnezo.jp.presentation.screens.browse

import android.view.View

class BackButtonListener(private val fragment: BrowseFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        fragment.activity?.onBackPressed()
    }
}
