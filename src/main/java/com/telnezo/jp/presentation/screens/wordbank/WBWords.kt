/*
 * Wraps a word list as one Serializable value so it can travel in a Bundle.
 */
package com.telnezo.jp.presentation.screens.wordbank

import com.telnezo.jp.domain.models.wordbank.WBWord
import java.io.Serializable

class WBWords(val words: List<WBWord>) : Serializable
