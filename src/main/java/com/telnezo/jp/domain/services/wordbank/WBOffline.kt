package com.telnezo.jp.domain.services.wordbank

import com.telnezo.jp.domain.models.wordbank.WBState

/**
 * Offline store for WordBank state; loading may yield null, so callers need a fallback.
 */
interface WBOffline {

    /**
     * Save WB state
     * @param state - WordBank state
     * @return was operation successful
     */
    fun saveWordBankState(state: WBState): Boolean

    /**
     * Loads WB state
     * @return WordBank state
     */
    fun loadWordBankState(): WBState?

}
