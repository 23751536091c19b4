/*
 * Converts F1 to T with six extra inputs; no list variant exists.
 */
package com.telnezo.jp.domain.mappers

interface SevenToOneMapper<F1, F2, F3, F4, F5, F6, F7, T> {
  fun map(
    input: F1,
    extra1: F2,
    extra2: F3,
    extra3: F4,
    extra4: F5,
    extra5: F6,
    extra6: F7
  ): T
}
