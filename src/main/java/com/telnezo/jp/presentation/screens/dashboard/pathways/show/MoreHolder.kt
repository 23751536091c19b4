/*
 * Builds the "more" cell for the pathway list and attaches the caller's click listener to its root
 * view. The view must exist before the superclass constructor runs. For that reason inflation
 * happens in a companion function that is called inside the constructor's delegation.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.show

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvefen.obvefen101.databinding.PathwayMoreViewBinding

class MoreHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(inflateRoot(layoutInflater, parent, onClickListener)) {

    companion object {
        private fun inflateRoot(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            onClickListener: View.OnClickListener
        ): View {
            // Passing parent with attachToParent false gives the view the parent's layout params
            // while leaving RecyclerView to add it itself.
            return PathwayMoreViewBinding.inflate(layoutInflater, parent, false).apply {
                this.root.setOnClickListener(onClickListener)
            }.root
        }
    }
}
