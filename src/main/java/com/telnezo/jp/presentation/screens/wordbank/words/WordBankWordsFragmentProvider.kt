/*
 * Returns the fragment it was constructed with on every call, acting as a no-argument producer of
 * that fragment.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.fragment.app.Fragment

class WordBankWordsFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
  public override fun invoke(): Fragment = this@WordBankWordsFragmentProvider.fragment
}
