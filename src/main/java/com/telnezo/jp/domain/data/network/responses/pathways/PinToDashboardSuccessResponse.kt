/*
 * Wraps a success flag for pinning to the dashboard, read from data.success, with an optional list
 * of error strings.
 */
package com.telnezo.jp.domain.data.network.responses.pathways

import com.telnezo.jp.core.data.DataResponse

data class PinToDashboardSuccessResponse(
    val data: IsSuccess?,
    val errors: List<String>? = null
) : DataResponse<Boolean> {
    /**
     * Yields null when data is absent, so callers get no Boolean at all rather than false.
     */
    override fun retrieveData() = data?.success

    data class IsSuccess(
        val success: Boolean
    )

    companion object {
        /**
         * Builds a response locally from a plain Boolean, leaving errors null.
         */
        fun fromBoolean(isSuccess: Boolean): PinToDashboardSuccessResponse {
            return PinToDashboardSuccessResponse(IsSuccess(isSuccess))
        }
    }
}
