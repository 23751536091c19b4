/*
 * Runs the account upgrade screen: four plan tabs, each with a plan choice, an auto-advancing
 * feature slider and a Buy Now button. onCreate wires every listener, builds the slides and
 * sliders, selects the premium plus tab, disables the buy buttons and starts checkout, whose
 * per-product onReady enables them when a product is supported. Four tab flags, cleared by
 * resetTabs and set by one select method, tell onResume which slider timer to restart. A Buy Now
 * click builds a product id from the chosen plan and current language and sends it through the
 * Checkout purchase flow, whose results PurchaseListener handles.
 */
package com.telnezo.jp.presentation.screens

import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.EdgeEffectCompat
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.presentation.views.slider.MainSlider
import com.telnezo.jp.presentation.views.slider.SliderItem
import com.telnezo.jp.presentation.views.slider.SliderItemFactory
import com.telnezo.jp.utils.PurchaseLogger
import com.telnezo.jp.utils.SubscriptionIdUtils
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.UpgradeAccountActivityBinding
import java.util.Locale
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener

class UpgradeAccountActivity : BaseActivity() {

    /**
     * Built on first access, which is the first binder read in onCreate after super.onCreate.
     * Every view lookup in the class goes through this one binding object.
     */
    private val binder: UpgradeAccountActivityBinding by lazy {
        DataBindingUtil.setContentView<UpgradeAccountActivityBinding>(
            this,
            R.layout.upgrade_account_activity
        )
    }

    /**
     * After any select method runs, exactly one of these four tab flags is true: resetTabs clears
     * all of them, then the select method sets its own. onResume reads them to pick the slider
     * timer to restart. These starting values are overwritten by the selectPremiumPlus call at the
     * end of onCreate.
     */
    private var premiumSelected = true
    private var basicSelected = false
    private var mobileSelected = false
    private var premiumPlusSelected = false
    /**
     * Yearly or monthly choice per tab, read by the Buy Now listeners at click time: true buys the
     * yearly product, false the monthly one. Each starts true, matching the selected backgrounds
     * that onCreate sets.
     */
    private var premiumPlusYearly = true
    private var premiumYearly = true
    private var basicYearly = true

    // Selected mobile plan: 0 = lifetime, 1 = yearly, 2 = monthly.
    private var mobilePlan: Byte = 0

    /**
     * Slide lists handed to the sliders in onCreate. The mobile and lifetime lists hold the same
     * four SliderItem objects; lifetime has one extra slide in front, so it has five against
     * mobile's four.
     */
    private val premiumPlusItems = ArrayList<SliderItem>()
    private val premiumItems = ArrayList<SliderItem>()
    private val basicItems = ArrayList<SliderItem>()
    private val mobileItems = ArrayList<SliderItem>()
    private val lifetimeItems = ArrayList<SliderItem>()

    // Set once the "subscription not supported" message has been shown.
    private var subscriptionUnsupported = false
    private var webView: WebView? = null

    /**
     * Collects this screen's log output; onStop flushes it.
     */
    private val logger = PurchaseLogger()

    /**
     * One slider per tab, plus a second one for the mobile tab. Of the two mobile sliders only one
     * is visible at a time, and only the visible one has its timer started.
     */
    private val premiumPlusSlider = MainSlider(this)
    private val premiumSlider = MainSlider(this)
    private val basicSlider = MainSlider(this)
    private val mobileSubscriptionSlider = MainSlider(this)
    private val mobileLifetimeSlider = MainSlider(this)

    /**
     * The steps run in this order: listeners, default plan choices, slide lists, sliders, initial
     * tab, fonts, disabled buttons, then checkout. The sliders must exist before selectPremiumPlus
     * starts one. Checkout comes last, so its onReady can enable the buttons that were disabled
     * just before.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upgrade_account_activity)

        EdgeEffectCompat.B(logger, "UpgradeActivity.onCreate", null, 2, null)

        // mainLogic is read once here. The slide texts take the current language and language name
        // from it, so they show the values from creation time.
        val userLogic = mainLogic
        EdgeEffectCompat.B(logger, "It's not Amazon device.", null, 2, null)
        binder.mainLayout.visibility = View.VISIBLE

        binder.topBar.topBarText.text = resources.getString(R.string.upgrade_account)
        binder.topBar.topBarBackButton.setImageResource(R.drawable.ic_back)
        binder.topBar.topBarBackButton.setOnClickListener { finish() }
        binder.upgradeTabs.premiumPlusButton.setOnClickListener { selectPremiumPlus() }
        binder.upgradeTabs.premiumButton.setOnClickListener { selectPremiumTab() }
        binder.upgradeTabs.basicButton.setOnClickListener { selectBasicTab() }
        binder.upgradeTabs.mobileButton.setOnClickListener { selectMobileTab() }

        // Each Buy Now listener reads its tab's yearly flag when clicked, so the last yearly or
        // monthly tap decides which product is bought.
        binder.premiumPlusLayout.premiumPlusBuyNow.setOnClickListener {
            if (premiumPlusYearly) {
                buyYearPremiumPlus()
            } else {
                buyPremiumPlus()
            }
        }
        binder.premiumLayout.premiumBuyNow.setOnClickListener {
            if (premiumYearly) {
                buyYearPremium()
            } else {
                buyPremium()
            }
        }
        binder.basicLayout.basicBuyNow.setOnClickListener {
            if (basicYearly) {
                buyYearBasic()
            } else {
                buyBasic()
            }
        }
        // mobilePlan selects lifetime (0, bought as a one-time product), yearly (1) or monthly
        // (2). Any other value makes the click do nothing.
        binder.mobileLayout.mobileBuyNow.setOnClickListener {
            when (mobilePlan) {
                0.toByte() -> {
                    buyLifetimeMobile()
                }
                1.toByte() -> {
                    buyYearMobile()
                }
                2.toByte() -> {
                    buyMobile()
                }
            }
        }

        // Every tab starts on yearly. The backgrounds, the tab price text and the flag are set
        // together so they agree before any click.
        premiumPlusYearly = true
        binder.premiumPlusLayout.premiumPlusYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
        binder.premiumPlusLayout.premiumPlusMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
        binder.upgradeTabs.premiumPlusButtonPrice.text = resources.getString(R.string.upgrade_year_super_plan)
        // The yearly and monthly listeners act only when the choice actually changes. A second tap
        // on the option that is already selected leaves everything as it is.
        binder.premiumPlusLayout.premiumPlusYearly.setOnClickListener {
            if (!premiumPlusYearly) {
                binder.premiumPlusLayout.premiumPlusYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.premiumPlusLayout.premiumPlusMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.upgradeTabs.premiumPlusButtonPrice.text = resources.getString(R.string.upgrade_year_super_plan)
                premiumPlusYearly = true
            }
        }
        binder.premiumPlusLayout.premiumPlusMonthly.setOnClickListener {
            if (premiumPlusYearly) {
                binder.premiumPlusLayout.premiumPlusYearly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.premiumPlusLayout.premiumPlusMonthly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.upgradeTabs.premiumPlusButtonPrice.text = resources.getString(R.string.upgrade_month_super_plan)
                premiumPlusYearly = false
            }
        }

        // Premium and basic below follow the same pattern with their own flag, backgrounds and
        // price strings.
        premiumYearly = true
        binder.premiumLayout.premiumYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
        binder.premiumLayout.premiumMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
        binder.upgradeTabs.premiumButtonPrice.text = resources.getString(R.string.upgrade_year_premium_plan)
        binder.premiumLayout.premiumYearly.setOnClickListener {
            if (!premiumYearly) {
                binder.premiumLayout.premiumYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.premiumLayout.premiumMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.upgradeTabs.premiumButtonPrice.text = resources.getString(R.string.upgrade_year_premium_plan)
                premiumYearly = true
            }
        }
        binder.premiumLayout.premiumMonthly.setOnClickListener {
            if (premiumYearly) {
                binder.premiumLayout.premiumYearly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.premiumLayout.premiumMonthly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.upgradeTabs.premiumButtonPrice.text = resources.getString(R.string.upgrade_month_premium_plan)
                premiumYearly = false
            }
        }

        basicYearly = true
        binder.basicLayout.basicYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
        binder.basicLayout.basicMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
        binder.upgradeTabs.basicButtonPrice.text = resources.getString(R.string.upgrade_year_basic_plan)
        binder.basicLayout.basicYearly.setOnClickListener {
            if (!basicYearly) {
                binder.basicLayout.basicYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.basicLayout.basicMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.upgradeTabs.basicButtonPrice.text = resources.getString(R.string.upgrade_year_basic_plan)
                basicYearly = true
            }
        }
        binder.basicLayout.basicMonthly.setOnClickListener {
            if (basicYearly) {
                binder.basicLayout.basicYearly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.basicLayout.basicMonthly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.upgradeTabs.basicButtonPrice.text = resources.getString(R.string.upgrade_month_basic_plan)
                basicYearly = false
            }
        }

        // The mobile tab starts on lifetime. mobilePlan already holds 0 from its declaration, and
        // the slider setup below makes the lifetime slider the visible one.
        binder.mobileLayout.mobileLifetime.setBackgroundResource(R.drawable.upgrade_option_selected)
        binder.mobileLayout.mobileYearly.setBackgroundResource(R.drawable.upgrade_option_normal)
        binder.mobileLayout.mobileMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
        binder.upgradeTabs.mobileButtonPrice.text = resources.getString(R.string.upgrade_mobile_year_price)
        // Switching to lifetime swaps the sliders: the subscription slider's timer is stopped and
        // its container hidden before the lifetime container is shown and its timer started, so
        // only one of the two runs.
        binder.mobileLayout.mobileLifetime.setOnClickListener {
            if (mobilePlan != 0.toByte()) {
                binder.mobileLayout.mobileLifetime.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.mobileLayout.mobileYearly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.mobileLayout.mobileMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.upgradeTabs.mobileButtonPrice.text = resources.getString(R.string.upgrade_mobile_lifetime_price)

                mobilePlan = 0
                mobileSubscriptionSlider.stopTimer()
                binder.mobileLayout.upgradeSliderMobile.visibility = View.GONE
                binder.mobileLayout.upgradeSliderLifetime.visibility = View.VISIBLE
                mobileLifetimeSlider.startTimer()
                binder.mobileLayout.mobileSliderTitle.setText(R.string.upgrade_mobile_lifetime_text)
            }
        }
        // Yearly and monthly both use the subscription slider. Leaving lifetime hides the lifetime
        // slider and starts the subscription one; a switch between 1 and 2 repeats the same steps.
        binder.mobileLayout.mobileYearly.setOnClickListener {
            if (mobilePlan != 1.toByte()) {
                binder.mobileLayout.mobileLifetime.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.mobileLayout.mobileYearly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.mobileLayout.mobileMonthly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.upgradeTabs.mobileButtonPrice.text = resources.getString(R.string.upgrade_mobile_year_price)

                mobilePlan = 1
                mobileLifetimeSlider.stopTimer()
                binder.mobileLayout.upgradeSliderLifetime.visibility = View.GONE
                binder.mobileLayout.upgradeSliderMobile.visibility = View.VISIBLE
                mobileSubscriptionSlider.startTimer()
                binder.mobileLayout.mobileSliderTitle.setText(R.string.upgrade_mobile_subscription_text)
            }
        }
        // Mirrors the yearly listener, with its own price text and mobilePlan 2.
        binder.mobileLayout.mobileMonthly.setOnClickListener {
            if (mobilePlan != 2.toByte()) {
                binder.mobileLayout.mobileLifetime.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.mobileLayout.mobileYearly.setBackgroundResource(R.drawable.upgrade_option_normal)
                binder.mobileLayout.mobileMonthly.setBackgroundResource(R.drawable.upgrade_option_selected)
                binder.upgradeTabs.mobileButtonPrice.text = resources.getString(R.string.upgrade_mobile_month_price)

                mobilePlan = 2
                mobileLifetimeSlider.stopTimer()
                binder.mobileLayout.upgradeSliderLifetime.visibility = View.GONE
                binder.mobileLayout.upgradeSliderMobile.visibility = View.VISIBLE
                mobileSubscriptionSlider.startTimer()
                binder.mobileLayout.mobileSliderTitle.setText(R.string.upgrade_mobile_subscription_text)
            }
        }

        // Each slide is a fresh SliderItem, so reassigning item never changes a slide that has
        // already been added. The title and text fill their format arguments from mainLogic.
        var item = SliderItem()
        item.title = EdgeEffectCompat.G(
            resources.getString(R.string.upgrade_premium_plus_header1, userLogic.currentLanguage),
            "PLUS"
        )
        item.text = resources.getString(R.string.upgrade_premium_plus_text1, userLogic.currentLanguage)
        item.icon = resources.getDrawable(R.drawable.ic_premiumplusslide)
        premiumPlusItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_plus_header2)
        item.text = resources.getString(R.string.upgrade_premium_plus_text2)
        item.icon = resources.getDrawable(R.drawable.ic_downloadsslide)
        premiumPlusItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_plus_header3, userLogic.currentLanguage)
        item.text = resources.getString(R.string.upgrade_premium_plus_text3)
        item.icon = resources.getDrawable(R.drawable.ic_offlineslide)
        premiumPlusItems.add(item)

        item = SliderItem()
        // Some slide texts take currentLanguage as their format argument, others languageName.
        item.title = resources.getString(R.string.upgrade_premium_plus_header4, userLogic.languageName)
        item.text = resources.getString(R.string.upgrade_premium_plus_text4, userLogic.languageName)
        item.icon = resources.getDrawable(R.drawable.ic_featuresslide)
        premiumPlusItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header1, userLogic.languageName)
        item.text = resources.getString(R.string.upgrade_premium_text1)
        item.icon = resources.getDrawable(R.drawable.ic_featuresslide)
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header2)
        item.text = resources.getString(R.string.upgrade_premium_text2)
        item.icon = resources.getDrawable(R.drawable.ic_foldersslide)
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header3)
        item.text = resources.getString(R.string.upgrade_premium_text3)
        item.icon = resources.getDrawable(R.drawable.ic_onlineslide)
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header4)
        item.text = resources.getString(R.string.upgrade_premium_text4)
        item.icon = resources.getDrawable(R.drawable.ic_mobileslide)
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header5)
        item.text = resources.getString(R.string.upgrade_premium_text5)
        item.icon = resources.getDrawable(R.drawable.ic_coachslide)
        // mirrored is set only on the last three premium slides (true, false, true). Every other
        // slide keeps SliderItem's default.
        item.mirrored = true
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header6)
        item.text = resources.getString(R.string.upgrade_premium_text6)
        item.icon = resources.getDrawable(R.drawable.ic_conversationslide)
        item.mirrored = false
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_premium_header7)
        item.text = resources.getString(R.string.upgrade_premium_text7)
        item.icon = resources.getDrawable(R.drawable.ic_lessonslide)
        item.mirrored = true
        premiumItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_basic_header1, userLogic.languageName)
        item.text = resources.getString(R.string.upgrade_basic_text1)
        item.icon = resources.getDrawable(R.drawable.ic_list_play)
        basicItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_basic_header2)
        item.text = resources.getString(R.string.upgrade_basic_text2)
        item.icon = resources.getDrawable(R.drawable.ic_foldersslide)
        basicItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_basic_header3)
        item.text = resources.getString(R.string.upgrade_basic_text3)
        item.icon = resources.getDrawable(R.drawable.ic_onlineslide)
        basicItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_lifetime_header1, userLogic.languageName)
        item.text = resources.getString(R.string.upgrade_lifetime_text1)
        item.icon = resources.getDrawable(R.drawable.ic_lifetimeslide)
        lifetimeItems.add(item)

        // The remaining slides are shared by the mobile subscription and the lifetime sliders.
        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_mobile_header1, userLogic.languageName)
        item.text = resources.getString(R.string.upgrade_mobile_text1)
        item.icon = resources.getDrawable(R.drawable.ic_mobilefeaturesslide)
        mobileItems.add(item)
        // The same object goes into both lists, so any later change to it appears in both sliders.
        lifetimeItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_mobile_header2, userLogic.languageName)
        item.text = resources.getString(R.string.upgrade_mobile_text2)
        item.icon = resources.getDrawable(R.drawable.ic_foldersslide)
        mobileItems.add(item)
        lifetimeItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_mobile_header3)
        item.text = resources.getString(R.string.upgrade_mobile_text3)
        item.icon = resources.getDrawable(R.drawable.ic_onlineslide)
        mobileItems.add(item)
        lifetimeItems.add(item)

        item = SliderItem()
        item.title = resources.getString(R.string.upgrade_mobile_header4)
        item.text = resources.getString(R.string.upgrade_mobile_text4)
        item.icon = resources.getDrawable(R.drawable.ic_mobileslide)
        mobileItems.add(item)
        lifetimeItems.add(item)

        // Each slider gets its own SliderItemFactory over its list. In every createView call here,
        // the middle argument equals the size of that list (4, 7, 3, 4, 5).
        val premiumPlusAdapter = SliderItemFactory(fonts)
        premiumPlusAdapter.setItems(this, premiumPlusItems)
        premiumPlusSlider.setItemFactory(premiumPlusAdapter)
        binder.premiumPlusLayout.upgradeSliderPremiumPlus.addView(
            premiumPlusSlider.createView(true, 4, true),
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        val premiumAdapter = SliderItemFactory(fonts)
        premiumAdapter.setItems(this, premiumItems)
        premiumSlider.setItemFactory(premiumAdapter)
        binder.premiumLayout.upgradeSliderPremium.addView(
            premiumSlider.createView(true, 7, true),
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        val basicAdapter = SliderItemFactory(fonts)
        basicAdapter.setItems(this, basicItems)
        basicSlider.setItemFactory(basicAdapter)
        binder.basicLayout.upgradeSliderBasic.addView(
            basicSlider.createView(true, 3, true)
        )

        val mobileSubscriptionAdapter = SliderItemFactory(fonts)
        mobileSubscriptionAdapter.setItems(this, mobileItems)
        mobileSubscriptionSlider.setItemFactory(mobileSubscriptionAdapter)
        binder.mobileLayout.upgradeSliderMobile.addView(
            mobileSubscriptionSlider.createView(true, 4, true)
        )
        // Hidden at start because the mobile tab opens on the lifetime plan. selectMobileTab and
        // onResume start the timer of whichever mobile slider is visible.
        binder.mobileLayout.upgradeSliderMobile.visibility = View.GONE

        val mobileLifetimeAdapter = SliderItemFactory(fonts)
        mobileLifetimeAdapter.setItems(this, lifetimeItems)
        mobileLifetimeSlider.setItemFactory(mobileLifetimeAdapter)
        binder.mobileLayout.upgradeSliderLifetime.addView(
            mobileLifetimeSlider.createView(true, 5, true)
        )
        binder.mobileLayout.upgradeSliderLifetime.visibility = View.VISIBLE
        binder.mobileLayout.mobileSliderTitle.setText(R.string.upgrade_mobile_lifetime_text)
        // Runs only after all five sliders have views, because it starts the premium plus timer.
        // It also replaces the starting tab flags.
        selectPremiumPlus()
        EdgeEffectCompat.B(
            logger,
            "User had launched UpgradeAccountActivity: \n" +
                    "Login: ${account.login} \n" +
                    "DeviceString: ${account.deviceString} \n" +
                    "SubscriptionStatus: ${account.subscriptionStatus} \n" +
                    "SubscriptionType: ${account.subscriptionType} \n" +
                    "Language: ${userLogic.currentLanguage} \n",
            null,
            2,
            null
        )

        // The top bar takes its colour from mainLogic.
        binder.topBar.root.setBackgroundColor(userLogic.primaryColor)

        val basicFont = fonts.titleTypeface
        binder.premiumPlusLayout.premiumPlusSliderTitle.typeface = basicFont
        binder.premiumLayout.premiumSliderTitle.typeface = basicFont
        binder.basicLayout.basicSliderTitle.typeface = basicFont
        binder.mobileLayout.mobileSliderTitle.typeface = basicFont

        binder.premiumLayout.premiumBuyNow.typeface = basicFont
        binder.premiumPlusLayout.premiumPlusBuyNow.typeface = basicFont
        binder.mobileLayout.mobileBuyNow.typeface = basicFont
        binder.basicLayout.basicBuyNow.typeface = basicFont

        // The price labels start in the regular face. resetTabs reapplies that face with NORMAL
        // style, and the select methods switch the chosen tab's price to the default face in bold.
        val headerFont = fonts.regularTypeface
        binder.upgradeTabs.premiumPlusButtonPrice.typeface = headerFont
        binder.upgradeTabs.premiumButtonPrice.typeface = headerFont
        binder.upgradeTabs.basicButtonPrice.typeface = headerFont
        binder.upgradeTabs.mobileButtonPrice.typeface = headerFont

        binder.premiumPlusLayout.premiumPlusSliderTitle.typeface = headerFont
        binder.premiumLayout.premiumSliderTitle.typeface = headerFont
        binder.basicLayout.basicSliderTitle.typeface = headerFont
        binder.mobileLayout.mobileSliderTitle.typeface = headerFont

        // The buy buttons stay disabled and grey until a checkout onReady reports a supported
        // product.
        updateBuyButtons(false)

        // The application receives mainLogic before it creates this activity's checkout. If
        // createCheckout returns null, no billing starts and the buttons stay disabled.
        val application = InnovativeApplication.instance
        application.setMainLogic(mainLogic)
        checkout = application.createCheckout(this)

        if (checkout != null) {

            // Called for each product. The first unsupported product shows the not-supported
            // message once; subscriptionUnsupported guards this and is shared with the inventory
            // callback. Any supported product enables all four buy buttons.
            checkout!!.start(object : Checkout.Listener {
                override fun onReady(requests: BillingRequests, product: String, status: Boolean) {
                    if (!status) {
                        if (!subscriptionUnsupported) {
                            subscriptionUnsupported = true
                            dialogs.replaceWaitWithPurchaseMessage(
                                resources.getString(
                                    R.string.subscription_not_supported
                                )
                            )
                        }
                        EdgeEffectCompat.B(logger, "Subscription \"$product\" not supported.", null, 2, null)
                    } else {
                        updateBuyButtons(true)
                        EdgeEffectCompat.B(logger, "Subscription \"$product\" available.", null, 2, null)
                    }
                }

                // This overload only logs. startPurchase relies on the same overload to send its
                // request.
                override fun onReady(requests: BillingRequests) {
                    EdgeEffectCompat.B(logger, "Checkout inited.", null, 2, null)
                }
            })

            // The inventory is loaded twice with requests for all purchases: loadInventory reports
            // to the no-op callback, and the later load reports to InventoryLoadedListener.
            val inventoryRequest = Inventory.Request.create()
            inventoryRequest.loadAllPurchases()

            inventory = checkout!!.loadInventory(
                inventoryRequest,
                OnCreateInventoryCallback
            )

            // Registers the purchase flow under requestCode before any purchase can start.
            // startPurchase fetches the flow by the same code, and onDestroy removes it.
            checkout!!.createPurchaseFlow(requestCode, PurchaseListener())

            // InventoryLoadedListener logs the products and shows the not-supported message when
            // neither purchase type is available.
            inventory!!.load(inventoryRequest, InventoryLoadedListener())
        } else {
            EdgeEffectCompat.o(logger, "Can't get activity checkout.", null, 2, null)
        }
    }

    /**
     * The purchase flow is destroyed before checkout stops. Nulling inventory and checkout makes
     * later startPurchase and reloadInventory calls return without acting.
     */
    override fun onDestroy() {
        EdgeEffectCompat.B(logger, "onDestroy", null, 2, null)
        if (checkout != null) {
            EdgeEffectCompat.B(logger, "Stopping checkout.", null, 2, null)
            checkout!!.destroyPurchaseFlow(requestCode)
            checkout!!.stop()
            inventory = null
            checkout = null
        } else {
            EdgeEffectCompat.o(logger, "Can't stop checkout.", null, 2, null)
        }

        if (webView != null)
            webView!!.destroy()

        super.onDestroy()
    }

    /**
     * Stops all slider timers while the screen is not in front; onResume restarts only the
     * selected tab's timer.
     */
    override fun onPause() {
        EdgeEffectCompat.B(logger, "onPause", null, 2, null)
        stopTimers()
        super.onPause()
    }

    override fun onResume() {
        EdgeEffectCompat.B(logger, "onResume", null, 2, null)
        super.onResume()
        // Restarts only the selected tab's slider. One flag is true here because onCreate has
        // already run a select method.
        if (premiumPlusSelected) {
            premiumPlusSlider.startTimer()
        } else if (premiumSelected) {
            premiumSlider.startTimer()
        } else if (basicSelected) {
            basicSlider.startTimer()
        } else if (mobileSelected) {
            // Both visibility checks run, but the mobile plan listeners keep exactly one of the
            // two sliders visible, so exactly one timer starts.
            if (binder.mobileLayout.upgradeSliderMobile.visibility == View.VISIBLE)
                mobileSubscriptionSlider.startTimer()
            if (binder.mobileLayout.upgradeSliderLifetime.visibility == View.VISIBLE)
                mobileLifetimeSlider.startTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        logger.flush()
    }

    /**
     * Order: resetTabs clears every tab's look and flag, stopTimers halts all sliders, then this
     * tab's slider, flag, highlight colours and layout are set. The other three select methods
     * follow the same steps for their own tab.
     */
    private fun selectPremiumPlus() {
        EdgeEffectCompat.B(logger, "selectPremiumPlus", null, 2, null)
        resetTabs()
        stopTimers()

        premiumPlusSlider.startTimer()
        premiumPlusSelected = true
        // Marks the tab selected and highlights its title and price; resetTabs undoes these for
        // every tab.
        binder.upgradeTabs.premiumPlusButton.isSelected = true
        binder.upgradeTabs.premiumPlusButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.selected_tab_title))
        binder.upgradeTabs.premiumPlusButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.white_color))
        binder.upgradeTabs.premiumPlusButtonPrice.setTypeface(null, Typeface.BOLD)
        binder.premiumPlusLayout.root.visibility = View.VISIBLE
        binder.premiumLayout.root.visibility = View.GONE
        binder.basicLayout.root.visibility = View.GONE
        binder.mobileLayout.root.visibility = View.GONE
    }

    private fun selectPremiumTab() {
        EdgeEffectCompat.B(logger, "selectPremium", null, 2, null)
        resetTabs()
        stopTimers()

        premiumSlider.startTimer()
        premiumSelected = true
        binder.upgradeTabs.premiumButton.isSelected = true
        binder.upgradeTabs.premiumButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.selected_tab_title))
        binder.upgradeTabs.premiumButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.white_color))
        binder.upgradeTabs.premiumButtonPrice.setTypeface(null, Typeface.BOLD)
        binder.premiumPlusLayout.root.visibility = View.GONE
        binder.premiumLayout.root.visibility = View.VISIBLE
        binder.basicLayout.root.visibility = View.GONE
        binder.mobileLayout.root.visibility = View.GONE
    }

    private fun selectBasicTab() {
        EdgeEffectCompat.B(logger, "selectBasic", null, 2, null)
        resetTabs()
        stopTimers()

        basicSlider.startTimer()
        basicSelected = true
        binder.upgradeTabs.basicButton.isSelected = true
        binder.upgradeTabs.basicButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.selected_tab_title))
        binder.upgradeTabs.basicButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.white_color))
        binder.upgradeTabs.basicButtonPrice.setTypeface(null, Typeface.BOLD)
        binder.premiumPlusLayout.root.visibility = View.GONE
        binder.premiumLayout.root.visibility = View.GONE
        binder.basicLayout.root.visibility = View.VISIBLE
        binder.mobileLayout.root.visibility = View.GONE
    }

    private fun selectMobileTab() {
        EdgeEffectCompat.B(logger, "selectMobile", null, 2, null)
        resetTabs()
        stopTimers()

        // The mobile tab has no single slider. It starts whichever of its two sliders is visible,
        // as onResume does.
        if (binder.mobileLayout.upgradeSliderMobile.visibility == View.VISIBLE)
            mobileSubscriptionSlider.startTimer()
        if (binder.mobileLayout.upgradeSliderLifetime.visibility == View.VISIBLE)
            mobileLifetimeSlider.startTimer()

        mobileSelected = true
        binder.upgradeTabs.mobileButton.isSelected = true
        binder.upgradeTabs.mobileButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.selected_tab_title))
        binder.upgradeTabs.mobileButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.white_color))
        binder.upgradeTabs.mobileButtonPrice.setTypeface(null, Typeface.BOLD)
        binder.premiumPlusLayout.root.visibility = View.GONE
        binder.premiumLayout.root.visibility = View.GONE
        binder.basicLayout.root.visibility = View.GONE
        binder.mobileLayout.root.visibility = View.VISIBLE
    }

    /**
     * Returns all four tabs to the unselected look (blue text, regular face, NORMAL style) and
     * clears every tab flag. Callers then mark one tab selected.
     */
    private fun resetTabs() {
        binder.upgradeTabs.premiumPlusButton.isSelected = false
        binder.upgradeTabs.premiumButton.isSelected = false
        binder.upgradeTabs.mobileButton.isSelected = false
        binder.upgradeTabs.basicButton.isSelected = false
        // The same regular face that onCreate gives the price labels, so an unselected price goes
        // back to its starting look.
        val headerFont = fonts.regularTypeface
        binder.upgradeTabs.premiumPlusButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.premiumPlusButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.premiumPlusButtonPrice.setTypeface(headerFont, Typeface.NORMAL)
        binder.upgradeTabs.premiumButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.premiumButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.premiumButtonPrice.setTypeface(headerFont, Typeface.NORMAL)
        binder.upgradeTabs.basicButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.basicButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.basicButtonPrice.setTypeface(headerFont, Typeface.NORMAL)
        binder.upgradeTabs.mobileButtonTitle.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.mobileButtonPrice.setTextColor(ContextCompat.getColor(this, R.color.blue_color))
        binder.upgradeTabs.mobileButtonPrice.setTypeface(headerFont, Typeface.NORMAL)
        premiumPlusSelected = false
        premiumSelected = false
        basicSelected = false
        mobileSelected = false
    }

    /**
     * Stops all five sliders, hidden ones included, so no tab keeps cycling after a switch or a
     * pause.
     */
    private fun stopTimers() {
        EdgeEffectCompat.B(logger, "stopTimers", null, 2, null)
        premiumPlusSlider.stopTimer()
        premiumSlider.stopTimer()
        basicSlider.stopTimer()
        mobileSubscriptionSlider.stopTimer()
        mobileLifetimeSlider.stopTimer()
    }

    /**
     * Enables or disables all four Buy Now buttons together. The text is white when they are
     * enabled and darker grey when they are disabled.
     */
    private fun updateBuyButtons(flag: Boolean) {
        binder.premiumPlusLayout.premiumPlusBuyNow.isEnabled = flag
        binder.premiumLayout.premiumBuyNow.isEnabled = flag
        binder.basicLayout.basicBuyNow.isEnabled = flag
        binder.mobileLayout.mobileBuyNow.isEnabled = flag

        if (flag) {
            binder.premiumPlusLayout.premiumPlusBuyNow.setTextColor(resources.getColor(android.R.color.white))
            binder.premiumLayout.premiumBuyNow.setTextColor(resources.getColor(android.R.color.white))
            binder.basicLayout.basicBuyNow.setTextColor(resources.getColor(android.R.color.white))
            binder.mobileLayout.mobileBuyNow.setTextColor(resources.getColor(android.R.color.white))
        } else {
            binder.premiumPlusLayout.premiumPlusBuyNow.setTextColor(resources.getColor(android.R.color.darker_gray))
            binder.premiumLayout.premiumBuyNow.setTextColor(resources.getColor(android.R.color.darker_gray))
            binder.basicLayout.basicBuyNow.setTextColor(resources.getColor(android.R.color.darker_gray))
            binder.mobileLayout.mobileBuyNow.setTextColor(resources.getColor(android.R.color.darker_gray))
        }
    }

    /**
     * Returns at once when checkout is null, either because none was created or because onDestroy
     * has run. Otherwise it passes the progress text to dialogs and waits for checkout to be
     * ready. The result arrives in PurchaseListener.
     */
    private fun startPurchase(sku: String, type: String, requestCode: Int) {
        if (checkout == null) return
        EdgeEffectCompat.B(logger, "Purchasing \"$sku\"...", null, 2, null)
        EdgeEffectCompat.U(
            dialogs,
            resources.getString(R.string.progress_dialog_text),
            false,
            2,
            null
        )
        // Only the no-argument onReady sends the request; the per-product overload is left empty.
        checkout!!.whenReady(object : Checkout.Listener {
            override fun onReady(requests: BillingRequests, product: String, status: Boolean) {}

            override fun onReady(requests: BillingRequests) {
                // Sends the product id with its type ("subs" or "inapp") through the flow
                // registered under requestCode.
                requests.purchase(type, sku, null, checkout!!.getPurchaseFlow(requestCode))
            }
        })
    }

    /**
     * Every plan except mobile lifetime goes through here as a "subs" purchase.
     */
    protected fun purchaseSubscription(sku: String) {
        EdgeEffectCompat.B(logger, "purchaseSubscription $sku", null, 2, null)
        startPurchase(sku, "subs", requestCode)
    }

    /**
     * Product ids follow "illmobile." + lowercased current language + "." + plan name. For
     * example, a currentLanguage of "FR" gives "illmobile.fr.monthlypremiumplus". Lowercasing uses
     * Locale.getDefault(). The buy methods below differ only in the plan name.
     */
    private fun buyPremiumPlus() {
        EdgeEffectCompat.B(logger, "buyPremiumPlus", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "monthlypremiumplus"
        purchaseSubscription(subscription)
    }

    private fun buyYearPremiumPlus() {
        EdgeEffectCompat.B(logger, "buyYearPremiumPlus", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "yearlypremiumplus"
        purchaseSubscription(subscription)
    }

    private fun buyPremium() {
        EdgeEffectCompat.B(logger, "buyPremium", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "monthlypremium"
        purchaseSubscription(subscription)
    }

    private fun buyYearPremium() {
        EdgeEffectCompat.B(logger, "buyYearPremium", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "yearlypremium"
        purchaseSubscription(subscription)
    }

    private fun buyBasic() {
        EdgeEffectCompat.B(logger, "buyBasic", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "monthlybasic"
        purchaseSubscription(subscription)
    }

    private fun buyYearBasic() {
        EdgeEffectCompat.B(logger, "buyYearBasic", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "yearlybasic"
        purchaseSubscription(subscription)
    }

    private fun buyMobile() {
        EdgeEffectCompat.B(logger, "buyMobile", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "monthlymobile"
        purchaseSubscription(subscription)
    }

    private fun buyYearMobile() {
        EdgeEffectCompat.B(logger, "buyYearMobile", null, 2, null)
        val userLogic = mainLogic
        val subscription =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "yearlymobile"
        purchaseSubscription(subscription)
    }

    /**
     * Lifetime is the only plan bought as an "inapp" one-time product. For that reason it calls
     * startPurchase directly instead of purchaseSubscription.
     */
    private fun buyLifetimeMobile() {
        EdgeEffectCompat.B(logger, "buyLifeMobile", null, 2, null)
        val userLogic = mainLogic
        val sku: String =
            "illmobile." + userLogic.currentLanguage.toLowerCase(Locale.getDefault()) + "." + "lifetimemobile"
        EdgeEffectCompat.B(logger, "purchaseProduct $sku", null, 2, null)
        startPurchase(sku, "inapp", requestCode)
    }

    private inner class CallbackWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            view.loadUrl(url)
            return false
        }
    }

    /**
     * One value shared by createPurchaseFlow, getPurchaseFlow and destroyPurchaseFlow. All three
     * must use it for the flow to be found.
     */
    companion object {
        // Request code of the purchase flow.
        private var requestCode = 19542
    }

    /**
     * Receives the results of the purchase flow that onCreate registered.
     */
    inner class PurchaseListener : RequestListener<Purchase> {

        /**
         * Starts the confirmation and returns without waiting for it. Meanwhile it saves the
         * subscription if the languages match, hides the wait dialog and reloads the inventory.
         */
        override fun onSuccess(purchase: Purchase) {
            EdgeEffectCompat.B(logger, "Purchase \"" + purchase.sku + "\" successful.", null, 2, null)

            val sku = purchase.sku
            val token = purchase.token
            // The confirmation runs on its own thread with the purchase service and account.
            // start() returns at once, so the lines after it run before the thread finishes.
            BaseActivity.ConfirmPurchaseThread(
                sku,
                token,
                component.services.purchaseService,
                account,
                object : BaseActivity.OnConfirmPurchaseFinishCallback {
                    // A status of 1 counts as confirmed; any other value picks the not-confirmed
                    // text.
                    override fun onPurchaseConfirmed(status: Int) {
                        val purchase_state: String
                        if (status == 1) {
                            purchase_state =
                                this@UpgradeAccountActivity.getString(R.string.purchase_confirmed)
                            EdgeEffectCompat.B(
                                logger,
                                "Purchase \"$sku\" confirmed (token: $token).",
                                null,
                                2,
                                null
                            )
                        } else {
                            purchase_state =
                                this@UpgradeAccountActivity.getString(R.string.purchase_not_confirmed)
                            EdgeEffectCompat.B(
                                logger,
                                "Purchase \"$sku\" NOT confirmed (token: $token).",
                                null,
                                2,
                                null
                            )
                        }
                        // Hides the wait dialog again, then shows the "you just bought" text
                        // joined to the confirmation state by a space.
                        dialogs.hideWaitDialog()
                        dialogs.replaceWaitWithPurchaseMessage(
                            this@UpgradeAccountActivity.getString(R.string.purchase_state_wow_you_just_bought) + " " + purchase_state
                        )
                    }
                }).start()

            // A product is saved to subscriptionStorage only if the language that
            // SubscriptionIdUtils.getLanguage returns for its sku equals the current language,
            // ignoring case.
            val subscription = SubscriptionIdUtils.getLanguage(sku)
            if (mainLogic.currentLanguage.equals(subscription, true))
                subscriptionStorage.saveSubscription(sku)

            dialogs.hideWaitDialog()
            reloadInventory()
        }

        /**
         * Does nothing once onDestroy has cleared inventory. Otherwise it requests all purchases
         * again and reports through a fresh InventoryLoadedListener.
         */
        private fun reloadInventory() {
            if (inventory != null) {
                val request = Inventory.Request.create()
                request.loadAllPurchases()
                inventory!!.load(request, InventoryLoadedListener())
            }
        }

        /**
         * Hides the wait dialog first, then handles the billing response code. For 0 and 1 (user
         * cancel) it only logs. For 3 and 4 it shows the not-available message. For 7 it shows the
         * already-owned message and reloads the inventory. Any other code shows a generic failure.
         * The exception is logged in every case.
         */
        override fun onError(response: Int, e: Exception) {
            dialogs.hideWaitDialog()
            when (response) {
                0 -> logger.logPurchaseResult("Purchase - OK.")
                1 -> logger.logPurchaseResult("Purchase - Canceled by User.")
                3 -> {
                    logger.logPurchaseResult("Purchase - Unavailable Billing.")
                    dialogs.replaceWaitWithPurchaseMessage(getString(R.string.purchase_not_available))
                }
                4 -> {
                    logger.logPurchaseResult("Purchase - Unavailable Item.")
                    dialogs.replaceWaitWithPurchaseMessage(getString(R.string.purchase_not_available))
                }
                7 -> {
                    logger.logPurchaseResult("Purchase - Item Already Owned.")
                    dialogs.replaceWaitWithPurchaseMessage(
                        getString(R.string.purchase_already_owned)
                    )
                    reloadInventory()
                }
                else -> {
                    logger.logPurchaseResult("Purchase - Something is Wrong: $response")
                    dialogs.replaceWaitWithPurchaseMessage(
                        getString(R.string.purchase_not_ok)
                    )
                }
            }
            logger.logException(e)
        }
    }

    inner class InventoryLoadedListener : Inventory.Callback {

        /**
         * Writes one line per SKU of the product, numbered from 1. Each line says whether a
         * purchase in the PURCHASED state exists and, if one does, gives its order id, payload and
         * signature.
         */
        private fun logProduct(product: Inventory.Product) {
            var i = 1
            for (sku in product.skus) {
                val purchase = product.getPurchaseInState(sku, Purchase.State.PURCHASED)
                var log =
                    "Inventory: " + product.id + ": SKUs: " + i + ". SKU = " + sku.id + ", " + sku.d
                if (purchase != null) {
                    log += " - purchased. Purchase order id: " + purchase.orderId + ", payload: " + purchase.payload + ", signature: " + purchase.signature
                } else {
                    log += " - not purchased"
                }
                EdgeEffectCompat.B(logger, log, null, 2, null)
                i++
            }
        }

        /**
         * Looks up the "subs" and "inapp" products. If a product is missing, or reading it throws
         * a RuntimeException, its flag stays false. Each supported product is then logged in
         * detail.
         */
        override fun onLoaded(products: Inventory.Products) {
            EdgeEffectCompat.B(logger, "Inventory loaded.", null, 2, null)

            var subscriptionProduct: Inventory.Product? = null
            var iapProduct: Inventory.Product? = null

            var subs = false
            try {
                subscriptionProduct = products["subs"]

                // If products["subs"] is null, the !! throws a NullPointerException, which is a
                // RuntimeException, so the catch leaves subs false.
                subs = subscriptionProduct!!.supported
            } catch (ignored: RuntimeException) {
            }

            var iap = false
            try {
                iapProduct = products["inapp"]

                iap = iapProduct!!.supported
            } catch (ignored: RuntimeException) {
            }

            // subs can only be true after subscriptionProduct was assigned a non-null value above,
            // so this !! cannot throw; the same holds for iapProduct below.
            if (subs) {
                logProduct(subscriptionProduct!!)
            } else
                EdgeEffectCompat.B(logger, "Inventory: Product \"subs\" is not supported.", null, 2, null)

            if (iap) {
                logProduct(iapProduct!!)
            } else
                EdgeEffectCompat.B(logger, "Inventory: Product \"inapp\" is not supported.", null, 2, null)

            // The not-supported message appears only when neither kind is supported. It is shown
            // at most once per activity because its flag is shared with the checkout onReady
            // listener.
            if (!subs && !iap) {
                if (!subscriptionUnsupported) {
                    subscriptionUnsupported = true
                    dialogs.replaceWaitWithPurchaseMessage(
                        getString(R.string.subscription_not_supported)
                    )
                }
            }
        }

    }
}
