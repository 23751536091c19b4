/*
 * Flattens a list of expansion entries into a single scrolling list of rows and draws each row.
 * Each entry becomes a title row, a term row, a definition row and one row per sample, and samples
 * flagged as romanization are dropped while romanization is off. init must run before the list
 * asks for a count or a view, and setListItemCallback must run before any row with a URL is
 * tapped. A tap on such a row records its URL as currentUrl, and notifyDataSetChanged(true) clears
 * it, so that URL decides which play icon is tinted orange.
 */
package com.telnezo.jp.presentation.screens.expansion

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.callbacks.ItemListCallback
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionItem
import com.telnezo.jp.utils.ColorTypefaceSpan
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.getColorById
import com.telnezo.jp.utils.expansions.isExtendedLatin
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.ExpansionItemTitleBinding
import com.obvefen.obvefen101.databinding.ExpansionListItemAudioBinding
import com.obvefen.obvefen101.databinding.ExpansionListItemTextBinding

/**
 * The rows come from the list passed to init, not from the ArrayAdapter's own storage, because
 * getCount and getView are overridden to read that list.
 */
class ExpansionListAdapter(
    context: Context,
    resource: Int,
    private val language: Language,
    private val fontsManager: FontsManager
) : ArrayAdapter<ExpansionItem>(context, resource) {

    /**
     * Stays null until init is called, and getCount and getItemFromPos dereference it with !!.
     */
    private var arrayOfExpansion: List<ExpansionItem>? = null
    private var itemListCallback: ItemListCallback<String>? = null
    /**
     * Counts every romanization sample in the data, whether or not romanization is shown, and
     * getCount subtracts it only when romanization is off.
     */
    private var romanizationCount = 0
    /**
     * Holds the URL of the last tapped audio row, or an empty string when nothing is being played.
     */
    private var currentUrl = ""
    private var romanizationEnabled = true

    /**
     * Walks the entries with a running row index i until it reaches position, then fills an Item
     * for that row and returns it. For example, with entry A holding two samples where the second
     * is romanization, and romanization off, rows 0 to 3 are A's title, term, definition and first
     * sample, and row 4 is the next entry's title.
     */
    private fun getItemFromPos(position: Int): Item {
        val item = Item()
        var i = 0
        for ((term, definition, samples) in arrayOfExpansion!!) {
            if (i == position) {
                item.text = term!!.text
                item.url = ""
                item.type = TYPE_TITLE
                item.textType = TEXT_TYPE_TEXT
                return item
            }
            // The title row and the term row both show the term text, but only the term row can
            // carry audio.
            i++
            if (i == position) {
                item.text = term!!.text
                item.url = term.url
                if (StringUtils.isEmpty(item.url)) {
                    item.type = TYPE_TEXT
                } else {
                    item.type = TYPE_AUDIO
                }
                item.textType = TEXT_TYPE_TEXT
                return item
            }
            i++
            if (i == position) {
                item.text = definition!!.text
                item.url = definition.url
                if (StringUtils.isEmpty(item.url)) {
                    item.type = TYPE_TEXT
                } else {
                    item.type = TYPE_AUDIO
                }
                item.textType = TEXT_TYPE_TEXT
                return item
            }
            i++
            for ((text, url, isTitle, isRomanization) in samples) {
                // Skipped samples do not advance i, so this matches the romanizationCount
                // subtracted in getCount.
                if (isRomanization && !romanizationEnabled) {
                    continue
                }
                if (i == position) {
                    item.text = text
                    item.url = url
                    if (StringUtils.isEmpty(item.url)) {
                        item.type = TYPE_TEXT
                    } else {
                        item.type = TYPE_AUDIO
                    }
                    // Samples marked as titles are styled as English text even if they also carry
                    // the romanization flag.
                    if (isTitle) {
                        item.textType = TEXT_TYPE_ENGLISH
                    } else {
                        if (isRomanization) {
                            item.textType = TEXT_TYPE_ROMANIZATION
                        } else {
                            item.textType = TEXT_TYPE_TEXT
                        }
                    }
                    return item
                }
                i++
            }
        }
        // Reached only when position is past the last row, and the result is then an empty text
        // row.
        return item
    }

    override fun getCount(): Int {
        var count = 0
        for (expansionItem in arrayOfExpansion!!) {
            // Each entry gives three fixed rows plus its samples, so an entry with two samples
            // counts 5.
            count += 1 + expansionItem.samples.size + 2 // title, term, definition
        }
        // With the example entries of 2 and 1 samples and one romanization sample, the count drops
        // from 9 to 8.
        if (!romanizationEnabled) {
            count -= romanizationCount
        }
        return count
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item: Item = getItemFromPos(position)
        val view: View
        val textView: TextView
        // The tag holds the row type set below, and a recycled view is reused only when its type
        // matches, since the list can pass back a view inflated for any row type.
        if (convertView == null || convertView.tag as Int != item.type) {
            val layoutInflater = LayoutInflater.from(context)
            view = when (item.type) {
                TYPE_TEXT -> ExpansionListItemTextBinding.inflate(layoutInflater).root
                TYPE_TITLE -> ExpansionItemTitleBinding.inflate(layoutInflater).root
                TYPE_AUDIO -> ExpansionListItemAudioBinding.inflate(layoutInflater).root
                else -> null
            }!!
            view.tag = item.type
        } else {
            view = convertView
        }
        when (item.type) {
            TYPE_TEXT -> {
                textView = view.findViewById<TextView>(R.id.expansionTextItem)!!
            }
            TYPE_TITLE -> {
                textView = view.findViewById<TextView>(R.id.level)!!
            }
            else -> {
                textView = view.findViewById<TextView>(R.id.expansionTextItem)!!
                val imageView = view.findViewById<View>(R.id.play_pause) as ImageView
                // The icon is tinted orange only for the row whose URL is the one last tapped.
                if (StringUtils.isNotEmpty(currentUrl) && currentUrl == item.url) {
                    imageView.setColorFilter(context.color(R.color.orange_warning))
                } else {
                    imageView.setColorFilter(context.color(R.color.red_expansion_audio))
                }
            }
        }
        textView.text = item.text
        if (item.type != TYPE_TITLE) {
            // The divider is hidden on the last row of a group, which is the row just before the
            // next title, and shown again on a recycled view.
            view.findViewById<View>(R.id.expansionDivider)?.visibility =
                if (position < count - 1 && getItemFromPos(position + 1).type == TYPE_TITLE) View.GONE else View.VISIBLE
            // Title rows keep their layout's styling, so text styling applies only to text and
            // audio rows.
            when (item.textType) {
                TEXT_TYPE_TEXT -> {
                    // Extended-Latin text only gets the gray color, while other scripts get the
                    // language typeface through a span when the language defines one.
                    if (String.isExtendedLatin(item.text)) {
                        textView.setTextColor(context.getColorById(R.color.gray_txt))
                    } else if (language.typeface != null && !item.text.isNullOrEmpty()) {
                        val spannableTextStyleItem = SpannableStringBuilder(item.text)
                        spannableTextStyleItem.setSpan(
                            ColorTypefaceSpan(
                                context.getColorById(R.color.gray_txt),
                                language.typeface,
                                language.typefaceAdjustment
                            ), 0, item.text!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableTextStyleItem
                    }
                }
                TEXT_TYPE_ENGLISH -> {
                    textView.setTextColor(context.getColorById(R.color.red_expansion))
                    textView.typeface = fontsManager.helveticaLt
                }
                TEXT_TYPE_ROMANIZATION -> {
                    textView.setTextColor(context.getColorById(R.color.gray_expansion_romanization))
                    textView.typeface = fontsManager.helveticaLt
                }
                else -> {
                    if (language.typeface != null && !item.text.isNullOrEmpty()) {
                        val spannableTextStyleItem = SpannableStringBuilder(item.text)
                        spannableTextStyleItem.setSpan(
                            ColorTypefaceSpan(
                                Color.BLACK,
                                language.typeface,
                                language.typefaceAdjustment
                            ), 0, item.text!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannableTextStyleItem
                    } else {
                        fontsManager.helveticaLt
                    }
                }
            }
        }
        // The listener reads the Item built for this call, so each rebind replaces it with the
        // current row's data.
        view.setOnClickListener {
            if (StringUtils.isNotEmpty(item.url)) {
                // Recording the URL does not refresh the list, so the orange tint appears only
                // after the next notifyDataSetChanged.
                currentUrl = item.url!!
                itemListCallback!!.onClick(item.url)
            }
        }
        return view
    }

    /**
     * Matches the three TYPE constants, which are 0, 1 and 2.
     */
    override fun getViewTypeCount(): Int {
        return COUNT_OF_VIEW_TYPES
    }

    /**
     * Replaces the data and recounts romanization samples. This must come before the list is shown
     * or notified, because getCount needs the data.
     */
    fun init(data: List<ExpansionItem>, romanization: Boolean) {
        arrayOfExpansion = data
        romanizationEnabled = romanization
        romanizationCount = 0
        for (expansionItem in arrayOfExpansion!!) {
            for ((_, _, _, isRomanization) in expansionItem.samples) {
                if (isRomanization) {
                    romanizationCount++
                }
            }
        }
    }

    /**
     * Passing true marks playback as finished, so no play icon stays tinted orange after the
     * refresh.
     */
    fun notifyDataSetChanged(playFinished: Boolean) {
        if (playFinished) {
            currentUrl = ""
        }
        notifyDataSetChanged()
    }

    fun setListItemCallback(callback: ItemListCallback<String>) {
        itemListCallback = callback
    }

    /**
     * Describes one row: its text, optional URL, the row type that picks the layout, and the text
     * type that picks the styling.
     */
    private inner class Item {

        /**
         * A null URL is turned into an empty string when read, so the isEmpty checks and the click
         * handler see "" instead of null.
         */
        var url: String? = ""
            get() {
                if (field == null) {
                    field = ""
                }
                return field
            }

        var text: String? = ""

        var textType = 0

        var type = 0
    }

    companion object {

        /**
         * The TYPE values are also stored as view tags to match recycled views, and the TEXT_TYPE
         * values choose colors and typefaces.
         */
        private const val COUNT_OF_VIEW_TYPES = 3
        private const val TYPE_TEXT = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_AUDIO = 2
        private const val TEXT_TYPE_TEXT = 0
        private const val TEXT_TYPE_ENGLISH = 1
        private const val TEXT_TYPE_ROMANIZATION = 2
    }
}
