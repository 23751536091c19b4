/*
 * Adds an extension that adapts any RequestHandler into a FlowableRequestHandler by wrapping it in
 * ToFlowableRequestHandler.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler

fun <R: Request, D> RequestHandler<R, D>.toFlowable(): FlowableRequestHandler<R, D> {
    return ToFlowableRequestHandler(this)
}
