/*
 * Contract listing stored pathway ids, with add, delete and clear by id.
 */
package com.telnezo.jp.domain.data.repository.myPathways

interface AddedNotSynced {
    fun getAll(): List<Int>
    fun add(pathId: Int)
    fun delete(pathId: Int)
    fun clear()
}
