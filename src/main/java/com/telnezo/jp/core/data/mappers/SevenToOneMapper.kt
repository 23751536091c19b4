/*
 * Combines seven inputs into one T; list overloads delegate to the single-item map for each
 * element of from1.
 */
package com.telnezo.jp.core.data.mappers

interface SevenToOneMapper<F1, F2, F3, F4, F5, F6, F7, T> {
    fun map(from1: F1, from2: F2, from3: F3, from4: F4, from5: F5, from6: F6, from7: F7): T

    fun map(from1: List<F1>, from2: F2, from3: F3, from4: F4, from5: F5, from6: F6, from7: F7): List<T> =
        from1.map { map(it, from2, from3, from4, from5, from6, from7) }

    /**
     * Example: a three-item from1 reads indexes 0 to 2 of every other list; an empty from1 returns
     * an empty list without reading them.
     */
    fun map(
        from1: List<F1>, from2: List<F2>, from3: List<F3>, from4: List<F4>, from5: List<F5>,
        from6: List<F6>, from7: List<F7>
    ): List<T> = from1.mapIndexed { index, from ->
        map(from, from2[index], from3[index], from4[index], from5[index], from6[index], from7[index])
    }
}
