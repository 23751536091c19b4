package com.telnezo.jp.presentation.screens.login

import com.telnezo.jp.presentation.screens.login.layouts.verifyPassword
import org.junit.Assert.assertEquals
import org.junit.Test

/** The set-password step of sign-up: what blocks moving on to the level step. */
class SignUpStepsTest {

    @Test
    fun passwordStepChecksLengthThenMatch() {
        assertEquals("Your password should be at least 10 symbols length", verifyPassword("short", "short"))
        // Length is checked before the match, on the first entry only.
        assertEquals("Your password should be at least 10 symbols length", verifyPassword("123456789", "1234567890"))
        assertEquals("Your passwords do not match", verifyPassword("1234567890", "1234567891"))
        assertEquals("", verifyPassword("1234567890", "1234567890"))
    }
}
