package com.telnezo.jp.domain.services.pathways

import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.core.data.networking.InternetConnectionService
import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import retrofit2.Response

/**
 * The state of a network call for the screens: loading, success with data, or error.
 */
data class Resource<out T>(
    val status: Int,
    val data: T?,
    val message: String?,
    val error: Throwable?
) {
    companion object {
        const val SUCCESS = 1000
        const val LOADING = 1001
        const val ERROR = 1002

        fun <T> success(data: T): Resource<T> = Resource(SUCCESS, data, null, null)

        fun <T> error(message: String, error: Throwable? = null): Resource<T> =
            Resource(ERROR, null, message, error)

        fun <T> loading(data: T?): Resource<T> = Resource(LOADING, data, null, null)
    }
}

/** An empty callback for any argument. */
val EMPTY_2: (Any?) -> Unit = {}

fun <T> Throwable.toErrorResource(): Resource<T> = Resource.error(message ?: javaClass.name, this)

/** The body of a successful response; a failed call or response gives a failure. */
suspend fun <T> Deferred<Response<T>>.awaitResult(): Result<T> = runCatching {
    val response = await()
    val body = response.body()
    if (!response.isSuccessful || body == null) throw HttpException(response)
    body
}

/** Runs the call the block sets as client and reports it as a Resource. */
fun <R, D> networkCall(
    internetConnectionService: InternetConnectionService,
    block: CallHandler<R, D>.() -> Unit
): MutableLiveData<Resource<D>> =
    CallHandler<R, D>(internetConnectionService).apply(block).makeCall()
