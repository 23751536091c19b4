/*
 * Carries only the id of the downloaded path to refresh.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.request_handler.Request

class RefreshDownloadedPathRequest(val pathId: Int) : Request()
