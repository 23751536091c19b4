/*
 * Builds the word bank list rows in one of two modes: mode 0 plays a word's audio, and any other
 * mode shows checkboxes for choosing words. initList must run before the list is displayed,
 * because getCount and getView dereference the word list that it sets. Selection lives in a
 * BooleanArray indexed by row position. Row taps, selectAllWords and the query methods all read or
 * write that array, and an optional listener is told the selected count. In play mode, currentUrl
 * remembers the last tapped audio so that row shows a pause icon until notifyDataSetChanged(true)
 * clears it.
 */
package com.telnezo.jp.presentation.screens.wordbank.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.BidiFormatter

import com.telnezo.jp.R
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.callbacks.ItemListSelectableCallback
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.utils.ColorTypefaceSpan
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.expansions.getColorById

class WordBankWordListAdapter(
    private val mContext: Context,
    resource: Int,
    private val language: Language
) :
    ArrayAdapter<WBWord>(mContext, resource) {
    /**
     * Stays null until initList runs, so binding rows before that call throws.
     */
    private var mArrayOfWords: List<WBWord>? = null
    private var mMode = 0
    private var traditionalNeeded = false
    private var romanizationNeeded = false
    private var mItemListCallback: ItemListSelectableCallback<WBWord>? = null
    /**
     * Holds the audio URL of the last tapped row. An empty value means no row shows the pause
     * icon.
     */
    private var currentUrl: String? = ""
    /**
     * Holds one flag per word, indexed like mArrayOfWords. initList replaces it with a fresh
     * all-false array.
     */
    private var mCheckedWords = BooleanArray(0)

    private fun notifyCountOfSelectedWordsChanged() {
        countOfSelectedWordsListener?.onCountChanged(countOfSelected())
    }

    private fun countOfSelected(): Int {
        // For example, flags [true, false, true] give 2.
        return mCheckedWords.count { x -> x }
    }

    /**
     * Both modes share the single item_word_bank_word layout.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getCount(): Int {
        return mArrayOfWords!!.size
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        // A recycled row is reused when one is passed in. Otherwise the row is inflated with no
        // parent.
        val convertView = view ?: LayoutInflater.from(mContext).inflate(R.layout.item_word_bank_word, null)

        val vocabText = convertView!!.findViewById<TextView>(R.id.vocabText)!!
        val englishText = convertView.findViewById<TextView>(R.id.englishText)!!
        val audioPlay = convertView.findViewById<ImageView>(R.id.imPlayAudio)!!
        val mChecked = convertView.findViewById<CheckBox>(R.id.isChecked)!!

        val mWord = mArrayOfWords!![position]

        setVocabText(mWord, vocabText)

        // This listener is attached before the checkbox state is assigned below. Any change made
        // while binding therefore also triggers a count notification.
        mChecked.setOnCheckedChangeListener { compoundButton, checked -> notifyCountOfSelectedWordsChanged() }

        englishText.text = mWord.english
        // Mode 0 plays the word's audio; any other mode lets the user select words
        if (mMode == 0) {
            audioPlay.visibility = View.VISIBLE
            mChecked.visibility = View.INVISIBLE
            // Icon rule: a word without audio gets no icon, a word whose URL equals currentUrl
            // gets pause, and every other word gets play.
            if (StringUtils.isEmpty(mWord.audioUrl)) {
                audioPlay.setImageDrawable(null)
            } else if (StringUtils.isNotEmpty(currentUrl)) {
                if (currentUrl == mWord.audioUrl) {
                    audioPlay.setImageResource(R.drawable.button_vocab_pause)
                } else {
                    audioPlay.setImageResource(R.drawable.button_vocab_play)
                }
            } else {
                audioPlay.setImageResource(R.drawable.button_vocab_play)
            }
            // Only words that have audio react to a tap. currentUrl is set before the callback, so
            // the next rebind shows this row's pause icon.
            convertView.setOnClickListener {
                if (StringUtils.isNotEmpty(mWord.audioUrl)) {
                    currentUrl = mWord.audioUrl
                    mItemListCallback!!.onClick(mWord)
                }
            }
        } else {
            audioPlay.visibility = View.INVISIBLE
            mChecked.visibility = View.VISIBLE
            // The bounds check treats positions outside the flag array as unchecked instead of
            // throwing.
            val isChecked = position >= 0 && position < mCheckedWords.size && mCheckedWords[position]
            mChecked.isChecked = isChecked
            convertView.setOnClickListener {
                if (position >= 0 && position < mCheckedWords.size) {
                    // Flips the stored flag and mirrors it to the checkbox. The checkbox change
                    // fires the count listener, and the callback receives the position and its new
                    // state.
                    mCheckedWords[position] = !mCheckedWords[position]
                    mChecked.isChecked = mCheckedWords[position]
                    mItemListCallback!!.onSelect(position, mCheckedWords[position])
                }
            }
        }
        return convertView
    }

    private fun setSpan(
        ssBuilder: SpannableStringBuilder,
        substring: String?,
        color: Int,
        typeface: Typeface? = null,
        fontSizeAdjustment: Float = 1.0f
    ) {
        // Null or empty text is skipped. The span covers the first occurrence of the substring, so
        // identical text appearing earlier in the builder gets the styling instead.
        if (substring.isNullOrEmpty()) return
        val cts = ColorTypefaceSpan(color, typeface, fontSizeAdjustment)
        ssBuilder.setSpan(
            cts, ssBuilder.indexOf(substring), ssBuilder.indexOf(substring)
                    + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setVocabText(currentWord: WBWord, vocabText: TextView) {
        val bidiFormatter = BidiFormatter.getInstance()
        // For right-to-left text the brackets are reversed and the space goes last, so the pair
        // reads correctly in that direction. Left-to-right "abc" becomes " [abc]".
        val traditionalText =
            if (traditionalNeeded && StringUtils.isNotEmpty(currentWord.traditional)) {
                if (bidiFormatter.isRtl(currentWord.traditional)) {
                    "]" + currentWord.traditional + "[ "
                } else {
                    " [" + currentWord.traditional + "]"
                }
            } else ""
        // Pronunciation is shown under the same traditionalNeeded flag as the traditional form.
        val pronounceText =
            if (traditionalNeeded && StringUtils.isNotEmpty(currentWord.pronunciation)) {
                if (bidiFormatter.isRtl(currentWord.pronunciation)) {
                    "]" + currentWord.pronunciation + "[ "
                } else {
                    " [" + currentWord.pronunciation + "]"
                }
            } else ""
        // A two-space separator goes before left-to-right romanization and after right-to-left
        // romanization.
        val romanization =
            if (romanizationNeeded && StringUtils.isNotEmpty(currentWord.romanization)) {
                if (bidiFormatter.isRtl(currentWord.romanization)) {
                    currentWord.romanization + "  "
                } else {
                    "  " + currentWord.romanization
                }
            } else ""
        // A gender of " m " becomes " (m)", while a null or blank gender adds nothing.
        val gender = if (!currentWord.gender.isNullOrBlank()) " (" + currentWord.gender!!.trim() + ')' else ""
        // Each part is wrapped separately, so mixed-direction pieces keep their own direction
        // within the joined text.
        val spannedString = String.format(
            "%s%s%s%s%s",
            bidiFormatter.unicodeWrap(currentWord.vocab),
            bidiFormatter.unicodeWrap(traditionalText),
            bidiFormatter.unicodeWrap(pronounceText),
            bidiFormatter.unicodeWrap(romanization),
            bidiFormatter.unicodeWrap(gender)
        )
        val ssbVocabText = SpannableStringBuilder(spannedString)
        // Vocab, traditional and pronunciation use the language's typeface and size adjustment.
        // Romanization and gender keep the default typeface and differ only in color.
        setSpan(
            ssbVocabText,
            currentWord.vocab,
            mContext.getColorById(R.color.primary_text_color),
            language.typeface,
            language.typefaceAdjustment
        )
        setSpan(
            ssbVocabText, traditionalText, mContext.getColorById(R.color.secondary_text_color), language.typeface,
            language.typefaceAdjustment
        )
        setSpan(
            ssbVocabText, pronounceText, mContext.getColorById(R.color.secondary_text_color), language.typeface,
            language.typefaceAdjustment
        )
        setSpan(
            ssbVocabText,
            romanization,
            mContext.getColorById(R.color.romanization_text_color)
        )
        setSpan(ssbVocabText, gender, mContext.getColorById(R.color.gender_text_color))
        vocabText.text = ssbVocabText
    }

    /**
     * Resets every selection to unchecked and tells the listener the new count, which is 0.
     */
    fun initList(
        model: List<WBWord>, mode: Int, traditionalNeeded: Boolean,
        romanizationNeeded: Boolean, itemListCallback: ItemListSelectableCallback<WBWord>
    ) {
        mArrayOfWords = model
        this.traditionalNeeded = traditionalNeeded
        this.romanizationNeeded = romanizationNeeded
        mItemListCallback = itemListCallback
        mMode = mode
        mCheckedWords = BooleanArray(mArrayOfWords!!.size)
        for (i in mArrayOfWords!!.indices) {
            mCheckedWords[i] = false
        }
        notifyCountOfSelectedWordsChanged()
    }

    /**
     * Sets every flag to the same value, rebinds the visible rows and reports the new count, which
     * is either all words or none.
     */
    fun selectAllWords(select: Boolean) {
        for (i in mCheckedWords.indices) {
            mCheckedWords[i] = select
        }
        super.notifyDataSetChanged()
        notifyCountOfSelectedWordsChanged()
    }

    /**
     * Passing true returns the selected words and false the unselected ones, both in list order.
     */
    fun getCheckedWords(checked: Boolean): ArrayList<WBWord> {
        val wbWordList = ArrayList<WBWord>()
        val selectedIds = ArrayList<Int>()
        for (i in mCheckedWords.indices) {
            if (mCheckedWords[i] == checked) {
                selectedIds.add(i)
            }
        }
        for (i in selectedIds) wbWordList.add(mArrayOfWords!![i])
        return wbWordList
    }

    /**
     * Selects the same positions as getCheckedWords but returns each word's dictionaryId instead.
     */
    fun getCheckedWordsIds(checked: Boolean): ArrayList<Int> {
        val wbWordsIds = ArrayList<Int>()
        val selectedIds = ArrayList<Int>()
        for (i in mCheckedWords.indices) {
            if (mCheckedWords[i] == checked) {
                selectedIds.add(i)
            }
        }
        for (i in selectedIds) wbWordsIds.add(mArrayOfWords!![i].dictionaryId)
        return wbWordsIds
    }

    /**
     * Returns false when the flag array is empty.
     */
    fun anyWordsChecked(checked: Boolean): Boolean {
        return mCheckedWords.any { f -> f == checked }
    }

    fun isAllSelected(): Boolean {
        // Returns true for an empty array, because all() holds vacuously.
        return mCheckedWords.all { f -> f }
    }

    /**
     * Passing true clears currentUrl so every row falls back to the play icon. Passing false
     * rebinds the rows and keeps the current pause icon.
     */
    fun notifyDataSetChanged(playFinished: Boolean) {
        if (playFinished) {
            currentUrl = ""
        }
        super.notifyDataSetChanged()
    }

    interface CountOfSelectedWordsChangedListener {
        fun onCountChanged(count: Int)
    }

    /**
     * Assigning a non-null listener immediately reports the current count so it starts in sync,
     * while assigning null sends nothing.
     */
    var countOfSelectedWordsListener: CountOfSelectedWordsChangedListener? = null
        set(value) {
            field = value
            if (value != null) {
                notifyCountOfSelectedWordsChanged()
            }
        }

}
