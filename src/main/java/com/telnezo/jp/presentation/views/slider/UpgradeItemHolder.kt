/*
 * RecyclerView holder for the upgrade slide layout. On each bind it sets the image and title,
 * passes the body text through italic with "PLUS", and sets extraText visibility both ways, so a
 * reused holder keeps no state from its previous item.
 */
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
            text.text = item.text.italic("PLUS")
            title.text = item.titleText
            // extraText is shown when the flag is set and hidden otherwise.
            extraText.visibility = if (item.isWebSiteOnlyText) View.VISIBLE else View.GONE
        }
    }

}
