/*
 * Turns a completed-lessons response into a Single emitting its data, or into a failed Single with
 * "CompletedLessons is null" when data is null.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.domain.data.network.responses.CompletedLessonsResponse
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CompletedLessonsMapper : Function<CompletedLessonsResponse, Single<*>> {

    override fun apply(response: CompletedLessonsResponse): Single<*> {
        return Single.just(response.data ?: return Single.error<Any>(Throwable("CompletedLessons is null")))
    }
}
