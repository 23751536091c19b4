package com.telnezo.jp.presentation.views.slider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.utils.expansions.italic
import com.obvefen.obvefen101.databinding.UpgradeSliderItemBinding

internal class UpgradeItemHolder(private val binder: UpgradeSliderItemBinding) :
    RecyclerView.ViewHolder(binder.root) {

    fun bind(item: SliderItem) {
        with(binder){
            image.setImageResource(item.image)
            // The body is combined with "PLUS" through the italic infix before display.
            text.text = item.text.italic("PLUS")
            title.text = item.titleText
            // extraText visibility is only changed when the flag is set, never set back to hidden.
            if (item.isWebSiteOnlyText) extraText.visibility = View.VISIBLE
        }
    }

}
