/*
 * A request carrying the level string to send when the user's level changes.
 */
package com.telnezo.jp.domain.services.level.requestHandlers

import com.telnezo.jp.core.data.request_handler.Request

class ChangeLevelRequest(val newLevel: String) : Request()
