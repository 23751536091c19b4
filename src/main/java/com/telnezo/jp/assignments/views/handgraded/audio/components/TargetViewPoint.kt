/*
 * Either an explicit dp start and end, used as given, or FromStartToEnd, derived from width.
 */
package com.telnezo.jp.assignments.views.handgraded.audio.components

sealed class TargetViewPoint() {

    data class CustomTargetPoint(
        val start: Float,
        val end: Float
    ) : TargetViewPoint()

    object FromStartToEnd : TargetViewPoint()

}
