/*
 * Returns a library item's title, which may be null, as a key.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.models.library.LibraryItem

object TitleKeyA : Function1<LibraryItem, String?> {
    override fun invoke(item: LibraryItem): String? = item.title
}
