/*
 * Declares a current connectivity check and a stream of connectivity changes.
 */
package com.telnezo.jp.core.data.networking

import io.reactivex.Observable

interface InternetConnectionService {

    fun isInternetAvailable(): Boolean

    fun internetAvailabilityChanges(): Observable<Boolean>
}
