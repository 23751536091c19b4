/*
 * Renders a banner describing the user's subscription state, and for the states it handles it
 * opens the upgrade screen when tapped. Each constructor inflates the banner layout into this view
 * and caches its title and two icons. setup() then restyles those views by matching the
 * subscription's type and status in order. States with no matching branch hide the banner, and on
 * Amazon builds it is hidden with its tap handler cleared whatever branch ran.
 */
package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.obvefen.obvefen101.R

class UpgradeBar : LinearLayout {

    /**
     * This is the same object as this view: View.inflate with a parent attaches the layout and
     * returns that parent, so listeners set on root are set on the bar itself.
     */
    lateinit var root: View
    lateinit var iconUpgrade: ImageView
    lateinit var iconTypeOfAccount: ImageView
    lateinit var upgradeAccountTitle: TextView

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    /**
     * attrs and defStyle are not read here. The !! calls throw at construction if the layout lacks
     * any of the three ids.
     */
    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        root = inflate(context, R.layout.upgrade_bar, this)
        upgradeAccountTitle = root.findViewById(R.id.upgrade_account_title)!!
        iconUpgrade = root.findViewById(R.id.icon_upgrade)!!
        iconTypeOfAccount = root.findViewById(R.id.icon_type_of_account)!!
        orientation = VERTICAL
    }

    fun setup(subscription: Subscription) {
        upgradeAccountTitle.typeface = InnovativeApplication.instance.fontsManager.helveticaLt
        // Branches are tested top to bottom and only the first match runs. For example, PREMIUM
        // with ACTIVE matches none and falls to else, which hides the bar. No branch sets it back
        // to VISIBLE.
        when {
            subscription.type == Subscription.Type.BASIC && subscription.status == Subscription.Status.ACTIVE -> {
                // Legacy HTML mode turns <br> into a line break and <b> into bold, giving a plain
                // first line and a bold second line.
                val content = resources.getString(R.string.upgradeFree) +
                        "<br><b>" +
                        resources.getString(R.string.premiumWithPlus) +
                        "</b>"
                upgradeAccountTitle.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                root.setOnClickListener { openUpgradeScreen() }
            }

            (subscription.type == Subscription.Type.BASIC ||
                    subscription.type == Subscription.Type.PREMIUM ||
                    subscription.type == Subscription.Type.PREMIUM_PLUS ||
                    subscription.type == Subscription.Type.MOBILE) &&
                    subscription.status == Subscription.Status.EXPIRED -> {
                // Expired paid-type accounts get a grey background, black text and the expired
                // icons. The font tag keeps the bold renew line black as well.
                setBackgroundColor(context.resources.getColor(R.color.light_grey))
                upgradeAccountTitle.setTextColor(Color.BLACK)
                iconUpgrade.setImageResource(R.drawable.expired_yellow_2)
                iconTypeOfAccount.setImageResource(R.drawable.expired_big_icon)
                val content = resources.getString(R.string.licenseExpired) +
                        "<br><b><font color=black>" +
                        resources.getString(R.string.renewNow) +
                        "</font></b>"
                upgradeAccountTitle.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                root.setOnClickListener { openUpgradeScreen() }
            }

            // Styled the same as the expired branch above; only the first-line string differs, for
            // FREE accounts.
            subscription.type == Subscription.Type.FREE && subscription.status == Subscription.Status.EXPIRED -> {
                setBackgroundColor(context.resources.getColor(R.color.light_grey))
                upgradeAccountTitle.setTextColor(Color.BLACK)
                iconUpgrade.setImageResource(R.drawable.expired_yellow_2)
                iconTypeOfAccount.setImageResource(R.drawable.expired_big_icon)
                val content = resources.getString(R.string.licenseExpiredFree) +
                        "<br><b><font color=black>" +
                        resources.getString(R.string.renewNow) +
                        "</font></b>"
                upgradeAccountTitle.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                root.setOnClickListener { openUpgradeScreen() }
            }

            // Keeps the layout's default background and text colour and changes only the account
            // icon and the text.
            subscription.type == Subscription.Type.FREE && subscription.status == Subscription.Status.ACTIVE -> {
                val content = resources.getString(R.string.freeAccountOld) +
                        "<br><b>" +
                        resources.getString(R.string.premiumWithPlus) +
                        "</b>"
                iconTypeOfAccount.setImageResource(R.drawable.free)
                upgradeAccountTitle.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                root.setOnClickListener { openUpgradeScreen() }
            }

            else -> visibility = View.GONE
        }

        // Runs after the when, so it overrides every branch. Clearing the listener on this view
        // removes the one set on root, since they are the same object.
        if (InnovativeApplication.instance.buildSettings.isBuildForAmazon()) {
            setOnClickListener(null)
            visibility = View.GONE
        }
    }

    /**
     * Builds an explicit intent naming UpgradeAccountActivity and starts it from the context the
     * bar was created with.
     */
    private fun openUpgradeScreen() {
        val intent = Intent()
        intent.setClass(context!!, UpgradeAccountActivity::class.java)
        context.startActivity(intent)
    }
}
