package com.telnezo.jp.utils

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Open properties let a subclass substitute other contexts; each is resolved lazily on first read.
 */
open class CoroutineDispatchers {
  private val mainLazy: Lazy<CoroutineContext> = lazy { Dispatchers.Main }
  private val ioLazy: Lazy<CoroutineContext> = lazy { Dispatchers.IO }

  open val Main: CoroutineContext get() = mainLazy.value
  open val IO: CoroutineContext get() = ioLazy.value
  @get:JvmName("mainContext") val main: CoroutineContext get() = Main
  @get:JvmName("ioContext") val io: CoroutineContext get() = IO

}
