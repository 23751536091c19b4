/*
 * Records a set of pathway ids in SharedPreferences under a key built from the language name, the
 * account login and a fixed suffix. Every change reads the stored string set, copies it, edits the
 * copy and writes it back with apply, so ids are kept as strings and turned back into Ints on
 * read.
 */
package com.telnezo.jp.data.repository.myPathways

import android.content.SharedPreferences
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced

class AddedNotSyncedStorage(
    private val sharedPreferences: SharedPreferences,
    private val account: Account,
    private val language: Language
) : AddedNotSynced {

    private fun getSet(): Set<String> = sharedPreferences.getStringSet(propName(), emptySet()) ?: emptySet()

    /**
     * The key is computed on each call; for example, language EN with login u1 gives
     * "EN_u1_added_mypathways".
     */
    private fun propName() = "${language.name}_${account.login}_$PROP_NAME"

    private fun saveSet(set: Set<String>) {
        sharedPreferences.edit().putStringSet(propName(), set).apply()
    }

    override fun add(pathId: Int) {
        // The copy is needed because the set returned by getStringSet must not be changed in
        // place; adding an id that is already present keeps one entry.
        val set = getSet().toMutableSet()
        set.add(pathId.toString())
        saveSet(set)
    }

    override fun clear() {
        saveSet(emptySet())
    }

    override fun delete(pathId: Int) {
        val set = getSet().toMutableSet()
        set.remove(pathId.toString())
        saveSet(set)
    }

    /**
     * A set keeps no order, and toInt throws if a stored string is not a number.
     */
    override fun getAll(): List<Int> = getSet().map { it.toInt() }

    companion object {
        private const val PROP_NAME = "added_mypathways"
    }
}
