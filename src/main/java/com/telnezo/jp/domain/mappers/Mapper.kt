/*
 * Converts F to T, for one value or a whole list.
 */
package com.telnezo.jp.domain.mappers

interface Mapper<F, T> {
  fun map(input: F): T
  fun mapAll(inputs: List<F>): List<T>
}
