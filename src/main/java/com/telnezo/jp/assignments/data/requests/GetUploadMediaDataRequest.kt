/*
 * Carries the MIME type for which upload data is requested.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.core.data.request_handler.Request

data class GetUploadMediaDataRequest(val mimeType: String) : Request()
