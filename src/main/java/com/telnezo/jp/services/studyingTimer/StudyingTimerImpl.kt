/*
 * Counts studying time in fixed steps grouped by UTC hour, saves it to preferences, and sends it
 * to the repository once enough time has built up. start() runs an interval whose ticks pass
 * through setPassedTime, which updates both the total and the per-hour map and stores the map as
 * JSON. When the total reaches the send threshold, sendData runs its guards and then either
 * fetches a tracking stamp first or sends straight away. A shared observer pauses the interval
 * during each request and clears the counts on success. The companion keeps one current instance,
 * and restoreData reloads the saved counts at construction.
 */
package com.telnezo.jp.services.studyingTimer

import com.google.gson.Gson
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.session.TimeTracking
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer
import com.telnezo.jp.utils.Log
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class StudyingTimerImpl private constructor(
    private val timeTrackingRepository: TimeTrackingRepository,
    private val internetConnectionService: InternetConnectionService,
    private val preferences: Preferences,
    private val step: Int = TIMER_STEP,
    private val timer: Int = TIMER_SEND,
    private val gson: Gson,
    private val account: Account
) : StudyingTimer {

    private val dataFormat: SimpleDateFormat
    /**
     * Set and cleared only by the send observer; while it is true, sendData returns early, so
     * requests never overlap.
     */
    private var isDataSending = false
    private var timeByHour: LongIntMap = LongIntMap() // start of hour (UTC millis) -> counted time
    /**
     * Total counted seconds, since each tick adds step and the interval runs in seconds. It is
     * rebuilt from the map on restore and reset only after a successful send.
     */
    private var passedTime = 0
    /**
     * Stays null until the first fetch, and while it is null, sendData fetches a stamp before
     * sending.
     */
    private var timeTracking: TimeTracking? = null
    private var disposable: Disposable? = null

    companion object {
        private var instance: StudyingTimerImpl? = null

        /**
         * With the defaults, the threshold is 300 counted seconds, which is five 60-second ticks.
         */
        private const val TIMER_SEND = 5 * 60
        private const val TIMER_STEP = 60

        // Stops the previous instance, if any, and creates a new one
        fun getNewInstance(
            timeTrackingRepository: TimeTrackingRepository,
            internetConnectionService: InternetConnectionService,
            preferences: Preferences,
            step: Int = TIMER_STEP,
            timer: Int = TIMER_SEND,
            gson: Gson,
            account: Account
        ): StudyingTimerImpl {
            // Stopping the old instance disposes its interval so that two timers don't both count.
            // Its observer also sees that it is no longer the current instance and won't restart.
            if (instance != null) {
                synchronized(this) {
                    instance?.stop()
                }
            }
            instance = StudyingTimerImpl(timeTrackingRepository, internetConnectionService, preferences, step, timer, gson, account)

            return instance!!
        }
    }

    /**
     * Truncates to the start of the UTC hour, so 10:47:13.500 becomes 10:00:00.000.
     */
    private fun geDateTimeWithoutMinutes(timeMills: Long): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        calendar.timeInMillis = timeMills
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

    private fun getCurrentDateTimeWithoutMinutes(): Long {
        return geDateTimeWithoutMinutes(Date().time)
    }

    private fun prepareJsonForSending(): String {
        // Only the keys change: they become UTC strings whose minutes and seconds are always 00,
        // while the values are kept.
        val timeByHourSendView = timeByHour.mapKeys { dataFormat.format(Date(geDateTimeWithoutMinutes(it.key))) }
        return gson.toJson(timeByHourSendView)
    }

    private fun prepareJsonForStoring(): String {
        // Keeps the raw millisecond keys so that restoreData can read them back into the same map
        // type.
        return gson.toJson(timeByHour)
    }

    init {
        dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        restoreData()
    }

    /**
     * While a request is in flight the timer is stopped, so no step is counted against data
     * already being sent. It is restarted afterwards, on success or error, only if it was running
     * and this is still the current instance.
     */
    private val sendDataSingleObserver = object : SingleObserver<TimeTracking> {
        // The observer is shared between sends, which is sound only because isDataSending prevents
        // a second request from starting while one is in flight.
        private var isTimerWasStarted = false

        override fun onSubscribe(d: Disposable) {
            isDataSending = true
            isTimerWasStarted = isTimerStarted()

            if (isTimerWasStarted) {
                stop()
            }
        }

        override fun onSuccess(t: TimeTracking) {
            Log.info("Time Tracking Data sending: SUCCESS!")
            print("Tracking" + "Tracking" + "Tracking" + "     " + t.timeTrackingStamp)
            isDataSending = false
            // The stamp is kept, so later sends skip the fetch. Resetting to 0 empties the
            // per-hour map.
            synchronized(this@StudyingTimerImpl) {
                timeTracking = t
                setPassedTime(0)
            }

            // The identity check stops a replaced instance from restarting its own interval.
            if (isTimerWasStarted && instance === this@StudyingTimerImpl) {
                start()
            }
        }

        // The counts are left as they are, so the next tick at or above the threshold retries with
        // all the time gathered so far.
        override fun onError(e: Throwable) {
            Log.error("Time Tracking Data sending: ERROR - " + e.message)
            Log.logException(e)
            isDataSending = false

            if (isTimerWasStarted && instance === this@StudyingTimerImpl) {
                start()
            }
        }
    }

    private fun restoreData() {
        try {
            val json = preferences.getPassedTime()

            if (json.isEmpty()) {
                return
            }

            // The total is the sum of the hours, so {h1: 120, h2: 180} restores 300. That equals
            // the default threshold, so the next start() sends at once.
            timeByHour = gson.fromJson(json, LongIntMap::class.java)
            for (min in timeByHour.values) {
                passedTime += min
            }
        } catch (ex: Exception) {
            // Clearing unreadable JSON means the next restore returns early on an empty string.
            preferences.savePassedTime("")
        }
    }

    private fun sendDataGetTimeStampAndSendData() {
        Log.info("Getting Time Tracking timestamp and sending data")
        timeTrackingRepository.getTimeTracking().map {
            // The stamp is stored before the JSON is built so that flatMap can read it, and later
            // sends then take the direct path.
            timeTracking = it
            prepareJsonForSending()
        }.flatMap {
            timeTrackingRepository.sendTimeTracking(it, timeTracking!!.timeTrackingStamp)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(sendDataSingleObserver)
    }

    private fun sendDataSend() {
        val dataJson = prepareJsonForSending()

        Log.info("Start sending Time Tracking Data: $dataJson")

        timeTrackingRepository.sendTimeTracking(dataJson, timeTracking!!.timeTrackingStamp)
            .subscribeOn(Schedulers.io())
            .subscribe(sendDataSingleObserver)
    }

    /**
     * The map always gains exactly one step, whatever the new total is, so callers must pass
     * passedTime + step.
     */
    private fun setPassedTime(time: Int) {
        passedTime = time
        // A reset to zero drops every hour entry and adds no step.
        if (time == 0) {
            timeByHour.clear()
            preferences.savePassedTime(prepareJsonForStoring())
            return
        }

        val currentDay = getCurrentDateTimeWithoutMinutes()

        // If the current hour already holds 120, it becomes 180; if the hour is new, it starts at
        // step.
        if (timeByHour.contains(currentDay)) {
            timeByHour[currentDay] = timeByHour[currentDay]!! + step // Add one step to the current hour
        } else {
            timeByHour[currentDay] = step
        }

        preferences.savePassedTime(prepareJsonForStoring())
    }

    override fun isTimerStarted(): Boolean {
        return disposable != null && !disposable!!.isDisposed
    }

    override fun sendData() {
        // Each guard returns without changing anything, so the counted time stays saved for a
        // later attempt.
        if (account.key.isEmpty()) {
            return
        }

        if (!internetConnectionService.isInternetAvailable()) {
            return
        }

        if (timeByHour.isEmpty()) {
            return
        }

        if (isDataSending) {
            return
        }

        if (timeTracking == null) {
            sendDataGetTimeStampAndSendData()
            return
        }

        sendDataSend()
    }

    private fun startSendDataIfNeeded() {
        // This runs after every tick, so a failed send is retried on each following tick until one
        // succeeds.
        if (passedTime >= timer) {
            sendData()
        }
    }

    override fun start() {
        if (isTimerStarted()) {
            return
        }

        // Time that was restored may already be over the threshold, so a send is tried before the
        // first tick.
        startSendDataIfNeeded()

        // Count studying time every (step) seconds and send it once the timer is reached
        val observable = Observable.interval(step.toLong(), step.toLong(), TimeUnit.SECONDS, Schedulers.computation())
        // The first tick comes after a delay of one step. Here this is the instance, so ticks
        // share the lock used in onSuccess.
        disposable = observable.subscribe {
            synchronized(this) {
                setPassedTime(passedTime + step)
                Log.info("StudyingTimer: Passed time is $passedTime now")
                startSendDataIfNeeded()
            }
        }
    }

    override fun stop() {
        // Setting the field to null makes isTimerStarted return false, which lets start()
        // subscribe again.
        disposable?.dispose()
        disposable = null
    }
}
