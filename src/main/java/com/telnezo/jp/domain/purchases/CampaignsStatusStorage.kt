/*
 * Records in private SharedPreferences whether a campaign dialog should still be shown. The key
 * combines language, account login and campaign id. Nothing is stored until stopShowingDialogFor
 * writes false, so a dialog is wanted by default.
 */
package com.telnezo.jp.domain.purchases

import android.content.Context
import android.content.SharedPreferences

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class CampaignsStatusStorage constructor(
    context: Context,
    private val account: Account,
    private val language: Language
) {

    companion object {
        private const val PREFERENCES_NAME = "campaigns_preferences"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    private fun getIsNeedToShowDialogKey(campaign: String): String {
        // A different language or login gives a different key, so an opt-out under one does not
        // carry to another.
        return "is_need_to_show_dialog_for_${language.name}_${account.login}_$campaign"
    }

    fun isNeedToShowDialogFor(campaign: String): Boolean {
        val key = getIsNeedToShowDialogKey(campaign)

        return sharedPreferences.getBoolean(key, true)
    }

    fun stopShowingDialogFor(campaign: String) {
        val key = getIsNeedToShowDialogKey(campaign)

        // apply writes to disk asynchronously but updates memory at once, so a following
        // isNeedToShowDialogFor already reads false.
        sharedPreferences.edit().putBoolean(key, false).apply()
    }
}
