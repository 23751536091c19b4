package com.telnezo.jp.presentation.screens.lesson

import android.view.View
import com.telnezo.jp.presentation.screens.AudioPlayerFragment

/**
 * This click listener is used to make player start or stop.
 *
 * @property player [AudioPlayerFragment] instance
 * @property fragment the lesson fragment
 */
internal class PlayerClickListener(
    private val player: AudioPlayerFragment,
    private val fragment: LessonFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Since && binds before ||, this plays or pauses when the player holds this lesson and
        // path, or when both of its ids are zero or below; otherwise it loads this lesson.
        if (player.getLessonId() == LessonFragment.getLessonIdOf(fragment) && player.getPathId() == LessonFragment.getPathIdOf(fragment) || player.getLessonId() <= 0 && player.getPathId() <= 0) {
            player.playPause()
        } else {
            player.loadNewLesson()
        }
    }
}
