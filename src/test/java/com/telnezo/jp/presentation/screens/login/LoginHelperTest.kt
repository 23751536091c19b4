/*
 * Feeds exceptions straight into LoginHelper.validateLoginErrors with the application's resources
 * and compares the string it returns, with no screen involved. The cases cover a typed connection
 * failure, server messages told apart by a phrase they contain, and exceptions with neither a
 * known type nor a known phrase.
 */
package com.telnezo.jp.presentation.screens.login

import com.telnezo.jp.R
import com.telnezo.jp.core.data.CloudRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in error mapping: the text the sign-in and sign-up screens show for a failed login. */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {

    private val res = RuntimeEnvironment.getApplication().resources

    private fun shown(error: Throwable) = LoginHelper.validateLoginErrors(error, res)

    @Test
    fun connectionFailureIsMatchedByType() {
        assertEquals(
            res.getString(R.string.error_no_internet_connection),
            shown(CloudRepository.InternetConnectionException())
        )
    }

    @Test
    fun serverMessagesAreMatchedByPhrase() {
        // A server error list and a plain exception message give the same text; "Invalid LOGIN"
        // matching shows that case is ignored.
        assertEquals("invalid login", shown(CloudRepository.ResponseHasErrorsException(listOf("Invalid LOGIN or password"))))
        assertEquals("invalid login", shown(Exception("password is empty")))
        assertEquals(res.getString(R.string.internal_server_error), shown(Exception("Internal Server Error")))
        assertEquals(res.getString(R.string.pleases_wait_error), shown(Exception("Too many requests")))
    }

    @Test
    fun unknownOrMissingMessageFallsBack() {
        val unknown = res.getString(R.string.error_unknown_error_occurred)
        assertEquals(unknown, shown(CloudRepository.UnknownException()))
        // A 404 whose message holds no known phrase falls back to the same text as the untyped
        // unknown error.
        assertEquals(unknown, shown(CloudRepository.ApiRequestException("Not found", 404)))
    }
}
