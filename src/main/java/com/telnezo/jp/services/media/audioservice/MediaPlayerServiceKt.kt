/*
 * Intent extra keys for a path's name and its id.
 */
@file:JvmName("MediaPlayerServiceKt")

package com.telnezo.jp.services.media.audioservice

const val PATH_NAME_EXTRA: String = "com.telnezo.jp.path_name"
const val PATH_ID_EXTRA: String = "com.telnezo.jp.path_id"
