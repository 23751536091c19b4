/*
 * Fills a vocabulary list where each row shows the term with optional kana and romaji parts styled
 * by spans, the definition, an add button and an audio icon. initList has to run before any row is
 * drawn, because getView dereferences the fonts manager and callback with !!. The adapter keeps
 * its own list and count and does not use ArrayAdapter's storage. Tapping a row that has a URL
 * records that URL and reports the item, and rows drawn afterwards tint that URL's icon orange
 * until notifyDataSetChanged(true) clears it.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.BidiFormatter
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabulary
import com.telnezo.jp.utils.ColorTypefaceSpan
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.getColorById
import com.obvefen.obvefen101.databinding.VocabularyListItemBinding

class VocabularyListAdapter(
    private val mContext: Context,
    resource: Int,
    private val language: Language
) : ArrayAdapter<LessonDetailsVocabulary>(
    mContext,
    resource
) {
    /**
     * These flags are set by initList and control whether bracketed kana forms and the romaji
     * transcription are appended to the term.
     */
    private var mKanaNeeded = false
    private var mRomajiNeeded = false
    private var mItemListCallback: VocabularyListCallback? = null
    private var mArrayOfVocabularies: List<LessonDetailsVocabulary> = emptyList()
    private var fontsManager: FontsManager? = null
    /**
     * Holds the URL of the item last tapped, and an empty value means no row is highlighted.
     */
    private var mCurrentUrl: String = ""

    /**
     * Colours and styles only the first occurrence of sourceString in the builder, and skips null
     * or empty strings so that absent optional parts add no span.
     */
    private fun setSpan(
        ssBuilder: SpannableStringBuilder,
        sourceString: String?,
        color: Int,
        typeface: Typeface? = null,
        typefaceAdjustment: Float = 1.0f
    ) {
        if (!sourceString.isNullOrEmpty()) {
            val cs = ColorTypefaceSpan(color, typeface, typefaceAdjustment)
            ssBuilder.setSpan(
                cs,
                ssBuilder.indexOf(sourceString),
                ssBuilder.indexOf(sourceString) + sourceString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setTermText(currentItem: LessonDetailsVocabulary, term: TextView) {
        val instance = BidiFormatter.getInstance()
        var traditional = ""
        // Brackets go on the leading side for right-to-left text and on the trailing side
        // otherwise, so kana after a left-to-right term becomes " [たべる]".
        if (mKanaNeeded && StringUtils.isNotEmpty(currentItem.traditional)) {
            traditional = if (instance.isRtl(currentItem.traditional)) {
                "[" + currentItem.traditional + "] "
            } else {
                " [" + currentItem.traditional + "]"
            }
        }
        var pronunciation = ""
        if (mKanaNeeded && StringUtils.isNotEmpty(currentItem.pronunciation)) {
            pronunciation = if (instance.isRtl(currentItem.pronunciation)) {
                "[" + currentItem.pronunciation + "] "
            } else {
                " [" + currentItem.pronunciation + "]"
            }
        }
        var transcription = ""
        if (mRomajiNeeded && StringUtils.isNotEmpty(currentItem.transcription)) {
            // Romaji is set off by two spaces only, with no brackets.
            transcription = "  " + currentItem.transcription
        }

        // Each part is wrapped separately so that mixed directions do not reorder one another.
        // With both flags on, term 食べる, kana たべる and romaji taberu give 食べる [たべる]  taberu, plus
        // any directional marks.
        val finalText = "%s%s%s%s".format(
            instance.unicodeWrap(currentItem.term),
            instance.unicodeWrap(traditional),
            instance.unicodeWrap(pronunciation),
            instance.unicodeWrap(transcription)
        )
        val ssBuilder = SpannableStringBuilder(finalText)

        // The language's own typeface comes first, and helveticaLt from the fonts manager is the
        // fallback.
        val typeface = language.typeface ?: fontsManager?.helveticaLt

        setSpan(
            ssBuilder,
            currentItem.term,
            getColorById(context, R.color.primary_text_color),
            typeface,
            language.typefaceAdjustment
        )
        setSpan(
            ssBuilder,
            traditional,
            getColorById(context, R.color.vocabulary_secondary_text),
            typeface,
            language.typefaceAdjustment
        )
        setSpan(
            ssBuilder,
            pronunciation,
            getColorById(context, R.color.vocabulary_secondary_text),
            typeface,
            language.typefaceAdjustment
        )
        // The transcription gets only a colour, with no typeface or size adjustment passed.
        setSpan(
            ssBuilder,
            transcription,
            getColorById(context, R.color.vocabulary_transcription_text)
        )

        term.text = ssBuilder
    }

    override fun getViewTypeCount(): Int = 1
    override fun getCount(): Int = mArrayOfVocabularies.size

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row still carries the previous item's text, listeners and icon state, so
        // everything below is rebound.
        var itemLayout = convertView
        if (itemLayout == null) {
            itemLayout =
                VocabularyListItemBinding.inflate(LayoutInflater.from(mContext)).root
        }
        val currentItem = mArrayOfVocabularies[position]

        // The row layout has to contain these ids, because a missing one throws at !!.
        val term = itemLayout.findViewById<TextView>(R.id.nJapaneseLabel)!!
        setTermText(currentItem, term)
        val translation = itemLayout.findViewById<TextView>(R.id.nEnglishLabel)!!
        val icon = itemLayout.findViewById<ImageView>(R.id.icon)!!
        val addButton = itemLayout.findViewById<ImageView>(R.id.add_button)!!
        translation.text = currentItem.definition
        val typeface = fontsManager!!.helveticaLt

        // Styles
        term.typeface = typeface
        translation.typeface = typeface

        addButton.setOnClickListener {
            mItemListCallback!!.onAdd(currentItem)
        }
        addButton.setColorFilter(color(context, R.color.vocabulary_icon_tint))

        // The icon drawable from the layout is cached in the tag on first bind, so a recycled row
        // whose icon was cleared for a URL-less item can get it back.
        if (icon.tag == null) {
            icon.tag = icon.drawable
        }
        if (StringUtils.isEmpty(currentItem.url)) {
            icon.setImageDrawable(null)
        } else {
            icon.setImageDrawable(icon.tag as? Drawable)
            // Highlight the item whose audio is currently selected
            if (StringUtils.isNotEmpty(mCurrentUrl) && mCurrentUrl == currentItem.url) {
                icon.setColorFilter(color(context, R.color.highlight_orange))
            } else {
                // Resetting the tint keeps a recycled row from carrying over an earlier item's
                // orange highlight.
                icon.setColorFilter(color(context, R.color.vocabulary_icon_tint))
            }
        }

        // Rows without a URL ignore taps. The new URL is stored before the callback, but the
        // highlight only shows once the list redraws, for example after notifyDataSetChanged.
        itemLayout.setOnClickListener {
            if (StringUtils.isNotEmpty(currentItem.url)) {
                val selectedUrl = currentItem.url
                mCurrentUrl = selectedUrl.orEmpty()
                mItemListCallback!!.onClick(currentItem)
            }
        }
        return itemLayout
    }

    /**
     * Replaces the list and display options without notifying, so the list is not refreshed here.
     */
    fun initList(
        model: List<LessonDetailsVocabulary>,
        kanaNeeded: Boolean,
        romajiNeeded: Boolean,
        fontsManager: FontsManager,
        itemListCallback: VocabularyListCallback
    ) {
        mArrayOfVocabularies = model
        mKanaNeeded = kanaNeeded
        mRomajiNeeded = romajiNeeded
        mItemListCallback = itemListCallback
        this.fontsManager = fontsManager
    }

    /**
     * Passing true after audio playback ends drops the highlight before the redraw, while false
     * keeps the current selection.
     */
    fun notifyDataSetChanged(playFinished: Boolean) {
        if (playFinished) {
            mCurrentUrl = ""
        }
        notifyDataSetChanged()
    }

    /**
     * The Interface for this adapter
     */
    interface VocabularyListCallback {
        fun onClick(data: LessonDetailsVocabulary)
        fun onAdd(data: LessonDetailsVocabulary)
    }
}
