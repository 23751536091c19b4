/*
 * RecyclerView holder whose bind copies a SliderItem's image, title and body text into the reused
 * SliderItemBinding views.
 */
package com.telnezo.jp.presentation.views.slider

import androidx.recyclerview.widget.RecyclerView
import com.obvefen.obvefen101.databinding.SliderItemBinding

internal class SliderItemHolder(private val binder: SliderItemBinding) :
    RecyclerView.ViewHolder(binder.root) {

    fun bind(item: SliderItem){
        binder.image.setImageResource(item.image)
        binder.title.text = item.titleText
        binder.text.text = item.text
    }

}
