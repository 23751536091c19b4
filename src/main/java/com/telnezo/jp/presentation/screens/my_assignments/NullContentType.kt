/*
 * Returns null for any item, giving every list item the same content type.
 */
package com.telnezo.jp.presentation.screens.my_assignments

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
