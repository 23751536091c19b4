package com.telnezo.jp.domain.exceptions

/**
 * Package-local TimeoutException, distinct from java.util.concurrent's class, with an optional
 * message.
 */
class TimeoutException(message: String? = null) : Exception(message)
