package com.telnezo.jp.presentation.screens

import org.solovyev.android.checkout.Inventory

// Ignores the result of the inventory load started in onCreate.
internal object OnCreateInventoryCallback : Inventory.Callback {

    override fun onLoaded(products: Inventory.Products) {}
}
