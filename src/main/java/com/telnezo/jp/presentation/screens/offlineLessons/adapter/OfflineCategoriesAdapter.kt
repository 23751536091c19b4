/*
 * Shows offline paths in a RecyclerView with one row type, and hands each row's binding to
 * OfflineCategoryHolder. The data list is linked to this adapter once, at construction. The
 * edit-mode flag and the count listener are read again on every bind, so changes to them reach
 * every row that is rebound.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.models.library.path.OfflinePath
import com.obvefen.obvefen101.databinding.OfflineLessonsCategoriesListItemBinding
import java.text.DecimalFormat

class OfflineCategoriesAdapter(
    private val context: Context,
    private val fontsManager: FontsManager,
    private val inflater: LayoutInflater,
    val data: AdapterDataList<OfflinePath> = AdapterDataListBase()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val format = DecimalFormat("#.#")
    private val ITEM_VIEW = 2

    /**
     * Every row's layout and click handling depend on this flag, so a real change rebinds the
     * whole list. Setting the value it already holds does nothing.
     */
    @field:SuppressLint("NotifyDataSetChanged")
    var isEditMode: Boolean = false
        set(isEditMode) {
            if (field != isEditMode) {
                field = isEditMode
                notifyDataSetChanged()
            }
        }

    init {
        data.setupAdapter(this)
    }

    override fun getItemCount() = data.items.count()

    /**
     * There is only one row type, so this always returns the same constant whatever the position.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This assumes each item in the data list is an OfflinePath; any other item type would
        // fail this cast.
        val path = data.items[position] as OfflinePath
        (holder as OfflineCategoryHolder).bind(path, isEditMode, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder: OfflineLessonsCategoriesListItemBinding? =
            OfflineLessonsCategoriesListItemBinding.inflate(inflater, parent, false)
        return OfflineCategoryHolder(binder!!, fontsManager, context, format)
    }

    /**
     * Each bind hands this to the holder, so replacing it affects only rows bound afterwards.
     */
    var listener: CountOfSelectedChangedListener? = null

    interface CountOfSelectedChangedListener {
        fun onCountChanged()
    }
}
