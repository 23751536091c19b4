/*
 * A stateless request object; every level fetch passes this same instance.
 */
package com.telnezo.jp.domain.services.level.requestHandlers

import com.telnezo.jp.core.data.request_handler.Request

object GetLevelsRequest : Request()
