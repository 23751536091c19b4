/*
 * Serves the word of the day for a date, preferring the copy stored through the DAO and falling
 * back to the API via CloudRepository's makeRequest. A remote result is saved under the current
 * language, so later calls for that date can be answered locally.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayEntity
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.utils.Log

class WordOfTheDayRepositoryImpl(
    private val internetConnectionService: InternetConnectionService,
    private val dao: WordOfTheDayDao,
    private val language: Language,
    private val api: InnovativeAPI,
    private val account: Account
) : WordOfTheDayRepository, CloudRepository {

    /**
     * Any exception yields null, including one from the DAO, so a failed read looks the same as a
     * missing row and get goes to the network.
     */
    override fun fetchFromLocal(dateString: String, language: String?): WordOfTheDay? {
        return try {
            val lang = language ?: this.language.name
            dao.selectWord(lang, dateString)?.let {
                WordOfTheDay(
                    it.date,
                    it.word,
                    emptyList(),
                    it.hasKana,
                    it.hasSimplified,
                    it.hasRomanization,
                    it.hasGender
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun fetchFromRemote(dateString: String): WordOfTheDay? = makeRequest(internetConnectionService) {
        api.getWordOfTheDay(dateString, key = account.key)
    }

    private suspend fun fetchFromRemoteAndSave(dateString: String, currentLang: String): WordOfTheDay? {
        val subscription = fetchFromRemote(dateString)
        // Only non-null remote results are stored, so a failed fetch leaves the cached row
        // unchanged.
        if (subscription != null) {
            dao.insertWord(subscription.let {
                WordOfTheDayEntity(
                    currentLang,
                    it.dateString,
                    it.word,
                    it.hasKana,
                    it.hasRomanization,
                    it.hasSimplified,
                    it.hasGender,
                    it.hasVowelled
                )
            })
        }
        return subscription
    }

    override suspend operator fun get(dateString: String): WordOfTheDay? {
        // This language name is the one a remote result gets saved under.
        val langName = language.name
        Log.log("WordOfTheDayRepositoryImpl.get: current language: $langName")
        var local = fetchFromLocal(dateString) // get locally

        // A cached word is used only if it exists and either lacks romanization or has a non-empty
        // one. For example, hasRomanization true with an empty romanization triggers a remote
        // fetch and save.
        return if (local?.let { !it.hasRomanization || it.word.romanization.isNotEmpty() } == true) local else fetchFromRemoteAndSave(
            dateString,
            langName
        ) // get from network and/or save
    }

}
