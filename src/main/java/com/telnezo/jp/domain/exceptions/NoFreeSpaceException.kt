package com.telnezo.jp.domain.exceptions

/**
 * Exception carrying an optional message plus nullable required-memory and free-memory Long
 * figures.
 */
class NoFreeSpaceException(message: String? = null, val memoryRequired: Long? = null, val freeMemory: Long? = null) : Exception(message)
