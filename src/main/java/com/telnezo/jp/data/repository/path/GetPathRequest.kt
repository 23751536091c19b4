/*
 * Carries the id of the path to load through a handler.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.request_handler.Request

data class GetPathRequest(val pathId: Int): Request()
