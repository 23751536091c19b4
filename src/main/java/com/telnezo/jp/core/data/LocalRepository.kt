/*
 * Groups error types raised by local data lookups, including missing data.
 */
package com.telnezo.jp.core.data

interface LocalRepository {

	abstract class Error(m: String?) : DataFetchingException(m)

	class NoDataFoundInLocalException(m: String) : Error(m)
}
