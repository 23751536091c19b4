package com.telnezo.jp.domain.models.library.path

import com.telnezo.jp.domain.models.library.LibraryItem

/**
 * A pathway with downloaded lessons; filesSize (bytes) is set once the files are counted.
 */
data class OfflinePath(
    val pathId: Int,
    val title: String,
    val level: String,
    val type: String,
    val layoutType: String,
    val lessonNum: Int,
    val completed: Int,
    var filesSize: Long = 0,
    var isChecked: Boolean = false
) {
    companion object {
        fun fromLibraryItem(item: LibraryItem) = OfflinePath(
            item.pathId, item.title, item.level, item.type, item.layoutType, item.lessonNum,
            item.completed
        )
    }
}
