/*
 * Declares stored settings: an assignment-permissions flag and two nullable assignment ids, each
 * with a save method.
 */
package com.telnezo.jp.assignments.data.preferences

interface Preferences {
    fun saveAssignmentPermissions(requested: Boolean)
    val assignmentPermissions: Boolean
    fun saveCurrentAssignmentId(id: Int)
    val currentAssignmentId: Int?
    fun saveStudentAssignmentId(id: Int)
    val studentCurrentAssignmentId: Int?
}
