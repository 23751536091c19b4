/*
 * Gson-mapped image upload reply with original and resized URLs, each null when absent.
 */
package com.telnezo.jp.services.myTeacher.models

import com.google.gson.annotations.SerializedName

data class PostImageResponse(
        @SerializedName("url_original")
        var urlOriginal: String? = null,
        @SerializedName("url_resized")
        var urlResized: String? = null
)
