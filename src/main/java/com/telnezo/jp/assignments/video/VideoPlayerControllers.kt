/*
 * Keeps a growing pool of video controllers that can be stopped or released together.
 */
package com.telnezo.jp.assignments.video

import android.content.Context

class VideoPlayerControllers(private val context: Context) {
    private val players = mutableListOf<SimpleVideoPlayerController>()
    private fun createNewPlayer(): SimpleVideoPlayerController {
        val player = SimpleVideoPlayerController(context)
        players.add(player)
        return player
    }

    /**
     * A missing index does not create a player at that index: it appends one at the end. With an
     * empty pool, getPlayer(3) stores a player at 0, and the next getPlayer(3) creates another.
     */
    fun getPlayer(index: Int): SimpleVideoPlayerController =
        if (players.size <= index) createNewPlayer() else players[index]

    fun release() {
        players.forEach { it.release() }
    }

    fun stop() {
        players.forEach { it.stop() }
    }
}
