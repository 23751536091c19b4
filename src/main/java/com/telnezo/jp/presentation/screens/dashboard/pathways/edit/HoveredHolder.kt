/*
 * Wraps a filler cell inflated from item_pathway_hovered with no parent, so the XML root's layout
 * parameters are not applied.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.obvefen.obvefen101.R

class HoveredHolder(context: Context) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pathway_hovered, null))
