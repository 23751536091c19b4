/*
 * Holds one drawer entry's title, icon resource, badge count, optional trailing view builder and
 * click listener.
 */
package com.telnezo.jp.presentation.screens.main

import android.view.View

class DrawerMenuItem(
        val title: String,
        val icon: Int,
        val count: Int = 0,
        val trailingDecoration: DrawerItemDecoration? = null,
        val onClick: View.OnClickListener
)
