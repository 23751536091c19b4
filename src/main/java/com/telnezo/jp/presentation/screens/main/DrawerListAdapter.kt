/*
 * Binds drawer menu items to the drawer's rows. Each row shows a title, an icon, an optional count
 * badge and an optional trailing decoration, and passes clicks to the item's listener. Rows are
 * recycled through a ViewHolder kept in the view tag, and items are read straight from itemList
 * rather than from the base adapter's own storage.
 */
package com.telnezo.jp.presentation.screens.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.R
import com.obvefen.obvefen101.databinding.DrawerMenuItemBinding

/**
 *
 * Adapter for the drawer menu
 *
 */
class DrawerListAdapter(context: Context, var itemList: List<DrawerMenuItem>)
    : ArrayAdapter<DrawerMenuItem>(context, R.layout.drawer_menu_item) {

    /**
     * The size comes from itemList, so reassigning it changes what the list shows; the base
     * ArrayAdapter was given no items.
     */
    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): DrawerMenuItem? {
        return itemList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!

        // A recycled row always carries the ViewHolder that was tagged onto it when it was first
        // inflated, so the tag can be cast back.
        var viewHolder: ViewHolder? = if (convertView == null) null else convertView.tag as ViewHolder

        val rootView = if (convertView != null) convertView else {
            val binding: DrawerMenuItemBinding = DrawerMenuItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
            )
            binding.root.also {
                viewHolder = ViewHolder(
                    binding.root.findViewById(R.id.text),
                    binding.root.findViewById(R.id.icon),
                    binding.root.findViewById(R.id.root),
                    binding.root.findViewById(R.id.countBadge),
                    binding.root.findViewById(R.id.trailing)
                )
                it.tag = viewHolder
            }
        }

        viewHolder?.title?.text = item.title
        viewHolder?.icon?.setImageResource(item.icon)
        // The old decoration is cleared before a new one is built, so a recycled row never stacks
        // badges; each bind builds a fresh decoration view.
        viewHolder?.trailing?.removeAllViews()
        item.trailingDecoration?.build(context)?.let { viewHolder?.trailing?.addView(it) }

        viewHolder!!.root?.setOnClickListener(item.onClick)

        // Only a positive count shows the badge: 3 shows "3", while 0 or less hides it. Hiding it
        // also resets a row recycled from an item that had a count.
        if (item.count > 0) {
            viewHolder!!.count?.text = item.count.toString()
            viewHolder!!.count?.visibility = View.VISIBLE
        }
        else {
            viewHolder!!.count?.visibility = View.GONE
        }

        return rootView
    }

    inner class ViewHolder (
            var title: TextView? = null,
            var icon: ImageView? = null,
            var root: View? = null,
            var count: TextView? = null,
            var trailing: FrameLayout? = null
    )
}
