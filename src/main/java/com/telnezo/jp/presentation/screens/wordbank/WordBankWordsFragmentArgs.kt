/*
 * Carries two integer navigation arguments, labelId and spec, to a destination and converts them
 * to and from a Bundle whose keys match the property names. toBundle and fromBundle are inverses
 * for any pair of Int values.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Bundle
import androidx.navigation.NavArgs

data class WordBankWordsFragmentArgs(
    val labelId: Int = 0,
    val spec: Int = 0
): NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("labelId", this.labelId)
        result.putInt("spec", this.spec)
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordBankWordsFragmentArgs {
            bundle.classLoader = WordBankWordsFragmentArgs::class.java.classLoader
            val __labelId : Int
            // When a key is missing, the value falls back to 0, the same as the constructor
            // default. So an empty Bundle becomes WordBankWordsFragmentArgs(0, 0), and toBundle
            // then writes both keys explicitly.
            if (bundle.containsKey("labelId")) {
                __labelId = bundle.getInt("labelId")
            } else {
                __labelId = 0
            }
            val __spec : Int
            if (bundle.containsKey("spec")) {
                __spec = bundle.getInt("spec")
            } else {
                __spec = 0
            }
            return WordBankWordsFragmentArgs(__labelId, __spec)
        }
    }
}
