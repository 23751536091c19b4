package com.telnezo.jp.utils.expansions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the block on the main thread and returns its result. */
suspend fun <T> ui(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
