/*
 * Single-slot holder for one value of T that can be set, read or cleared.
 */
package com.telnezo.jp.domain.data.cache.memory

interface Cacher<T> {
    fun set(value: T)
    fun get(): T?
    fun clear()
}
