/*
 * Carries a level-change reply and exposes its nested success flag as the DataResponse data.
 */
package com.telnezo.jp.domain.data.network.responses.levels

import com.telnezo.jp.core.data.DataResponse

data class ChangeLevelSuccessResponse(
    val data: IsSuccess?,
    val errors: List<String>? = null
    ): DataResponse<Boolean> {

    override fun retrieveData(): Boolean? {
        // Null when data is absent.
        return data?.success
    }

    data class IsSuccess(
        val success: Boolean,
    )
}
