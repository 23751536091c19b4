/*
 * A base dialog fragment that shows a sales campaign, which it reads from its arguments under
 * CAMPAIGN_ARG. Subclasses give the layout and expose its views through the abstract properties.
 * onStart wires the buttons and asks the campaign for dialog data matching the current
 * subscription, then fills the views. Closing or declining tells the status storage to stop
 * showing this campaign, while accepting opens the upgrade screen.
 */
package com.telnezo.jp.presentation.screens.upgrade.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.presentation.BaseDialog
import com.telnezo.jp.domain.data.network.responses.TextWithStyles
import com.telnezo.jp.domain.purchases.CampaignsStatusStorage
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.utils.expansions.colorize
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.extensions.isTablet

/**
 * When applyDefaultSize is false, onCreate skips the default width, so the subclass must size the
 * dialog itself.
 */
abstract class BaseCampaignDialog(@LayoutRes layoutId: Int, val applyDefaultSize: Boolean = true) : BaseDialog(layoutId) {

    private val stateStorage: CampaignsStatusStorage by lazy { InnovativeApplication.instance.component.campaignsStatusStorage }
    val subscription: Subscription by lazy { InnovativeApplication.instance.component.subscription }

    abstract val headerBackground: ImageView
    abstract val headerIcon: ImageView
    abstract val title: TextView
    abstract val name: TextView
    abstract val description: TextView
    abstract val endsDate: TextView
    abstract val noButton: Button
    abstract val yesButton: Button
    abstract val closeIcon: View

    override fun getTheme(): Int = R.style.Dialog_Base

    private fun applyDefaultSize() {
        activity?.let {
            // Tablets get 0.6 as the first setSize argument and other devices get 0.95; the second
            // argument is -1f in both cases.
            if (it.isTablet()) setSize(0.6f, -1f) else setSize(0.95f, -1f)
        }
    }

    /**
     * Joins all segment texts into one string and spans each segment by a running offset. For
     * example, segments "Save " and "50%" give "Save 50%", with the second segment's spans
     * covering 5 to 8.
     */
    private fun getDescriptionFormattedText(withStyles: List<TextWithStyles>): SpannableString {
        val text = withStyles.fold("") { acc, textWithStyles -> acc + textWithStyles.text }
        val spannableString = SpannableString(text)
        var start = 0

        withStyles.forEach { textWithStyles ->
            val end = start + textWithStyles.text!!.length
            textWithStyles.color?.let { color ->
                spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(color)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val style = textWithStyles.getStyle()
            // A result of 0 means neither bold nor italic, so no StyleSpan is added. Bold and
            // italic together give BOLD or ITALIC, which equals BOLD_ITALIC.
            if (style > 0) {
                spannableString.setSpan(
                        StyleSpan(style),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Moving start to end keeps each span on its own segment, in the same order the fold
            // joined them.
            start = end
        }

        return spannableString
    }

    // Maps the weight and style values to Typeface style flags
    private fun TextWithStyles.getStyle(): Int {
        val bold = if (weight != null && (weight == "bold" || weight == "bolder")) Typeface.BOLD else 0
        val italic = if (style != null && (style == "italic" || style == "oblique")) Typeface.ITALIC else 0
        return bold or italic
    }

    /**
     * The campaign id is recorded before dismissing, so this campaign's dialog stops being
     * offered. Subclasses may override this.
     */
    open fun closeDialog(campaign: Campaign) {
        stateStorage.stopShowingDialogFor(campaign.id)
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (applyDefaultSize) applyDefaultSize()
    }

    /**
     * The dialog is dismissed whenever the fragment pauses, so it never outlives leaving the
     * screen.
     */
    override fun onPause() {
        dismiss()
        super.onPause()
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        val arguments = arguments ?: return
        val context = context ?: return
        // If the arguments, context or campaign are missing, it returns early, leaving the
        // listeners unset and the views unfilled.
        val campaign = arguments.getSerializable(CAMPAIGN_ARG) as Campaign? ?: return

        closeIcon.setOnClickListener { closeDialog(campaign) }
        noButton.setOnClickListener { closeDialog(campaign) }
        yesButton.setOnClickListener { openUpgradeScreen() }

        // Without data for this subscription, the buttons work but the views keep their layout
        // defaults.
        val data = campaign.getDialogDataFor(subscription) ?: return

        noButton.text = data.noButtonText
        yesButton.text = data.yesButtonText

        // An empty colour keeps the layout's button colour. A non-empty one needs the button
        // background to be a GradientDrawable.
        if (data.yesButtonColor.isNotEmpty()) {
            val drawable = yesButton.background as GradientDrawable
            drawable.setColor(Color.parseColor(data.yesButtonColor))
        }

        headerBackground.setImageResource(data.headerBackground)
        headerIcon.setImageResource(data.headerIcon)

        val accentColor = context.color(R.color.accentElectricBlue)
        name.text = data.name
        title.text = data.title
        // The title text is set first, so colorize works on the final text.
        title.colorize(campaign.percent, accentColor)
        description.text = getDescriptionFormattedText(data.withStyles)
        endsDate.text = campaign.endOfSale
    }

    fun openUpgradeScreen() {
        // The upgrade screen starts only when a context exists and the host is a MainActivity; the
        // dialog is dismissed either way.
        context?.let { UpgradeAccountActivity.startActivity(requireActivity() as MainActivity) }
        dialog?.dismiss()
    }

    companion object {
        const val CAMPAIGN_ARG = "com.telnezo.jp.presentation.screens.upgrade.CAMPAIGN_ARG"
    }
}
