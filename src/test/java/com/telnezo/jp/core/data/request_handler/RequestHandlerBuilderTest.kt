/*
 * Exercises the wrappers built from a RequestHandler: a cache-first handler, a handler that
 * answers from the cache and then refreshes it, and a storable handler that keeps failed requests.
 * Origin counts its calls and throws when its result is null, standing in for an unreachable
 * server, while MemoryCache holds one value for every request. The refresh tests give the
 * background load time to finish with yield, and guard with withTimeout so that a handler waiting
 * on the load fails instead of hanging.
 */
package com.telnezo.jp.core.data.request_handler

import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestHandlerBuilderTest {

    private class Get : Request()

    /**
     * A null result makes handle throw IllegalStateException, which the tests use as the failing
     * origin.
     */
    private class Origin(var result: String?) : RequestHandler<Get, String> {
        var calls = 0
        override suspend fun handle(request: Get): String {
            calls++
            return result ?: throw IllegalStateException("offline")
        }
    }

    /**
     * get ignores the request, so every Get shares one slot, and clear sets it to null, which the
     * handlers see as a miss.
     */
    private class MemoryCache(var value: String? = null) : Cache<Get, String> {
        override suspend fun save(data: String) { value = data }
        override suspend fun get(request: Get): String? = value
        override fun clear() { value = null }
    }

    @Test
    fun cacheFirstAsksTheOriginOnlyOnAMissAndKeepsItsAnswer() = runBlocking {
        val origin = Origin("fresh")
        val cache = MemoryCache()
        // The first handle misses because value is null, so it calls the origin and saves "fresh";
        // the second is a hit, so the changed origin result is never read and calls stays 1.
        val handler = origin.builder(cache).cacheFirst().build()
        assertEquals("fresh", handler.handle(Get()))
        assertEquals("fresh", cache.value)
        origin.result = "newer"
        assertEquals("fresh", handler.handle(Get()))
        assertEquals(1, origin.calls)
    }

    @Test
    fun cachedAnswerIsGivenWhileAFreshOneIsLoadedForNextTime() = runBlocking {
        val origin = Origin("new")
        val cache = MemoryCache("old")
        // With "old" cached, handle answers "old" at once and the load started alongside it saves
        // "new" for the next call.
        val handler = origin.builder(cache).cacheFirstThenLoadFreshForNextTime().build()
        assertEquals("old", handler.handle(Get()))
        yield() // the fresh load runs after the cached answer is returned
        assertEquals("new", cache.value)
        // With the origin now failing, a hit still answers "new", so a failed refresh does not
        // reach the caller; after clear there is no cached answer and the origin's exception is
        // thrown.
        origin.result = null
        assertEquals("new", handler.handle(Get()))
        cache.clear()
        assertTrue(runCatching { handler.handle(Get()) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun theCachedAnswerDoesNotWaitForASlowFreshLoad() = runBlocking {
        // release keeps the origin suspended until it is completed, so handle can only return
        // within the timeout if it does not wait for the load.
        val release = CompletableDeferred<Unit>()
        val slowOrigin = object : RequestHandler<Get, String> {
            override suspend fun handle(request: Get): String { release.await(); return "new" }
        }
        val cache = MemoryCache("old")
        val handler = slowOrigin.builder(cache).cacheFirstThenLoadFreshForNextTime().build()
        assertEquals("old", withTimeout(2_000) { handler.handle(Get()) })
        release.complete(Unit)
        // Polls until the released load has saved its answer, bounded by the same timeout.
        withTimeout(2_000) { while (cache.value != "new") yield() }
    }

    @Test
    fun aFailedStorableRequestIsKeptForLaterAndStillFails() = runBlocking {
        val saved = mutableListOf<Request>()
        // Stores saved requests in a list; all returns nothing, so no stored request is replayed
        // here.
        val storage = object : UnsuccessfulRequestsStorage {
            override fun <R : Request> all(requestClass: Class<R>): List<R> = emptyList()
            override fun delete(request: Request) { saved.remove(request) }
            override fun save(request: Request) { saved.add(request) }
        }
        val request = Get()
        // The storable wrapper must still throw, and must save the same request instance exactly
        // once.
        val result = runCatching { Origin(null).storable(storage).handle(request) }
        assertTrue(result.isFailure)
        assertEquals(listOf<Request>(request), saved)
    }
}
