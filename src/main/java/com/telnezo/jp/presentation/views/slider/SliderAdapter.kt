/*
 * Gives a RecyclerView an endless, repeating list of slides. It reports Int.MAX_VALUE items
 * whenever the list is non-empty and maps each position back to a slide with modulo. setData
 * replaces the list, picks one of two holder layouts for every holder and refreshes the whole
 * view.
 */
package com.telnezo.jp.presentation.views.slider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvefen.obvefen101.databinding.SliderItemBinding
import com.obvefen.obvefen101.databinding.UpgradeSliderItemBinding

internal class SliderAdapter(
    private val inflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Can only be replaced through setData.
     */
    var items: List<SliderItem> = emptyList()
        private set
    /**
     * Applies to every holder: getItemViewType is not overridden, so all holders share one view
     * type and binding checks the holder's class.
     */
    private var isUpgradeAccountSlider: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isUpgradeAccountSlider) {
            UpgradeItemHolder(
                UpgradeSliderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            SliderItemHolder(
                SliderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Huge count for non-empty lists, so scrolling seems endless; e.g. position 5 with 3 items
     * binds items[2].
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding only happens when items is non-empty, because an empty list reports no count,
        // so the modulo never divides by zero.
        val slideItem = items[position % items.size]
        if (holder is UpgradeItemHolder) {
            holder.bind(slideItem)
        } else if (holder is SliderItemHolder) {
            holder.bind(slideItem)
        }
    }

    /**
     * Refreshes everything, since both the list and the holder layout may change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<SliderItem>, isUpgradeAccountSlider: Boolean) {
        this.items = items
        this.isUpgradeAccountSlider = isUpgradeAccountSlider
        notifyDataSetChanged()
    }
}
