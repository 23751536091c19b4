/*
 * Wraps a list of word bank words in one Serializable object.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.domain.models.wordbank.WBWord
import java.io.Serializable

class WBWords(val words: List<WBWord>) : Serializable
