/*
 * Supplies the views of the campaign_dialog layout to BaseCampaignDialog, which reads them through
 * its abstract view properties. Each getter goes through the binding on every access rather than
 * caching its own view reference.
 */
package com.telnezo.jp.presentation.screens.upgrade.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.utils.binding.viewBinding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.CampaignDialogBinding

/**
 * A dialog that is shown during the Black Friday campaign.
 */
class BlackFridayCampaignDialog : BaseCampaignDialog(R.layout.campaign_dialog) {

    /**
     * Created by the viewBinding delegate with CampaignDialogBinding::bind, and every overridden
     * property below reads its view from it.
     */
    private val binder: CampaignDialogBinding by viewBinding(CampaignDialogBinding::bind)

    override val name: TextView
        get() = binder.discountName

    override val title: TextView
        get() = binder.discountGetOff

    override val description: TextView
        get() = binder.description

    override val headerIcon: ImageView
        get() = binder.gift

    override val headerBackground: ImageView
        get() = binder.background

    override val noButton: Button
        get() = binder.no

    /**
     * The layout's upgrade button acts as the base dialog's yes button.
     */
    override val yesButton: Button
        get() = binder.upgrade

    override val closeIcon: View
        get() = binder.close

    override val endsDate: TextView
        get() = binder.end
}
