/*
 * Builds a language-scoped key string by joining the language's pod name, lowercased under the US
 * locale, and the account key with an underscore.
 */
package com.telnezo.jp.services.myTeacher.data

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import java.util.Locale

class MTApiKey(
    private val account: Account,
    private val language: Language
) {
    fun get(): String {
        return "${language.podName.lowercase(Locale.US)}_${account.key}"
    }
}
