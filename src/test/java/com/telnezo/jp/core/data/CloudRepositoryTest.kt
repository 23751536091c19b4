/*
 * Checks how CloudRepository's makeRequest turns a Retrofit Response into its data, or into one
 * subtype of CloudRepository.Error for each kind of failure. An anonymous object supplies the
 * interface's own makeRequest, a stub connection reports a fixed online flag, and the failure
 * helper runs a request that must throw and returns the caught error so each case can check its
 * subtype.
 */
package com.telnezo.jp.core.data

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.domain.data.network.responses.LoginResponse
import com.telnezo.jp.domain.data.network.responses.MarkCompleteResponse
import com.telnezo.jp.domain.models.session.Login
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Response

class CloudRepositoryTest {

    /**
     * internetAvailabilityChanges emits only the flag's value at the moment it is called, so later
     * changes to online are not emitted.
     */
    private class Connection(var online: Boolean) : InternetConnectionService {
        override fun isInternetAvailable() = online
        override fun internetAvailabilityChanges(): Observable<Boolean> = Observable.just(online)
    }

    private val repository = object : CloudRepository {}

    /**
     * Only CloudRepository.Error is caught: any other exception, or the AssertionError from fail
     * when nothing is thrown, fails the test. Assert.fail is a Java void method, so the throw
     * after it gives the try branch the type Nothing and lets the expression be a Throwable.
     */
    private fun <T, D : DataResponse<T>> failure(online: Boolean = true, block: () -> Response<D>): Throwable =
        try {
            runBlocking { repository.makeRequest(Connection(online)) { block() } }
            fail("makeRequest should have thrown")
            throw IllegalStateException()
        } catch (e: CloudRepository.Error) {
            e
        }

    @Test
    fun makeRequestReturnsTheDataOfASuccessfulResponse() {
        val data = runBlocking {
            repository.makeRequest(Connection(true)) {
                Response.success(MarkCompleteResponse(MarkCompleteResponse.Data(true)))
            }
        }
        assertEquals(true, data)
    }

    @Test
    fun everyFailureBecomesItsOwnError() {
        var called = false
        // The test expects the offline check to come before the request: the error is
        // InternetConnectionException and called stays false.
        assertTrue(failure<Boolean, MarkCompleteResponse>(online = false) {
            called = true
            Response.success(MarkCompleteResponse(MarkCompleteResponse.Data(true)))
        } is CloudRepository.InternetConnectionException)
        assertEquals(false, called)

        val apiError = failure<Boolean, MarkCompleteResponse> {
            Response.error(401, "key not recognized".toResponseBody())
        }
        // A non-2xx response keeps its HTTP status as errorCode, 401 here.
        assertEquals(401, (apiError as CloudRepository.ApiRequestException).errorCode)

        // An IOException thrown while loading becomes ErrorWhileLoadingData, a successful response
        // with null data becomes NoDataInResponseException, and a LoginResponse with a non-empty
        // error list becomes ResponseHasErrorsException even though its Login data is present.
        assertTrue(failure<Boolean, MarkCompleteResponse> { throw java.io.IOException("reset") }
            is CloudRepository.ErrorWhileLoadingData)
        assertTrue(failure<Boolean, MarkCompleteResponse> { Response.success(MarkCompleteResponse(null)) }
            is CloudRepository.NoDataInResponseException)
        assertTrue(failure<Login, LoginResponse> { Response.success(LoginResponse(Login(), listOf("wrong password"))) }
            is CloudRepository.ResponseHasErrorsException)
    }
}
