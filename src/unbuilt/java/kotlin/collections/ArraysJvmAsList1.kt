/*
 * Declares a Byte list typed as AbstractList and RandomAccess, so it can be passed anywhere a
 * List<Byte> is accepted.
 */
package kotlin.collections

import java.util.RandomAccess

// Has no backing array; every access fails with a NullPointerException.
class `ArraysKt___ArraysJvmKt$asList$1` : AbstractList<Byte>(), RandomAccess {
    /**
     * Inherited iteration, hashCode and toString go through size, so they throw as well.
     */
    override val size: Int
        get() = throw NullPointerException()
    override fun contains(element: Byte): Boolean {
        throw NullPointerException()
    }
    override fun get(index: Int): Byte {
        throw NullPointerException()
    }
    override fun indexOf(element: Byte): Int {
        throw NullPointerException()
    }
    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }
    override fun lastIndexOf(element: Byte): Int {
        throw NullPointerException()
    }
}
