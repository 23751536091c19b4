/*
 * Implements WordBankRepository with no members of its own, keeping only an injected WBState
 * cacher.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.cache.memory.Cacher
import com.telnezo.jp.domain.data.repository.WordBankRepository
import com.telnezo.jp.domain.models.wordbank.WBState

class WordBankRepositoryImpl(
        private val cacher: Cacher<WBState>
) : WordBankRepository
