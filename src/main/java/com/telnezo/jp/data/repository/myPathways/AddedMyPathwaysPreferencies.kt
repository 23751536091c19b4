/*
 * Keeps a per-user, per-language set of added pathway IDs in SharedPreferences. Every change reads
 * the stored set as a mutable copy, edits it and writes the whole set back with apply, which saves
 * in the background.
 */
package com.telnezo.jp.data.repository.myPathways

import android.content.SharedPreferences

import com.telnezo.jp.domain.data.repository.myPathways.AddedMyPathwaysStorage

class AddedMyPathwaysPreferencies(
    private val sharedPreferences: SharedPreferences,
    login: String,
    language: String
) : AddedMyPathwaysStorage {
    /**
     * Keeps data for different users and languages apart; language "en" and login "bob" give the
     * key "en_bob_added_mypathways".
     */
    private val propName = "${language}_${login}_$PROP_NAME"

    companion object {
        private const val PROP_NAME = "added_mypathways"
    }

    // The stored set must not be modified in place, so a mutable copy is returned
    private fun getSet() : MutableSet<String> = (sharedPreferences.getStringSet(propName, setOf()) ?: setOf()).toMutableSet()
    private fun saveSet(set: Set<String>) = sharedPreferences.edit().putStringSet(propName, set).apply()

    /**
     * Adding an ID that is already present leaves the set unchanged, but the set is still written
     * back.
     */
    override fun add(pathId: Int) {
        val set = getSet()
        set.add(pathId.toString())
        saveSet(set)
    }

    override fun clear() {
        saveSet(setOf())
    }

    /**
     * Removing an ID that is absent is harmless; the unchanged set is written back.
     */
    override fun delete(pathId: Int) {
        val set = getSet()
        set.remove(pathId.toString())
        saveSet(set)
    }
}
