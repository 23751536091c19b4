/*
 * Contract for adding, deleting and clearing integer pathway ids, with no results returned.
 */
package com.telnezo.jp.domain.data.repository.myPathways

interface AddedMyPathwaysStorage {
    fun add(pathId: Int)
    fun delete(pathId: Int)
    fun clear()
}
