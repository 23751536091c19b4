/*
 * Gson-mapped batch of assignment changes: assignments come from the "Assignments" key, and
 * integer entries to remove come from "AssignmentsDelete".
 */
package com.telnezo.jp.data.response

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

data class MyAssignmentsUpdate(
    @SerializedName("Assignments")
    val assignments: List<MyAssignment>,
    @SerializedName("AssignmentsDelete")
    val assignmentsDelete: List<Int>
) {
    companion object {
        /**
         * One shared instance with both lists empty.
         */
        val Empty = MyAssignmentsUpdate(emptyList(), emptyList())
    }
}
