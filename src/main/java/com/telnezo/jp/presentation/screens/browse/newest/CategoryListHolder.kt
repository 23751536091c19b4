/*
 * Keeps one shared pair of values, a lesson/path id list and a path-id-to-title map, so one screen
 * can store them before navigating and another can read them later.
 */
package com.telnezo.jp.presentation.screens.browse.newest

import com.telnezo.jp.domain.models.library.path.LessonIdAndPathId

@Deprecated("")
class CategoryListHolder {
    //this is a singleton we use to hold on to the list of categories
    private var lessonIds: ArrayList<LessonIdAndPathId>? = null
    private var pathTitles: Map<Int, String>? = null

    companion object {
        private var instance: CategoryListHolder? = null

        /**
         * Synchronized so two threads making the first call at the same time cannot each create a
         * separate instance.
         */
        @Synchronized
        fun getInstance(): CategoryListHolder {
            if (instance == null) {
                instance = CategoryListHolder()
            }

            return instance!!
        }
    }

    fun getLessonIds(): ArrayList<LessonIdAndPathId>? {
        return lessonIds
    }

    fun setLessonIds(lessonIds: ArrayList<LessonIdAndPathId>?) {
        this.lessonIds = lessonIds
    }

    fun getPathTitles(): Map<Int, String>? {
        return pathTitles
    }

    fun setPathTitles(pathTitles: Map<Int, String>?) {
        this.pathTitles = pathTitles
    }

}
