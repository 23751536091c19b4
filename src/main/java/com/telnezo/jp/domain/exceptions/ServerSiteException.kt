package com.telnezo.jp.domain.exceptions

/**
 * Exception subclass requiring a non-null message, with no extra fields.
 */
class ServerSiteException(message: String) : Exception(message)
