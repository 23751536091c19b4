/*
 * Shows a list of strings as rows of the event_item layout, sets each title's typeface from
 * FontsManagerImpl, and reports a tapped row's position to the callback.
 */
package com.telnezo.jp.presentation.screens.myTeacher.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.domain.callbacks.ItemListCallback

class MyTeacherHelpAdapter(
    private val context: AppCompatActivity,
    private val data: List<String>,
    private val callback: ItemListCallback<Int>
) :
    ArrayAdapter<String?>(context, R.layout.event_item, R.id.title) {

    /**
     * Created on the first getView call rather than at construction.
     */
    private val fontsManager by lazy { FontsManagerImpl(context) }

    init {
        // Fills the adapter's own item list so its count matches data, which getView indexes by
        // position.
        addAll(data)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var item = convertView
        if (item == null) {
            // A new row is inflated only when there is no recycled view to reuse.
            item = LayoutInflater.from(context).inflate(R.layout.event_item, null)
        }

        item!!.requireViewById<TextView>(R.id.title).run {
            text = data[position]
            typeface = fontsManager.helveticaLt
        }

        // Set again on every bind so a recycled row reports its current position.
        item.setOnClickListener {
            callback.onClick(position)
        }

        return item
    }
}
