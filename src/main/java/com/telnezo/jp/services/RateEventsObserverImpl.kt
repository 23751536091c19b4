/*
 * Keeps a count of rate events in a BehaviorSubject seeded from Preferences, and persists and
 * caches each emitted value for synchronous reads. Incrementing emits the cached count plus one,
 * and the callback registered with Preferences re-emits the stored count. Subscribers get the
 * latest count at once. Destroy ends the persisting subscription, so later values are neither
 * saved nor cached.
 */
package com.telnezo.jp.services

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.domain.services.RateEventsObserver
import com.telnezo.jp.utils.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RateEventsObserverImpl(private val preferences: Preferences) : RateEventsObserver {

    private val publisher: BehaviorSubject<Int>

    private var publisherDisposable : Disposable ?= null

    private var rateEvents : Int = preferences.getRateEventsNumber()

    init {
        publisher = BehaviorSubject.createDefault(preferences.getRateEventsNumber())
        preferences.setRateEventCountCallback{
            publisher.onNext(preferences.getRateEventsNumber())
        }
        // Only place that persists the count and updates its cache; every emitted value passes through here.
        publisherDisposable = publisher.subscribeOn(Schedulers.io()).subscribe {
            Log.info("RateEventsObserver: $it events passed")
            preferences.setRateEventsNumber(it)
            rateEvents = it
        }
    }

    override fun countRateEvent() {
        // Builds on the cached count: a cache of 3 emits 4, which the subscriber then saves and
        // caches.
        publisher.onNext(rateEvents + 1)
    }
    override fun getRateEventsNumber(): Int {
        return rateEvents
    }
    override val rateEventsNumberObservable: Observable<Int>
        get() {
        return publisher
    }

    override fun destroy(){
        publisherDisposable?.dispose()
        // Clearing the field makes a repeated destroy call do nothing.
        publisherDisposable = null
    }
}
