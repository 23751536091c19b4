/*
 * Lists the user's pathways in a RecyclerView that mixes three kinds of cell: pathway cells, one
 * "more" cell and filler cells. The list of pathways is kept in AdapterDataList, which is linked
 * to this adapter at construction. The count and the cell type are both worked out from the list
 * size and from a minimum cell count based on screen width. Clicking a pathway calls
 * pathwayClicked, and clicking "more" goes to the library.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.show

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.HoveredHolder
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewDetails
import com.telnezo.jp.utils.expansions.navigateTo
import com.obvefen.obvefen101.R
import kotlin.math.max
import kotlin.math.roundToInt

class PathwaysAdapter(
    private val list: AdapterDataList<MyPathway>,
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val pathwayClicked: (MyPathway) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        list.setupAdapter(this)
    }

    /**
     * Screen width in dp divided by 96, then rounded. For example, 411 / 96 = 4.28 gives 4.
     */
    private val minItemsCount = context.resources.configuration.screenWidthDp.div(ITEM_WIDTH).roundToInt()

    // Short lists are padded with placeholder cells to fill the screen width; otherwise a "more" cell is appended.
    override fun getItemCount(): Int = max(minItemsCount, list.items.size + (if (list.items.size >= minItemsCount) 1 else 0))

    /**
     * Cells before the list size are pathways, the cell at the list size is "more", and any cells
     * after it are filler. With 2 pathways and 4 cells, positions 0 and 1 are pathways, 2 is
     * "more" and 3 is filler.
     */
    override fun getItemViewType(position: Int): Int {
        val listPathwayCount = list.items.size
        return if (position < listPathwayCount) PATHWAY else if (position == listPathwayCount) MORE else HOVERED
    }

    /**
     * Only pathway cells need data. The "more" and filler cells are static.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PathwayHolder -> holder.bind(list.items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Pathway cells are built in code from PathwayViewDetails instead of being inflated.
            // An unknown view type falls back to a filler cell.
            PATHWAY -> PathwayHolder(PathwayViewDetails(context), pathwayClicked)
            HOVERED -> HoveredHolder(context)
            MORE -> MoreHolder(layoutInflater, parent, View.OnClickListener { onMoreClicked(it) })
            else -> HoveredHolder(context)
        }
    }

    companion object {
        const val PATHWAY = 0
        const val HOVERED = 1
        const val MORE = 2

        private const val ITEM_WIDTH = 96f

        /**
         * Navigates from the clicked view through the global library action.
         */
        private fun onMoreClicked(view: View) {
            view.navigateTo(R.id.action_global_library)
        }
    }
}
