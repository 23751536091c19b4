package com.telnezo.jp.services.studyingTimer

import com.google.gson.JsonObject
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.domain.ilEvents.ILEvent
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.utils.getUTCTime
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerState
import java.util.concurrent.TimeUnit

/** Studied time counted while audio plays reaches the server, send after send, and so does the event log. */
@RunWith(RobolectricTestRunner::class)
class StudyTrackingJobTest {

    /** The timer ticks on Rx's computation scheduler; the test moves that clock instead of waiting minutes. */
    private val clock = TestScheduler().also { s -> RxJavaPlugins.setComputationSchedulerHandler { s } }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TutorJobsSession.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun eventLog() = ServerState::class.java.getDeclaredField("eventLog")
        .apply { isAccessible = true }.get(TutorJobsSession.server.state()) as List<JsonObject>

    @Test
    fun twoSendsOfAudioTimeAddUpAndAnAudioEventIsSent() {
        val account = TutorJobsSession.signIn()
        val component = TutorJobsSession.app.component
        component.studyingTimerLogic // obtained as BaseActivity.onCreate does
        component.iLEventsOwner.onEvent(ILEvent.AUDIO_PLAYS) // as the audio service reports playback
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        TutorJobsSession.waitFor("studied time on the server") { account.hourlyPassedTime.values.sum() == 300 && component.studyingTimer.isTimerStarted() }
        // The next send of the hour carries only what was counted since (five steps).
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        TutorJobsSession.waitFor("both sends added up", seen = { account.hourlyPassedTime }) { account.hourlyPassedTime.values.sum() == 600 }

        // As a lesson's audio click handler logs a played file.
        val log = component.logTracker
        log.initLog(false)
        log.trackEvent(EventEntity("audio", 1101, "http://127.0.0.1:8765/media/japanese/lesson/1101/audio.wav", getUTCTime()))
        log.sendLog()
        TutorJobsSession.waitFor("the event log on the server") { eventLog().isNotEmpty() }
        val entry = eventLog().single()
        assertEquals(account.memberId, entry.get("member_id").asString)
        assertEquals("audio", entry.getAsJsonArray("pack")[0].asJsonObject.get("type").asString)
    }

    @Test
    fun theRunningTimerStopsWhenTheLearnerLogsOut() {
        TutorJobsSession.signIn() // picking the course and signing in each refresh the app's dependencies
        val timer = TutorJobsSession.app.component.studyingTimer
        timer.start()
        assertTrue(timer.isTimerStarted())
        TutorJobsSession.app.component.authService.logout()
        assertFalse("the signed-out learner's time is still counted", timer.isTimerStarted())
    }
}
