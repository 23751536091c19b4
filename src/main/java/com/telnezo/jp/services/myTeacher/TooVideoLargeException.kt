package com.telnezo.jp.services.myTeacher

/**
 * A picked video is larger than the chat accepts.
 */
class TooVideoLargeException(message: String? = null) : Exception(message)
