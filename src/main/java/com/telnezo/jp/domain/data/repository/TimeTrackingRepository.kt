/*
 * Declares sending and reading time tracking as RxJava Singles, each emitting one TimeTracking or
 * an error.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.core.domain.models.session.TimeTracking
import io.reactivex.Single

interface TimeTrackingRepository {
    fun sendTimeTracking(passedTimeJson: String, timeTrackingStamp: Int): Single<TimeTracking>
    fun getTimeTracking(): Single<TimeTracking>
}
