/*
 * Pairs a path id with how many completed lessons list it.
 */
package com.telnezo.jp.data.database.dao.completed

data class CountOfCompletedLessonsInPath(
    val pathId: Int,
    val count: Int
)
