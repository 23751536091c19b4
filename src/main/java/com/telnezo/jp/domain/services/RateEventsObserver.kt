/*
 * Contract for counting rate events and observing the count as an RxJava Observable.
 */
package com.telnezo.jp.domain.services

import io.reactivex.Observable

interface RateEventsObserver {

    fun countRateEvent()

    fun getRateEventsNumber(): Int

    val rateEventsNumberObservable: Observable<Int>

    fun destroy()
}
