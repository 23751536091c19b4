/*
 * Deprecated wrapper pairing a typed payload with a list of error strings.
 */
package com.telnezo.jp.domain.services.pathways

@Deprecated("")
interface DataResponse<T> {
    fun retrieveData(): T

    fun retrieveErrors(): List<String>

    fun isThereErrors(): Boolean
}
