/*
 * Wraps fetched data, and it counts as having errors only when retrieveErrors is non-empty.
 */
package com.telnezo.jp.core.data

interface DataResponse<T> {

	fun isThereErrors(): Boolean = retrieveErrors().isNotEmpty()

	fun retrieveData(): T?

	fun retrieveErrors(): List<String> = listOf()
}
