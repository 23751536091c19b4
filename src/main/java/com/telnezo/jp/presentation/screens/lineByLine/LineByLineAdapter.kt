/*
 * Shows transcript lines in a list, choosing per line between a word row (optionally with speaker
 * and audio icon) and a compact audio row, and highlights the row whose audio was last tapped. The
 * owner must call init with the lines before the list reads the count, and setCallback before a
 * row with a URL can be tapped. Tapping a row with a URL stores that URL as playing and reports it
 * through the callback. The highlight appears on the next redraw, and passing true to the
 * notifyDataSetChanged overload clears it.
 */
package com.telnezo.jp.presentation.screens.lineByLine

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.callbacks.ItemListCallback
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsTranscriptLine
import com.telnezo.jp.utils.ColorTypefaceSpan
import com.telnezo.jp.utils.StringUtils.isEmpty
import com.telnezo.jp.utils.StringUtils.isNotEmpty
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.isExtendedLatin
import com.telnezo.jp.utils.expansions.setHTML
import com.obvefen.obvefen101.databinding.ExpansionListItemAudioBinding
import com.obvefen.obvefen101.databinding.LineByLineItemBinding

class LineByLineAdapter(
    context: Context,
    textViewResourceId : Int,
    private val fontsManager: FontsManager,
    private val language: Language
) : ArrayAdapter<LessonDetailsTranscriptLine?>(context, textViewResourceId) {

    /**
     * Null until init is called; getCount and getView dereference it with !!.
     */
    private var arrayOfData : List<LessonDetailsTranscriptLine>? = null
    private var callback : ItemListCallback<String>? = null
    /**
     * URL of the last tapped row; an empty string means no row is highlighted.
     */
    private var playingUrl : String = ""
    /**
     * Vertical bias of the word view as it comes from a freshly inflated item layout. Rows with a
     * speaker restore it after a recycled view was centred at 0.5.
     */
    private var itemWordBias : Float? = null


    override fun getViewTypeCount(): Int = COUNT_OF_VIEW_TYPES

    /**
     * A line with a URL and no speaker gets the audio row. Every other line gets the item row,
     * whether it has no URL or has both a URL and a speaker.
     */
    private fun getTypeFromLine(line : LessonDetailsTranscriptLine) : Int = when{
        !isEmpty(line.url) && isEmpty(line.dictor) -> TYPE_AUDIO
        else -> TYPE_ITEM
    }

    override fun getCount(): Int = arrayOfData!!.size

    override fun getView(position: Int, inputView: View?, parent: ViewGroup): View {
        val data = arrayOfData!!
        val line = data[position]
        val type = getTypeFromLine(line)

        var view = inputView
        // View types are matched through the tag set at inflation, so a recycled view of the other
        // type is replaced rather than rebound.
        if (view == null || view.tag as Int != type){
            view = when(type){
                TYPE_ITEM -> {
                    val binding = LineByLineItemBinding.inflate(LayoutInflater.from(context))
                    itemWordBias = (binding.root.findViewById<TextView>(R.id.word)!!.layoutParams as ConstraintLayout.LayoutParams).verticalBias
                    binding.root
                }
                TYPE_AUDIO ->{
                    val binding = ExpansionListItemAudioBinding.inflate(LayoutInflater.from(context))
                    binding.root
                }
                else -> null
            }
            view!!.setTag(type)
        }
        val root : View = view
        if(type == TYPE_ITEM){
            val imageAudio : ImageView = root.findViewById<ImageView>(R.id.withDictorIcon)!!
            val textView : TextView = root.findViewById<TextView>(R.id.word)!!
            val textViewDictor : TextView = root.findViewById<TextView>(R.id.dictor)!!
            // Without a URL, the icon and speaker are hidden and the word is centred vertically.
            if(isEmpty(line.url)){
                imageAudio.visibility = View.GONE
                textViewDictor.visibility = View.GONE
                setTextAndTypeface(textView, line.word)
                val params : ConstraintLayout.LayoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 0.5f
                textView.layoutParams = params
            }else{
                imageAudio.visibility = View.VISIBLE
                textViewDictor.visibility = View.VISIBLE
                itemWordBias?.let { bias ->
                    val params : ConstraintLayout.LayoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                    params.verticalBias = bias
                    textView.layoutParams = params
                }
                setTextAndTypeface(textView, line.word)
                setTextAndTypeface(textViewDictor, line.dictor)
                if(isNotEmpty(playingUrl) && line.url == playingUrl){
                    imageAudio.setColorFilter(context.color(R.color.colorAccent))
                }else{
                    imageAudio.setColorFilter(context.color(R.color.white))
                }
            }
        }else{
            val textView : TextView = root.findViewById<TextView>(R.id.title)!!
            val imageAudio : ImageView = root.findViewById<ImageView>(R.id.play)!!
            setTextAndTypeface(textView, line.word)
            if(isNotEmpty(playingUrl) && line.url == playingUrl){
                imageAudio.setColorFilter(context.color(R.color.colorAccent))
            }else{
                imageAudio.setColorFilter(context.color(R.color.white))
            }
        }
        // A new listener is attached on every bind so that it captures this position's line. Rows
        // without a URL ignore taps, and the tap does not redraw the list itself.
        root.setOnClickListener {
            if(isNotEmpty(line.url)){
                playingUrl = line.url
                callback!!.onClick(line.url)
            }
        }
        return root
    }

    fun init(arrayOfData : List<LessonDetailsTranscriptLine>) {
        this.arrayOfData = arrayOfData
    }

    /**
     * Passing true forgets the playing URL before redrawing, so every audio icon goes back to
     * white.
     */
    fun notifyDataSetChanged(playFinished : Boolean) {
        if(playFinished) playingUrl = ""
        notifyDataSetChanged()
    }

    fun setCallback(itemCallback : ItemListCallback<String> ){
        callback = itemCallback
    }

    private fun setTextAndTypeface(view : TextView, text : String?){
        // Null or empty text leaves the view's current content untouched.
        if(text == null || text.isEmpty())return
        // Extended Latin text is rendered as HTML in the Latin font. Other scripts get one span
        // from 0 to text.length that applies the primary text colour and the language's typeface
        // and adjustment.
        if(String.isExtendedLatin(text)){
            view.typeface = fontsManager.helveticaLt
            view.setHTML(text)
        }else{
            val stringBuilder = SpannableStringBuilder(text)
            stringBuilder.setSpan(
                ColorTypefaceSpan(context.color(R.color.primary_text_color), language.typeface, language.typefaceAdjustment),
                0, text.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.setText(stringBuilder)
        }
    }

    companion object{
        private const val TYPE_ITEM : Int = 0
        private const val TYPE_AUDIO : Int = 1
        /**
         * Returned by getViewTypeCount; it matches the two row types above.
         */
        private const val COUNT_OF_VIEW_TYPES : Int = 2
    }
}
