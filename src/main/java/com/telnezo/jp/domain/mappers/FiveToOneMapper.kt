/*
 * Converts F1 to T with four extra inputs; mapAll takes one set for a whole list.
 */
package com.telnezo.jp.domain.mappers

interface FiveToOneMapper<F1, F2, F3, F4, F5, T> {
  fun map(input: F1, extra1: F2, extra2: F3, extra3: F4, extra4: F5): T
  fun mapAll(inputs: List<F1>, extra1: F2, extra2: F3, extra3: F4, extra4: F5): List<T>
}
