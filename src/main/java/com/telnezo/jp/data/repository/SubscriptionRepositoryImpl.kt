package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.models.session.Subscription
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.SubscriptionRepository
import com.telnezo.jp.domain.exceptions.TimeoutException

import io.reactivex.Maybe

class SubscriptionRepositoryImpl(
    private val innovativeAPI: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService
) : SubscriptionRepository {

    override fun getSubscription(): Maybe<Subscription> {
        // Being offline is reported through the Maybe's error channel rather than thrown, so
        // subscribers get TimeoutException in onError.
        if (!internetConnectionService.isInternetAvailable()) return Maybe.error(TimeoutException())
        // A response without data completes empty, as Rx carries no null item.
        return innovativeAPI.getSubscription().flatMapMaybe { it.data?.let { data -> Maybe.just(data) } ?: Maybe.empty() }
    }

}
