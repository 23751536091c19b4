/*
 * Names a playlist fetch by one integer path value.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.request_handler.Request

data class GetPlaylistRequest(
    val path: Int
) : Request()
