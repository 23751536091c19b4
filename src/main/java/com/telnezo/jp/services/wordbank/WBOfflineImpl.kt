/*
 * Persists WBState as Gson JSON for offline use. saveWordBankState serializes and writes it, and
 * loadWordBankState reads it back. Errors go to the static Log rather than an injected logger.
 */
package com.telnezo.jp.services.wordbank

import com.google.gson.Gson
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.services.wordbank.WBOffline
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.createFileWithPackage
import javax.inject.Singleton

@Singleton
class WBOfflineImpl(
    private val storage: Storage,
    private val gson: Gson
    ) : WBOffline {

        /**
         * Uses the same storage.wordBankFile as WBCache. A missing file or a read/parse error
         * returns null.
         */
        override fun loadWordBankState(): WBState? {
            return try {
                val file = storage.wordBankFile
                if (!file.exists()) return null
                val json = file.readText()
                gson.fromJson(json, WBState::class.java)
            } catch (e: Exception) {
                Log.logException(e)
                null
            }
        }

        /**
         * Returns true only after the write completes; a failure at any step, including
         * createFileWithPackage, returns false instead of throwing.
         */
        override fun saveWordBankState(state: WBState): Boolean {
            try {
                val file = storage.wordBankFile
                file.createFileWithPackage()
                val json = gson.toJson(state)
                file.writeText(json)
                return true
            } catch (e: Exception) {
                Log.logException(e)
                return false
            }
        }


    }
