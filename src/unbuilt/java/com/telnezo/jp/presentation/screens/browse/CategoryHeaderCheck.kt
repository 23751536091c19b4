/*
 * Tells whether a position holds a header in the fragment's category adapter, which must be
 * non-null.
 */
package com.telnezo.jp.presentation.screens.browse

class CategoryHeaderCheck(private val fragment: BrowseFragment) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean = fragment.categoryAdapter!!.isHeaderAt(position)
}
