/*
 * Request for the my-assignments list, with a member id that defaults to null.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.request_handler.Request

data class GetMyAssignmentsRequest(val memberId: String? = null) : Request()
