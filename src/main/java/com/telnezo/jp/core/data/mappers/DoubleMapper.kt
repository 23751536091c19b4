/*
 * Combines two inputs into one T; list overloads reuse the single-item map for each element.
 */
package com.telnezo.jp.core.data.mappers

interface DoubleMapper<F1, F2, T> {
    fun map(from1: F1, from2: F2): T

    fun map(from1: List<F1>, from2: F2): List<T> = from1.map { map(it, from2) }

    fun map(from1: List<F1>, from2: List<F2>): List<T> = from1.mapIndexed { index, from ->
        map(from, from2[index])
    }
}
