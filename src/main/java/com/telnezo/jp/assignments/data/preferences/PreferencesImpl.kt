/*
 * Keeps assignment ids and a permission flag in a private SharedPreferences file, one set of
 * values per account login and language. Every read and write goes through buildFieldName, so each
 * value belongs to the current account and language. Integer reads turn the -1 default into null,
 * boolean reads default to false, and writes use apply.
 */
package com.telnezo.jp.assignments.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class PreferencesImpl(
    context: Context,
    private val account: Account,
    private val language: Language
) : Preferences {

    companion object {
        const val SHARED_PREFERENCES_NAME = "assignments_preferences"
        const val CURRENT_ASSIGNMENT_ID = "current_assignment_id"
        const val STUDENT_ASSIGNMENT_ID = "student_assignment_id"
        const val ASSIGNMENT_PERMISSIONS = "assignment_permissions"
    }

    private val sharedPreferences = context.getSharedPreferences(
        SHARED_PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * For login u1, CURRENT_ASSIGNMENT_ID becomes "current_assignment_id_u1_" followed by the
     * language name, so another login or language reads its own value.
     */
    private fun buildFieldName(field: String) = "${field}_${account.login}_${language.name}"

    override val currentAssignmentId get() = getInt(CURRENT_ASSIGNMENT_ID)
    override val studentCurrentAssignmentId get() = getInt(STUDENT_ASSIGNMENT_ID)
    override val assignmentPermissions get() = getBoolean(ASSIGNMENT_PERMISSIONS)

    /**
     * -1 marks a missing value, so an id explicitly saved as -1 also reads back as null.
     */
    private fun getInt(field: String): Int? {
        return with(sharedPreferences.getInt(buildFieldName(field), -1)) {
            if (this == -1) null else this
        }
    }

    /**
     * A flag never saved for this login and language reads as false.
     */
    private fun getBoolean(field: String): Boolean {
        return sharedPreferences.getBoolean(buildFieldName(field), false)
    }

    override fun saveCurrentAssignmentId(id: Int) {
        save(CURRENT_ASSIGNMENT_ID, id)
    }

    override fun saveStudentAssignmentId(id: Int) {
        save(STUDENT_ASSIGNMENT_ID, id)
    }

    override fun saveAssignmentPermissions(requested: Boolean) {
        save(ASSIGNMENT_PERMISSIONS, requested)
    }

    /**
     * apply updates the in-memory map at once, so the next read sees the value, and writes to disk
     * in the background.
     */
    private fun save(field: String, value: Int) {
        sharedPreferences
            .edit()
            .putInt(buildFieldName(field), value)
            .apply()
    }

    private fun save(field: String, value: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(buildFieldName(field), value)
            .apply()
    }
}
