/*
 * Feature-access checks, each answered as a Boolean by an implementation such as InnPermissions.
 */
package com.telnezo.jp.core.domain.account

interface Permissions {
    fun isMyAssessmentsAvailable(): Boolean

    fun isMyTeacherAvailable(): Boolean

    fun isWordBankAvailable(): Boolean
}
