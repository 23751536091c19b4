package com.telnezo.jp.services.myTeacher

/**
 * The tutor chat was asked for data before login gave access to it.
 */
class NoAccessException(message: String = "No access to the tutor chat") : Exception(message)
