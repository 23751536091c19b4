/*
 * Shows LessonUnit entries in a RecyclerView, creating a new LessonItemView for each holder from
 * the shared context and fonts manager and binding units through LessonItemHolder.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManager

class LessonUnitsAdapter(private val context: Context, private val fontsManager: FontsManager) :
    RecyclerView.Adapter<LessonItemHolder>() {

    var lessonUnits: List<LessonUnit> = emptyList()
        /**
         * Assigning a new list redraws every row, since no per-item changes are worked out.
         */
        @SuppressLint("NotifyDataSetChanged") set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = lessonUnits.size

    override fun onBindViewHolder(holder: LessonItemHolder, position: Int) {
        holder.bind(lessonUnits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonItemHolder {
        return LessonItemHolder(LessonItemView(context, fontsManager))
    }
}
