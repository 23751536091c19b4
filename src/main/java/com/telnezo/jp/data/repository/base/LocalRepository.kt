/*
 * Groups error types thrown when expected data is missing from local storage.
 */
package com.telnezo.jp.data.repository.base

internal interface LocalRepository {
    abstract class Error(m: String?) : DataFetchingException(m)

    class NoDataFoundInLocalException(m: String) : Error(m)
}
