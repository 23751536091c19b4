/*
 * Answers whether the device has an active Wi-Fi or cellular network by asking
 * ConnectivityManager, and turns that check into a polled change stream. isInternetAvailable reads
 * network capabilities on API 23 and up and the deprecated NetworkInfo below that, returning false
 * on any exception; the changes stream calls it every 20 seconds and passes on only new values.
 */
package com.telnezo.jp.core.data.networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InternetConnectionServiceImpl(private val context: Context) : InternetConnectionService {

    override fun isInternetAvailable(): Boolean {
        var result = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = connectivityManager.activeNetwork ?: return false
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
                result = networkCapabilities.run {
                    when {
                        // Only the transport is checked, not whether the network reaches the
                        // internet, so an Ethernet-only active network reports false while Wi-Fi
                        // without working internet reports true.
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        else -> false
                    }
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo ?: return false
                @Suppress("DEPRECATION")
                result = networkInfo.isConnectedOrConnecting
            }
        } catch (ignored: Exception) {}

        return result
    }

    /**
     * interval is cold, so each subscriber gets its own timer: it checks at once, then every 20
     * seconds on the computation scheduler, and distinctUntilChanged emits the first value and
     * afterwards only flips.
     */
    private val changes = Observable
        .interval(0L, 20L, TimeUnit.SECONDS, Schedulers.computation())
        .map { isInternetAvailable() }
        .distinctUntilChanged()

    override fun internetAvailabilityChanges(): Observable<Boolean> {
        return changes
    }
}
