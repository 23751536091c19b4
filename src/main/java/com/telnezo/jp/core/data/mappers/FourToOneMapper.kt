/*
 * Combines four inputs into one T; list overloads reuse the single-item map.
 */
package com.telnezo.jp.core.data.mappers

interface FourToOneMapper<F1, F2, F3, F4, T> {
    fun map(from1: F1, from2: F2, from3: F3, from4: F4): T

    /**
     * from2 to from4 are passed unchanged to every element of from1.
     */
    fun map(from1: List<F1>, from2: F2, from3: F3, from4: F4): List<T> = from1.map { map(it, from2, from3, from4) }

    fun map(from1: List<F1>, from2: List<F2>, from3: List<F3>, from4: List<F4>): List<T> = from1.mapIndexed { index, from ->
        map(from, from2[index], from3[index], from4[index])
    }
}
