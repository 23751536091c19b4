/*
 * Presents an IntArray as a read-only List<Int>; each query is forwarded to the matching array
 * function, so later writes to the array show through the list.
 */
package kotlin.collections

import java.util.RandomAccess

class `ArraysKt___ArraysJvmKt$asList$3`(
    val array: IntArray
) : AbstractList<Int>(), RandomAccess {
    override val size: Int
        get() = array.size
    override fun contains(element: Int): Boolean {
        return array.contains(element)
    }
    override fun get(index: Int): Int {
        // Out-of-range indexes throw the array's ArrayIndexOutOfBoundsException.
        return array[index]
    }
    override fun indexOf(element: Int): Int {
        return array.indexOf(element)
    }
    override fun isEmpty(): Boolean {
        return array.isEmpty()
    }
    override fun lastIndexOf(element: Int): Int {
        return array.lastIndexOf(element)
    }
}
