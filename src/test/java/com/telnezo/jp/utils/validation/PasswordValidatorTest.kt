/*
 * Checks that PasswordValidator returns null for an acceptable password and otherwise the message
 * of a failing rule.
 */
package com.telnezo.jp.utils.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordValidatorTest {
    private val validator = PasswordValidator()

    @Test
    fun passwordRulesGiveTheFirstFailingRulesMessage() {
        assertNull(validator.getErrorMessage("abcdefghij"))
        assertEquals("Your password is too short. Please use a longer password.", validator.getErrorMessage("abc"))
        assertEquals("The password cannot contain spaces.", validator.getErrorMessage("abcde fghij"))
        // A non-ASCII character gives the generic message, not a specific one.
        assertEquals("Please choose a password.", validator.getErrorMessage("abcdefghij\u00e9"))
    }
}
