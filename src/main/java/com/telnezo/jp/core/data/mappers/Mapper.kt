/*
 * Converts an F into a T; the list overload maps each element in order.
 */
package com.telnezo.jp.core.data.mappers

interface Mapper<F, T> {
    fun map(from: F): T

    fun map(from: List<F>): List<T> = from.map { map(it) }
}
