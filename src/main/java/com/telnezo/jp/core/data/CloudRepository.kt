package com.telnezo.jp.core.data

import com.telnezo.jp.core.data.networking.InternetConnectionService
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Remote fetch contract; every failure of makeRequest surfaces as a subclass of Error.
 */
interface CloudRepository {
    abstract class Error(m: String?, cause: Throwable? = null) : DataFetchingException(m, cause)

    class ApiRequestException(m: String, val errorCode: Int) : Error("$m. Error code: $errorCode")

    class ResponseHasErrorsException(listExceptions: List<String>) :
        Error(listExceptions.joinToString { it + "\n" })

    class ErrorWhileLoadingData(m: String, cause: Throwable?) : Error(m, cause)

    class NoDataInResponseException(m: String? = null) : Error(m)

    class UnknownException : Error(null)

    class InternetConnectionException : Error(null)

    /**
     * Loads data from the server; throws [Error] when offline, when the call fails, when the
     * response is not successful, holds no body or data, or lists errors.
     */
    suspend fun <T, D : DataResponse<T>> makeRequest(
        connectionService: InternetConnectionService,
        block: suspend () -> Response<D>
    ): T {
        if (!connectionService.isInternetAvailable()) {
            throw InternetConnectionException()
        }

        val response: Response<D> = try {
            block()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            throw ErrorWhileLoadingData(
                "Error while trying to download data from the server\n" +
                        "${e.javaClass.name}: ${e.message}", e
            )
        }

        if (!response.isSuccessful) {
            throw ApiRequestException(response.message(), response.code())
        }

        val responseData = response.body()
            ?: throw NoDataInResponseException("Response doesn't contains body.")
        // The server's errors come first: a refusal (e.g. a wrong password) carries them with no data.
        if (responseData.isThereErrors()) {
            throw ResponseHasErrorsException(responseData.retrieveErrors())
        }
        val data = responseData.retrieveData()
            ?: throw NoDataInResponseException("Response doesn't contains data.")

        return data
    }
}
