/*
 * Supplies the fragment's arguments bundle on demand, failing fast with an IllegalStateException
 * when the fragment was created without arguments.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import android.os.Bundle
import androidx.fragment.app.Fragment

class WordBankWordsArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
  public override fun invoke(): Bundle = this@WordBankWordsArgumentsProvider.fragment.getArguments() ?: throw IllegalStateException("Fragment ${this@WordBankWordsArgumentsProvider.fragment} has null arguments")
}
