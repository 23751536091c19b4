/*
 * Converts F1 to T with two extra inputs, singly or for a list.
 */
package com.telnezo.jp.domain.mappers

interface TripleMapper<F1, F2, F3, T> {
  fun mapAll(inputs: List<F1>, extra1: F2, extra2: F3): List<T>
  fun map(input: F1, extra1: F2, extra2: F3): T
}
