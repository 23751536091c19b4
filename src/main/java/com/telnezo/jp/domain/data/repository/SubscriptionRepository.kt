package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.core.domain.models.session.Subscription
import io.reactivex.Maybe

interface SubscriptionRepository {
    /**
     * Returns an RxJava Maybe, so the result arrives as one success, a completion without a
     * subscription, or one error.
     */
    fun getSubscription(): Maybe<Subscription>
}
