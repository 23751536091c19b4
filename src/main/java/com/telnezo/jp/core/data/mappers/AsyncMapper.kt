/*
 * Converts an F into a T delivered asynchronously through a Single.
 */
package com.telnezo.jp.core.data.mappers

import io.reactivex.Single

interface AsyncMapper<F, T> {
    fun map(from: F): Single<T>
}
