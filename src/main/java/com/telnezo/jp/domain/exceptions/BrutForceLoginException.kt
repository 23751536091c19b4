/*
 * Exception subclass whose optional message defaults to null, adding no fields.
 */
package com.telnezo.jp.domain.exceptions

class BrutForceLoginException(message: String? = null) : Exception(message)
