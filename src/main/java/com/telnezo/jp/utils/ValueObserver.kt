package com.telnezo.jp.utils

/** Takes values posted over time; release frees what it holds. */
interface ValueObserver<T> {
    fun postValue(value: T)

    fun release()
}
