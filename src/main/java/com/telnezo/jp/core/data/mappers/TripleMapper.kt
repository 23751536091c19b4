/*
 * Combines three inputs into one T; list overloads reuse the single-item map.
 */
package com.telnezo.jp.core.data.mappers

interface TripleMapper<F1, F2, F3, T> {
    fun map(from1: F1, from2: F2, from3: F3): T

    fun map(from1: List<F1>, from2: F2, from3: F3): List<T> = from1.map { map(it, from2, from3) }

    /**
     * Every list must hold at least from1.size items.
     */
    fun map(from1: List<F1>, from2: List<F2>, from3: List<F3>): List<T> = from1.mapIndexed { index, from ->
        map(from, from2[index], from3[index])
    }
}
