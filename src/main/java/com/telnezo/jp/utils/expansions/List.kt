/*
 * Walks lists while skipping their first or last element, and builds a JSON array string from
 * integers.
 */
package com.telnezo.jp.utils.expansions

fun <T> List<T>.forEachExceptFirst(action: (T) -> Unit) {
    if (size < 2) return
    for (i in 1 until size) {
        action(get(i))
    }
}

fun <T> List<T>.forEachExceptLast(action: (T) -> Unit) {
    if (size < 2) return
    for (i in 0 until size - 1) {
        action(get(i))
    }
}

fun List<Int>.toJSONArray(): String {
    if (isEmpty()) return "[]"
    val builder = StringBuilder("[")
    for (i in 0 until size - 1) {
        builder.append(get(i).toString() + ",")
    }
    // The last element goes in without a trailing comma, so [1, 2] yields "[1,2]".
    return builder.append(last()).append("]").toString()
}
