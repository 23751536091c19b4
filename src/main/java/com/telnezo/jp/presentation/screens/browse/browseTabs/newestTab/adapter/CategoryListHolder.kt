/*
 * Keeps one process-wide holder for a nullable list of lesson and path ids and a nullable map from
 * Int keys to strings.
 */
package com.telnezo.jp.presentation.screens.browse.browseTabs.newestTab.adapter

import com.telnezo.jp.domain.models.library.path.LessonIdAndPathId

@Deprecated("")
class CategoryListHolder {
    var lessonIdList: ArrayList<LessonIdAndPathId>? = null
    var categoryMap: MutableMap<Int, String>? = null
    private var sync = 0

    companion object {
        private var instance: CategoryListHolder? = null

        /**
         * Creates the instance lazily while locked on the companion object, so concurrent first
         * calls get the same object.
         */
        fun get(): CategoryListHolder {
            synchronized(this) {
                if (instance == null) {
                    instance = CategoryListHolder()
                }
                return instance!!
            }
        }
    }
}
