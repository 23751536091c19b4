/*
 * Declares word-of-the-day lookup by date string. It offers a combined get, a remote fetch, and a
 * synchronous local fetch that may also take a language.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.domain.models.WordOfTheDay

interface WordOfTheDayRepository {
    suspend fun get(dateString: String): WordOfTheDay?
    fun fetchFromLocal(dateString: String, language: String? = null): WordOfTheDay?
    suspend fun fetchFromRemote(dateString: String): WordOfTheDay?
}
