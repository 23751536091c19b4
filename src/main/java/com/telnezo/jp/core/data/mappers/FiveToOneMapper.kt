/*
 * Combines five inputs into one T; list overloads call the single-item map for each element of
 * from1.
 */
package com.telnezo.jp.core.data.mappers

interface FiveToOneMapper<F1, F2, F3, F4, F5, T> {
    fun map(from1: F1, from2: F2, from3: F3, from4: F4, from5: F5): T

    fun map(from1: List<F1>, from2: F2, from3: F3, from4: F4, from5: F5): List<T> = from1.map { map(it, from2, from3, from4, from5) }

    /**
     * Pairs items by index, so every other list must hold at least from1.size items or get throws
     * IndexOutOfBoundsException.
     */
    fun map(from1: List<F1>, from2: List<F2>, from3: List<F3>, from4: List<F4>, from5: List<F5>): List<T> = from1.mapIndexed { index, from ->
        map(from, from2[index], from3[index], from4[index], from5[index])
    }
}
