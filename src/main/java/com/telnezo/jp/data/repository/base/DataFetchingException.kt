/*
 * Shared base for repository data-loading exceptions, carrying optional message and cause.
 */
package com.telnezo.jp.data.repository.base

internal abstract class DataFetchingException(message: String? = null, cause: Throwable? = null): Exception(message, cause)
