/*
 * Turns library entries into list rows in their sorted order. One factory maps them one to one,
 * and the other also inserts header rows whenever the level changes.
 */
package com.telnezo.jp.domain.models.library

class PathwaysListItem {
    var title: String = ""
    var type: String = ""
    var layoutType: String = ""
    var level: String = ""
    var pathId: Int = 0
    var lessonNum: Int = 0
    var completed = 0
    var isHeader = false

    constructor()
    constructor(li: LibraryItem) {
        pathId = li.pathId
        title = li.title
        type = li.type
        level = li.level
        lessonNum = li.lessonNum
        completed = li.completed
    }

    /**
     * Header rows carry only the level text; all other fields keep their defaults.
     */
    constructor(level: String) {
        this.level = level
        isHeader = true
    }

    companion object {
        fun fromLibrary(library: List<LibraryItem>): List<PathwaysListItem> {
            return LibraryItem.sort(library).map {
                PathwaysListItem(it)
            }
        }

        /**
         * A header is added each time the level differs from the previous item. If the sorted
         * levels are A, A, B, the output is header A, item, item, header B, item. If the sort does
         * not keep equal levels together, the same level can get more than one header.
         */
        fun fromLibraryWithLevels(library: List<LibraryItem>): List<PathwaysListItem> {
            val out = ArrayList<PathwaysListItem>()
            var lastLevel = ""
            for (li in LibraryItem.sort(library)) {
                if (li.level != lastLevel) {
                    lastLevel = li.level
                    out.add(PathwaysListItem(li.level) )
                }
                out.add(PathwaysListItem(li))
            }
            return out
        }
    }
}
