/*
 * Contract for keeping requests: list them by class, save one, and delete one.
 */
package com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage

import com.telnezo.jp.core.data.request_handler.Request

interface UnsuccessfulRequestsStorage {

    fun <R : Request> all(requestClass: Class<R>): List<R>

    fun delete(request: Request)

    fun save(request: Request)

}
