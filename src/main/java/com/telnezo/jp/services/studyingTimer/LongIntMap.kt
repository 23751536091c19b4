/*
 * A TreeMap from Long keys to Int values that caps each stored value at MAX_VALUE (3600) on put,
 * so put(k, 5000) stores 3600.
 */
package com.telnezo.jp.services.studyingTimer

import java.util.TreeMap

class LongIntMap : TreeMap<Long, Int>() {

    override fun put(key: Long, value: Int): Int? {
        val correctValue = correct(value)

        var overwrittenValue: Int? = null

        when {
            // For an existing key the old value is replaced but not returned, so this branch
            // yields null.
            this.containsKey(key) -> super.put(key, correctValue)

            else -> overwrittenValue = super.put(key, correctValue)
        }

        return overwrittenValue
    }

    private fun correct(value: Int): Int = when {
        value > MAX_VALUE -> MAX_VALUE
        else -> value
    }
    companion object {
        const val MAX_VALUE = 3600
    }
}
