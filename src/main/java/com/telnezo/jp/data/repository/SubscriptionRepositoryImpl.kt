package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.models.session.Subscription
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.SubscriptionRepository
import com.telnezo.jp.domain.exceptions.TimeoutException

import io.reactivex.Single

class SubscriptionRepositoryImpl(
    private val innovativeAPI: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService
) : SubscriptionRepository {

    override fun getSubscription(): Single<Subscription?> {
        // Being offline is reported through the Single's error channel rather than thrown, so
        // subscribers get TimeoutException in onError.
        if (!internetConnectionService.isInternetAvailable()) return Single.error(TimeoutException())
        return innovativeAPI.getSubscription().map { it.data }
    }

}
