package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.core.domain.models.session.Subscription
import io.reactivex.Single

interface SubscriptionRepository {
    /**
     * Returns an RxJava Single, so the result arrives as one success or one error.
     */
    fun getSubscription(): Single<Subscription?>
}
