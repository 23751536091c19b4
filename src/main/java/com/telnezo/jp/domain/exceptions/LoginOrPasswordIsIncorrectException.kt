package com.telnezo.jp.domain.exceptions

/**
 * Plain Exception subclass whose message is optional and defaults to null.
 */
class LoginOrPasswordIsIncorrectException(message: String? = null) : Exception(message)
