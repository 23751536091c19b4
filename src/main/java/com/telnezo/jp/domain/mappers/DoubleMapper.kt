/*
 * Converts F1 to T with one shared F2, singly or list-wise.
 */
package com.telnezo.jp.domain.mappers

interface DoubleMapper<F1, F2, T> {
  fun map(input: F1, extra: F2): T
  fun mapAll(inputs: List<F1>, extra: F2): List<T>
}
