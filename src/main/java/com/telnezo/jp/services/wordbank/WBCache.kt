/*
 * Caches WBState as Gson JSON in storage.wordBankFile under the GetWordBankRequest key. get
 * ignores the request's contents and returns null for a missing file or any read or parse failure.
 * save prepares the file with createFileWithPackage and then writes it, and clear deletes it.
 * Exceptions in all three are caught and logged.
 */
package com.telnezo.jp.services.wordbank

import com.google.gson.Gson
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.createFileWithPackage

class WBCache(private val storage: Storage, private val gson: Gson, private val logger: Logger) : Cache<GetWordBankRequest, WBState> {

    override fun clear() {
        try {
            val file = storage.wordBankFile
            file.delete()
        } catch (e: Exception) {
            logger.error("Error in WBCache.clear() - ${e.message.toString()}")
        }
    }

    override suspend fun get(request: GetWordBankRequest): WBState? {
        return try {
            val file = storage.wordBankFile
            if (!file.exists()) return null
            val json = file.readText()
            gson.fromJson(json, WBState::class.java)
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    override suspend fun save(data: WBState) {
        try {
            val file = storage.wordBankFile
            file.createFileWithPackage()
            val json = gson.toJson(data)
            file.writeText(json)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }


}
