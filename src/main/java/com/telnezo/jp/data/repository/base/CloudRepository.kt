package com.telnezo.jp.data.repository.base

import com.telnezo.jp.domain.services.internet.InternetConnectionService
import com.telnezo.jp.domain.services.pathways.DataResponse
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Remote fetch contract; every failure of fetchData surfaces as a subclass of Error.
 */
internal interface CloudRepository {
    abstract class Error(m: String?, cause: Throwable? = null) : DataFetchingException(m, cause)

    class ApiRequestException(m: String, errorCode: Int): Error("$m. Error code: $errorCode")

    /**
     * Each entry gets a trailing newline and joinToString still adds ", ", so ["a", "b"] becomes
     * "a\n, b\n".
     */
    class ResponseHasErrorsException(listExceptions: List<String>) :
                    Error(listExceptions.joinToString { it + "\n" })

    class ErrorWhileLoadingData(m: String, cause: Throwable?) : Error(m, cause)

    class NoDataInResponseException(m: String? = null) : Error(m)

    class UnknownException : Error(null)

    class InternetConnectionException : Error(null)

    /**
     * Try to load data from the server and if any condition will be broken throws [Error].
     */
    suspend fun <T, D : DataResponse<T>> fetchData(
        connectionService: InternetConnectionService,
        block: suspend () -> Response<D>
    ) : T {

        // Checked first, so block is never invoked while offline.
        if (!connectionService.isConnected()) {
            // no network connection.
            throw InternetConnectionException()
        }

        val response: Response<D> = try {
            // return response from api
            block()

        } catch (e: Exception) {
            // Rethrown unwrapped so coroutine cancellation still propagates instead of becoming a
            // loading error.
            if (e is CancellationException) throw e
            // some other exception during fetching data from api
            throw ErrorWhileLoadingData("Error while trying to download data from the server\n" +
                    "${e.javaClass.name}: ${e.message}", e)
        }

        if (!response.isSuccessful) {
            // response is not suitable for our needs
            throw ApiRequestException(response.message(), response.code())
        }

        val responseData = response.body()
            ?: // setup error description and throw new exception
            throw NoDataInResponseException("Response doesn't contains body.")
        // catch data from response
        val data = responseData.retrieveData()
            ?: // response contains no data
            throw NoDataInResponseException("Response doesn't contains data.")


        // Checked only after data is present; a response with errors but no data throws
        // NoDataInResponseException instead.
        if (responseData.isThereErrors()) {
            val errors = responseData.retrieveErrors()
            throw ResponseHasErrorsException(errors)
        }

        return data
    }
}
