/*
 * Abstract base for data-fetching failures; message and cause are both optional.
 */
package com.telnezo.jp.core.data

abstract class DataFetchingException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
