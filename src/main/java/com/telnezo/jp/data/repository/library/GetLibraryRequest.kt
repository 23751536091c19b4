/*
 * Request for the library, filtered by mode; mode defaults to "Classic".
 */
package com.telnezo.jp.data.repository.library

import com.telnezo.jp.core.data.request_handler.Request

data class GetLibraryRequest(
    val mode: String = "Classic"
): Request()
