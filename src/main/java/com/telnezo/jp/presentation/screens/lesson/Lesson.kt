/*
 * Holds a lesson's up-front titles next to content that LazyData fetches through LessonLoader on
 * first need and keeps cached in memory until cleared.
 */
package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonDataState

class Lesson(
    val lessonId: Int,
    val pathId: Int,
    val preloaded: PreloadedData,
    val lazyData: LazyData
) {

    class PreloadedData(
        val lessonTitle: String,
        val pathTitle: String,
        val lessonNum: Int
    )

    class LazyData(
        private val lessonId: Int,
        private val pathId: Int,
        private val isOffline: Boolean,
        private val lessonLoader: LessonLoader
    ) {
        /**
         * Null means not loaded yet or cleared; each load replaces it with the loader's latest
         * result.
         */
        private var lessonState: LessonDataState.Success? = null

        suspend fun getData(): LessonDataState.Success {
            if (lessonState == null) {
                loadData()
            }
            return lessonState!!
        }

        /**
         * With reload false this does nothing once data is cached; reload true always fetches
         * again.
         */
        suspend fun preloadData(reload: Boolean = false) {
            if (lessonState != null && !reload) return
            loadData()
        }

        suspend fun cleanData() {
            lessonState = null
        }

        private suspend fun loadData() {
            lessonState = lessonLoader.loadLesson(lessonId, pathId, isOffline)
        }

    }

}
