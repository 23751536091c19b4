/*
 * Drives SelectLevelsViewModel against a fake UserLevelManager, with dispatchers that run
 * coroutines inline, so each call's state can be read as soon as the call returns. One test
 * confirms a chosen level and checks it reaches the manager; the other makes the change throw and
 * checks that its message shows up in the state's errors.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelsViewModel
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class SelectLevelTest {

    /**
     * With Unconfined on both Main and IO, launched work starts on the calling thread. The fake
     * never really suspends, so the state is updated before the call returns.
     */
    private val sameThread = object : CoroutineDispatchers() {
        override val Main: CoroutineContext get() = Dispatchers.Unconfined
        override val IO: CoroutineContext get() = Dispatchers.Unconfined
    }

    /**
     * The level's number also serves as the id of its recommended pathway.
     */
    private fun level(num: Int, name: String) = UserLevel(
        num, name, name.lowercase(), "", "", 0,
        UserLevel.RecommendedPathway(num, "Path $num", 1, 0, 1, "Audio", "Series", 0, 1, 0, "")
    )

    private val beginner = level(1, "Beginner")
    private val advanced = level(2, "Advanced")

    /**
     * An inner class, so it can return the outer test's beginner and advanced levels. With
     * failChange set, every change throws.
     */
    private inner class Levels(val failChange: Boolean = false) : UserLevelManager {
        // Holds the last level passed to changeLevel; it stays null while changeLevel has not been
        // called.
        var changedTo: UserLevel? = null
        override suspend fun currentLevel() = beginner
        override suspend fun allLevels() = listOf(beginner, advanced)
        override suspend fun refresh() = beginner
        override suspend fun changeLevel(level: UserLevel) {
            if (failChange) throw IllegalStateException("offline")
            changedTo = level
        }
    }

    @Test
    fun chosenLevelIsSentOnConfirm() {
        val levels = Levels()
        val model = SelectLevelsViewModel(levels, sameThread)

        // Confirming before load has nothing selected, so no level is sent.
        model.clickConfirm()
        assertNull(levels.changedTo)

        model.load()
        assertEquals(listOf(beginner, advanced), model.currentState()!!.levels)
        // Load selects the level that currentLevel reports.
        assertEquals(beginner, model.currentState()!!.selectedLevel)

        model.clickOnLevel(advanced)
        model.clickConfirm()
        assertEquals(advanced, levels.changedTo)
        // The progress is hidden again once the change has finished.
        assertFalse(model.currentState()!!.isShowProgress)
    }

    @Test
    fun failedChangeIsReported() {
        val model = SelectLevelsViewModel(Levels(failChange = true), sameThread)
        model.load()
        model.clickConfirm()
        // The thrown exception's message is what ends up in errorsView.
        assertEquals(listOf("offline"), model.currentState()!!.errorsView.map { it.message })
    }
}
