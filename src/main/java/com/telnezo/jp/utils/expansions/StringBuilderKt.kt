/*
 * Inclusive ranges: range 2..4 calls replace(2, 5).
 */
package com.telnezo.jp.utils.expansions

import kotlin.ranges.IntRange

public fun StringBuilder.replaceRange(range: IntRange, replacement: String) {
    replace(range.start, range.endInclusive + 1, replacement)
}
