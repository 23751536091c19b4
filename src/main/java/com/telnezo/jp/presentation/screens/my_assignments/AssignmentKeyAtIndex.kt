/*
 * Maps a list index to a key by applying the per-assignment key function to items[index];
 * out-of-range indices throw.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.domain.models.my_assignment.MyAssignment

private class AssignmentKeyAtIndex(
    private val key: (myAssignment: MyAssignment) -> Any,
    private val items: List<MyAssignment>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
