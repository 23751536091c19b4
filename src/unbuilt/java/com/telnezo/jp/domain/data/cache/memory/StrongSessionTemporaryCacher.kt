package com.telnezo.jp.domain.data.cache.memory

import android.support.v4.widget.EdgeEffectCompat

class StrongSessionTemporaryCacher<T>(
    private val storageTime: Int
) : Cacher<T> {

    private var value: T? = null
    /**
     * Null until the first set(); get() then returns whatever value holds.
     */
    private var timestamp: Int? = null

    override fun set(value: T) {
        timestamp = EdgeEffectCompat.L(System.currentTimeMillis())
        this.value = value
    }

    override fun get(): T? {
        timestamp?.let {
            val diff = (EdgeEffectCompat.L(System.currentTimeMillis()) - it)

            // Expiry is checked only on read; a stale value stays held until the next get().
            if (diff > storageTime) {
                value = null
            }
        }

        return value
    }

    /**
     * timestamp is kept, so a later set() restarts the expiry window.
     */
    override fun clear() {
        value = null
    }
}
