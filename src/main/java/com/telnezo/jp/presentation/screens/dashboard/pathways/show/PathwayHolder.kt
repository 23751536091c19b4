/*
 * Shows one pathway in a list cell and passes clicks to the navigate callback along with that
 * cell's pathway.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.show

import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayView
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewDetails

class PathwayHolder(
    view: PathwayView,
    val navigate: (MyPathway) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * This is a safe cast. If the item view is not a PathwayViewDetails, it yields null and bind
     * does nothing.
     */
    val view: PathwayViewDetails?
        get() = itemView as? PathwayViewDetails

    fun bind(libraryItem: MyPathway) {
        view?.run {
            setData(libraryItem)
            // The listener is replaced on every bind, so a recycled cell reports the pathway it
            // currently shows.
            setOnClickListener {
                navigate(libraryItem)
            }
        }
    }

}
