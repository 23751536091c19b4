@file:JvmName("ParallelsKt")

package com.telnezo.jp.utils

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

// By resolving each mapping async, we can preserve order and also dispatch all the coroutines at the same time
infix fun <A, B> List<A>.pmap(f: suspend (A) -> B): List<B> =
    runBlocking {
        // Blocks the calling thread until every result is ready. The first failing f cancels the
        // rest and rethrows.
        map { async { f(it) } }.map { it.await() }
    }
