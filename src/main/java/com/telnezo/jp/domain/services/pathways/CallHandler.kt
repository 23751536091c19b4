/*
 * Turns a deferred Retrofit response into a Resource, either as LiveData that moves from loading
 * to success or error, or as a suspending result. Assign client before either call. Both paths
 * check connectivity, await client, cast the result to DataResponse and unwrap its data, and turn
 * any throwable into an error Resource.
 */
package com.telnezo.jp.domain.services.pathways

import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.domain.exceptions.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class CallHandler<R, D>(
    val internetConnectionService: InternetConnectionService,
    val onSucces: (D) -> Unit = EMPTY_2
) {

    /**
     * Reading this before it is assigned throws inside the try blocks, so the caller gets an error
     * Resource rather than a crash.
     */
    lateinit var client: Deferred<Response<R>>

    fun makeCall(): MutableLiveData<Resource<D>> {
        val result = MutableLiveData<Resource<D>>()

        // setValue is synchronous and LiveData requires the main thread for it, so makeCall must
        // be called from there.
        result.value = Resource.loading(null)
        GlobalScope.launch {
            if (!internetConnectionService.isInternetAvailable()) {
                withContext(Dispatchers.Main) {
                    result.postValue(Resource.error("No network available", TimeoutException()))
                }
                return@launch
            }

            try {
                val response = client.awaitResult().getOrThrow() as DataResponse<D>
                withContext(Dispatchers.Main) {
                    val data = response.retrieveData() as D
                    // The callback runs on the main dispatcher before success is posted.
                    onSucces.invoke(data)
                    result.postValue(Resource.success(data))
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    result.postValue(e.toErrorResource())
                }
            }
        }

        return result
    }

    /**
     * This method's own D shadows the class's D, and onSucces is never invoked on this path.
     */
    suspend fun <D> makeSuspendingCall(): Resource<D> = coroutineScope {
        async<Resource<D>> {
            if (!internetConnectionService.isInternetAvailable()) {
                return@async Resource.error("No network available", TimeoutException())
            }

            try {
                val response = client.awaitResult().getOrThrow() as DataResponse<D>
                Resource.success(response.retrieveData() as D)
            } catch (e: Throwable) {
                e.toErrorResource()
            }
        }.await()
    }
}
