/*
 * A single shared request object with no data, which AppCampaignRequestHandler handles.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.core.data.request_handler.Request

object GetAppCampaignRequest: Request()
