/*
 * Base for requests; each instance records its UTC time when it is constructed.
 */
package com.telnezo.jp.core.data.request_handler

import com.telnezo.jp.utils.getUTCTime

abstract class Request {

    val timeUtc = getUTCTime()

}
