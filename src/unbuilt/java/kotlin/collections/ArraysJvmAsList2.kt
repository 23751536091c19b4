/*
 * Declares a Short list typed as AbstractList and RandomAccess, so it can be passed anywhere a
 * List<Short> is accepted.
 */
package kotlin.collections

import java.util.RandomAccess

// Has no backing array; every access fails with a NullPointerException.
class `ArraysKt___ArraysJvmKt$asList$2` : AbstractList<Short>(), RandomAccess {
    /**
     * Inherited iteration, hashCode and toString call size, so they throw as well.
     */
    override val size: Int
        get() = throw NullPointerException()
    override fun contains(element: Short): Boolean {
        throw NullPointerException()
    }
    override fun get(index: Int): Short {
        throw NullPointerException()
    }
    override fun indexOf(element: Short): Int {
        throw NullPointerException()
    }
    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }
    override fun lastIndexOf(element: Short): Int {
        throw NullPointerException()
    }
}
