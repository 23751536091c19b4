/*
 * Runs the subscription upgrade screen: the activity inflates a data-bound layout with a
 * navigation drawer, adds a ComposeView to it and first shows an empty screen. refreshData then
 * loads the campaign, the subscription pages and payment support on a background coroutine, and
 * hands them to setComposableContent on the main thread. UpgradeAccountScreen pairs a tab bar with
 * a horizontal pager that both show the pages in reverse order, and a buy panel whose button
 * triggers purchase. purchase looks up the product's details in the store, picks the cheapest
 * offer token and starts the Play Billing flow. Pull-to-refresh and the first load share
 * refreshMutableState and the same loading path.
 */
package com.telnezo.jp.presentation.screens.upgrade

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.math.MathUtils
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.domain.purchases.AppProductsProvider
import com.telnezo.jp.domain.purchases.CampaignsProvider
import com.telnezo.jp.domain.purchases.SubscriptionsStore
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import com.telnezo.jp.presentation.BaseNavigationActivity
import com.telnezo.jp.presentation.screens.WebViewActivity
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.views.UpgradeAccountTabsClickHandler
import com.telnezo.jp.presentation.views.bottomBar.TabsClickHandler
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer
import com.telnezo.jp.utils.PurchaseLogger
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.UpgradeAccountActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class UpgradeAccountActivity : BaseNavigationActivity() {
    /**
     * Fetched on first use; onResume uses it to close campaign notifications whenever the screen
     * comes back to the front.
     */
    private val campaignNotificationViewer: CampaignNotificationViewer by lazy {  FirebaseNotificationsComponent.get().getCampaignNotificationViewer()  }

    /**
     * The first access inflates the layout and sets it as the content view, so onCreate's first
     * use of binder must come before any view lookup.
     */
    private val binder: UpgradeAccountActivityBinding  by lazy{
        DataBindingUtil.setContentView(this, R.layout.upgrade_account_activity)
    }

    override fun provideTabsClickHandler(): TabsClickHandler {
        return tabsClickHandler
    }

    /**
     * Built lazily because it needs binder's drawer layout and nav view, which exist only after
     * the layout is inflated.
     */
    private val tabsClickHandler: UpgradeAccountTabsClickHandler by lazy{
        UpgradeAccountTabsClickHandler(this, supportFragmentManager, binder.drawerLayout, binder.navigationDrawer.navView)
    }
    private val store: SubscriptionsStore by lazy{ InnovativeApplication.instance.component.subscriptionsStore }

    val purchaseLogger: PurchaseLogger = PurchaseLogger()

    private val campaignsProvider: CampaignsProvider by lazy{
        InnovativeApplication.instance.component.campaignsProvider
    }

    private val appProductsProvider: AppProductsProvider by lazy {
        InnovativeApplication.instance.component.appProductsProvider
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Replaced with a new list on each load rather than changed in place, so composables only see
     * new pages when setComposableContent runs again.
     */
    var subscriptionPages = mutableStateListOf<SubscriptionPage>()

    /**
     * Maps each page index to the index of its preselected product, with -1 when a page has no
     * selected product. It is filled on the first load only, so a pull-to-refresh keeps the first
     * selection map.
     */
    var productSelectionInitial = mutableStateMapOf<Int, Int?>()
    /**
     * Drives the pull-refresh indicator: it is true while a refresh started by the user is
     * loading, and each load resets it to false, including a failed one.
     */
    var refreshMutableState = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        // Starts with the default status bar colour; once a campaign has loaded, refreshData
        // colours the bar again.
        setStatusBarColor(null)

        // composableContent must be set before setComposableContent runs, both here and later from
        // refreshData, because the field is lateinit.
        composableContent = ComposeView(this)
        binder.container.addView(composableContent)
        // Shows an empty screen with no pages until refreshData has loaded the real content.
        setComposableContent(true)

        purchaseLogger.info("UpgradeActivity.onCreate")
        binder.navigationDrawer.drawerList.setAdapter(drawerListAdapter)
        initDrawer()

        if(buildSettings.isBuildForAmazon()) {
            purchaseLogger.info("It is Amazon device.")
        }else {
            purchaseLogger.info("It's not Amazon device.")
        }

        logUserInfo()
        // Starts the first load without the refresh flag, so the pull indicator stays hidden and
        // the initial product selection gets computed.
        refreshData()

    }

    override fun onDestroy() {
        purchaseLogger.info("onDestroy")
        // Releases the web view if one was ever assigned; with none, the safe call does nothing.
        amazonWebView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        purchaseLogger.info("onPause")
        super.onPause()
    }

    override fun onResume() {
        purchaseLogger.info("onResume")
        campaignNotificationViewer.closeNotifications()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Reads the string resource again on every access.
     */
    val upgradeUrl: String
        get() = resources.getString(R.string.upgrade_url)


    /**
     * Asks the application to update its product list for the current language before it asks the
     * store whether subscriptions are supported. It is called from the loading coroutine, not from
     * the main thread.
     */
    private fun isPaymentAvailable() : Boolean {
        InnovativeApplication.instance.updateProductList(language)
        return store.isSubscriptionSupported()
    }

    /**
     * Scans every pricing phase of every offer and keeps the token of the offer that holds the
     * cheapest single phase. For example, offer A with phases of 0 and 9,990,000 micros beats
     * offer B with one phase of 4,990,000, because 0 is the lowest. If two phases tie, the first
     * one found wins, since only a strictly lower price replaces it. An empty list returns an
     * empty string.
     */
    private fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>): String {
        var offerToken = String()
        if (offerDetails.isNotEmpty()) {
            var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
            var lowestPrice = Long.MAX_VALUE
            for (offer in offerDetails) {
                for (price in offer.getPricingPhases().getPricingPhaseList()) {
                    if (price.getPriceAmountMicros() < lowestPrice) {
                        lowestPrice = price.getPriceAmountMicros()
                        leastPricedOffer = offer
                        offerToken = leastPricedOffer.getOfferToken()
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * Writes the account login, device string, subscription status and type, and the language to
     * the purchase log, one per line.
     */
    private fun logUserInfo() {
        purchaseLogger.info(
            ("User had launched UpgradeAccountActivity: \nLogin: " + account.login
                    + " \nDeviceString: " + buildSettings.getDeviceString()
                    + " \nSubscriptionStatus: " + account.subscriptionStatus
                    + " \nSubscriptionType: " + account.subscriptionType
                    + " \nLanguage: " + language.name
                    + " \n")
        )
    }


    /**
     * Builds the policy address from the current language's base URL plus a relative path
     * resource, and opens it in WebViewActivity under a translated header.
     */
    fun openPrivacyPolicyPage(){
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", language.baseUrl + getString(R.string.privacy_policy_url))
        intent.putExtra("header", getString(R.string.privacy_policy))
        startActivity(intent)
    }


    /**
     * A missing product does nothing, and any exception from the lookup or the billing launch is
     * only logged with the product id. The analytics checkout event is logged before the flow
     * starts, so it is recorded even if the launch later fails.
     */
    fun purchase(productId : String) {
        try {
            val details: ProductDetails? = store.getProduct(productId)
            if (details != null) {
                val plans: List<ProductDetails.SubscriptionOfferDetails>? =
                    details.subscriptionOfferDetails

                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, null)

                // With no subscription offers the token is null, so billingFlowParamsBuilder sets
                // no offer token at all.
                val flowParams: BillingFlowParams = billingFlowParamsBuilder(details, plans?.let { leastPricedOfferToken(it) })
                store.launchBillingFlow(this, flowParams)

            }
        } catch (ex: Exception) {
            purchaseLogger.error("error purchase  $productId")
        }
    }


    /**
     * With doRefresh the pull indicator turns on at once and doRefresh is passed to getPages, and
     * the product selection map from the first load is kept.
     */
    private fun refreshData(doRefresh : Boolean = false) {
        if(doRefresh)
            refreshMutableState.value = true

        // Loads off the main thread; only the status bar and Compose updates switch to
        // Dispatchers.Main further down.
        GlobalScope.launch {

            val currentSubscriptionPages : SnapshotStateList<SubscriptionPage>

            try {
                // Fetched before the pages so that the status bar colour and the screen theme use
                // the same campaign.
                val campaign = campaignsProvider.getCampaign(true)

                val appSubscriptionPages : List<SubscriptionPage> = appProductsProvider.getPages(doRefresh)
                currentSubscriptionPages = mutableStateListOf()
                currentSubscriptionPages.addAll(appSubscriptionPages)

                // Also triggers the product list update, so it runs after the pages have loaded
                // and before anything is shown.
                val paymentAvailable = isPaymentAvailable()

                // Pages are shown in reverse order, so the requested tab is counted from the end
                val initialSelectedPage = if (currentSubscriptionPages.isNotEmpty()) {
                    // This is the pager's page; UpgradeAccountScreen turns it back into the index
                    // in pages. For example, 3 pages with extra 0 (Premium PLUS, the first in
                    // pages) give pager page 3 - 0 - 1 = 2, the last one shown. With no extra and
                    // no page titled premium plus, indexOfFirst yields -1 and this evaluates to size.
                    currentSubscriptionPages.size - intent.getIntExtra(UPGRADE_TAB, currentSubscriptionPages.indexOfFirst { it.title == R.string.premium_plus_subscription_title }) - 1
                } else {
                    0
                }

                // Logs -1 when the activity was started without the tab extra.
                purchaseLogger.info("Selected upgrade is " + intent.getIntExtra(UPGRADE_TAB, -1))
                subscriptionPages = currentSubscriptionPages

                if (!doRefresh){
                    // For example, a page at index 1 whose products are [a, b] with b selected
                    // gives the entry 1 to 1. A page with no selected product gives 1 to -1,
                    // because indexOf(null) finds nothing.
                    productSelectionInitial = mutableStateMapOf(*currentSubscriptionPages.mapIndexed { index, page ->
                        val selectedProduct = page.products.firstOrNull { it.isSelected }
                        val selected = page.products.indexOf(selectedProduct)
                        index to selected
                    }.toTypedArray())
                }

                // Window and Compose changes must happen on the main thread, so the status bar
                // colour, the indicator reset and the new content are all set in this block.
                withContext(Dispatchers.Main) {
                    setStatusBarColor(campaign)
                    refreshMutableState.value = false
                    setComposableContent(
                        onStartup = false,
                        pages = subscriptionPages,
                        campaign = campaign,
                        productSelection = productSelectionInitial,
                        paymentAvailable = paymentAvailable,
                        initialPage = initialSelectedPage
                    )
                }

            } catch (ex: Exception) {
                purchaseLogger.logException(ex)
                refreshMutableState.value = false
            }
        }


    }

    /**
     * Synchronized on the activity, so a call made during startup and one made after loading
     * cannot replace the content at the same time. With onStartup true, every other argument is
     * ignored and an empty page list is shown.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Synchronized
    private fun setComposableContent(onStartup : Boolean = false, pages : List<SubscriptionPage> = arrayListOf(), campaign: Campaign? = null, productSelection : Map<Int, Int?> = mutableStateMapOf(),  paymentAvailable : Boolean = false, initialPage : Int = 0){
        if(!onStartup) {
            composableContent.setContent {
                UpgradeAccountScreen(
                    pages = pages,
                    campaign = campaign,
                    productSelection = productSelection,
                    paymentAvailable = paymentAvailable,
                    initialPage = initialPage
                )
            }
        }else{
            composableContent.setContent {
                UpgradeAccountScreen(
                    pages = arrayListOf()
                )
            }
        }

    }

    private lateinit var composableContent: ComposeView

    /**
     * A campaign with its own background colour sets that colour, and a campaign without one falls
     * back to color_BG. Without a campaign the bar uses the main activity's colour.
     */
    private fun setStatusBarColor(campaign: Campaign?) : Unit{
        if(campaign!=null){
            window.statusBarColor = campaign.colorBG?.toInt() ?: color(
                R.color.color_BG
            )
        }
        else {
            window.statusBarColor = color(
                R.color.statusBarColor_MainActivity
            )
        }
    }


    /**
     * Lays out the tab bar at the top, the pager below it, and the buy panel at the bottom when it
     * is shown. The pager's bottom edge is tied to the panel when the panel exists and to the
     * parent when it does not. selectedPage holds an index into pages, not into the reversed pager
     * order, and selectedProduct is shared with every page so that the buy button can see what the
     * user picked.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @Composable
    fun UpgradeAccountScreen(
        pages: List<SubscriptionPage>,
        campaign: Campaign? = null,
        productSelection: Map<Int, Int?>? = mutableStateMapOf(),
        paymentAvailable: Boolean = false,
        initialPage: Int = 0
    ) {
        // Pages are shown in reverse order
        val selectedPage = remember {
            // For example, 3 pages with initialPage 2 give index 3 - 1 - 2 = 0, the first entry in
            // pages. This matches pager page 2 once the list is reversed.
            mutableIntStateOf(if (pages.isNotEmpty()) pages.size - 1 - initialPage else 0)
        }
        val selectedProduct = remember { mutableStateOf<SubscriptionPage.Product?>(null) }

        // A pull calls refreshData(true), which reloads and then recomposes the whole screen with
        // new content.
        val pullRefreshState =
            rememberPullRefreshState(refreshing = refreshMutableState.value, onRefresh = {
                refreshData(true)
            })

        purchaseLogger.info("Account upgrade screen loaded")

        // Same colour choice as setStatusBarColor, except that a screen without a campaign uses
        // color_upgrade_BG.
        val colorBG = if (campaign != null) {
            if (campaign.colorBG != null) {
                Color(campaign.colorBG)
            } else {
                colorResource(id = R.color.color_BG)
            }
        } else {
            colorResource(id = R.color.color_upgrade_BG)
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colorBG)
        ) {
            val (tabBar, pager, buyPanel) = createRefs()
            // The buy panel is drawn below the pager where pages are listed and Play Billing sells.
            val buyPanelShown = pages.isNotEmpty() && !buildSettings.isBuildForAmazon()
            // The page count lambda reads pages.size, so the pager and the reversed tab bar always
            // agree on the number of pages.
            val pagerState = rememberPagerState(initialPage = initialPage) { pages.size }
            val coroutineScope = rememberCoroutineScope()
            // Each page shown selects its page's initial product (PagerSelectionEffect).
            LaunchedEffect(pagerState) {
                PagerSelectionEffect(pagerState, pages, selectedPage, selectedProduct, this@UpgradeAccountActivity)()
            }

            UpgradeTabBar(
                pages,
                campaign,
                Modifier.constrainAs(tabBar) {
                    top.linkTo(parent.top, margin = 12.dp)
                    centerHorizontallyTo(parent)
                },
                pagerState,
                coroutineScope
            )

            Box(
                modifier = Modifier
                    .constrainAs(pager) {
                        top.linkTo(tabBar.bottom, margin = 12.dp)
                        // The pager may only link to buyPanel when the panel is composed;
                        // otherwise the reference would have no layout to anchor to.
                        bottom.linkTo(if (buyPanelShown) buyPanel.top else parent.bottom)
                        centerHorizontallyTo(parent)
                        height = Dimension.fillToConstraints
                    }
                    .pullRefresh(pullRefreshState)
            ) {
                // Reversing here keeps pager index i in line with tab i in UpgradeTabBar, which
                // reverses the list the same way.
                HorizontalPager(state = pagerState) { index ->
                    UpgradeSubscriptionPage(
                        page = pages.reversed()[index],
                        campaign = campaign,
                        selectedProductState = selectedProduct
                    )
                }
                PullRefreshIndicator(
                    refreshing = refreshMutableState.value,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }

            if (buyPanelShown) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = if (campaign != null) R.color.upgrade_campaign_background else R.color.upgrade_background), RectangleShape)
                        .constrainAs(buyPanel) { bottom.linkTo(parent.bottom) }
                        .padding(horizontal = 20.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With no product selected, the title falls back to a default, so the text
                    // always reads "Buy <product title> <tab title>".
                    val tabTitle = stringResource(id = pages[selectedPage.intValue].tabTitle)
                    // The title and the tab name both come from string resources, so the "Premium
                    // PLUS" check below only matches when those resources hold that exact text.
                    val buyText = "Buy ${stringResource(id = selectedProduct.value?.title ?: R.string.upgrade_default_product_title)} $tabTitle"
                    val buyTextBuilder = AnnotatedString.Builder(buyText)
                    // Italicise the "PLUS" part of the plan name
                    if (buyText.contains("Premium PLUS")) {
                        // Styles the first "PLUS" in the button text; the 4 is the length of
                        // "PLUS".
                        val plusStart = buyText.indexOf("PLUS")
                        buyTextBuilder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), plusStart, plusStart + 4)
                    }
                    // PurchaseAction receives paymentAvailable and the shared selectedProduct
                    // state, so the click handler reads the selection that is current at the
                    // moment of the click.
                    AnimatedButton(
                        text = buyTextBuilder.toAnnotatedString(),
                        modifier = Modifier
                            .height(48.dp)
                            .width(dimensionResource(id = R.dimen.upgrade_content_padding)),
                        backgroundColor = colorResource(id = if (campaign != null) R.color.upgrade_campaign_button else R.color.checked_circle_green),
                        textColor = colorResource(
                            id = if (!paymentAvailable) R.color.upgrade_button_state
                            else if (campaign != null) R.color.white
                            else R.color.upgrade_button_state_campaign
                        ),
                        borderRadius = 4.dp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                        fontSize = 21.sp,
                        onClick = PurchaseAction(paymentAvailable, selectedProduct, this@UpgradeAccountActivity)
                    )
                }
            }
        }
    }

    /**
     * Draws one page as a rounded card: the page title, then its product and feature content, then
     * a link to the privacy policy. selectedProductState is the screen's shared selection, handed
     * down so that a product picked on any page reaches the buy panel.
     */
    @Composable
    fun UpgradeSubscriptionPage(
        modifier: Modifier =  Modifier,
        page: SubscriptionPage,
        campaign: Campaign? = null,
        contentModifier: Modifier = Modifier,
        selectedProductState: MutableState<SubscriptionPage.Product?> = mutableStateOf(null)
    ) {
        val cardModifier = modifier
            .width(dimensionResource(id = R.dimen.screen_margin_normal))
            .background(
                colorResource(id = R.color.color_listItem_BG),
                shape = RoundedCornerShape(12.dp)
            )

        //Purchasing Page
        Card(
            modifier = cardModifier,
            shape = RoundedCornerShape(12.dp),
            backgroundColor = colorResource(id = R.color.color_listItem_BG),
            ) {
            Column(
                modifier = contentModifier
            ) {
                Text(text = stringResource(id = page.title))
                // The page's product cards, styled title and feature list.
                UpgradeSubscriptionPageContent(Modifier, page, this@UpgradeAccountActivity, campaign, selectedProductState)()
                Text(
                    text = stringResource(id = R.string.privacy_policy),
                    modifier = Modifier.clickable { openPrivacyPolicyPage() }
                )
            }
        }
    }

    inner class CallbackWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }
    }

    /**
     * Draws one equal-width tab per page in reversed order, so tab i scrolls the pager to page i
     * when clicked. The tab's background and text colour blend toward the selected style in
     * proportion to how far the swipe has moved.
     */
    @ExperimentalFoundationApi
    @Composable
    fun UpgradeTabBar(pages: List<SubscriptionPage>, campaign: Campaign? = null, modifier: Modifier,
                      pagerState: PagerState, coroutineScope: CoroutineScope){
        Row(
            modifier = modifier
                .height(32.dp)
                .width(dimensionResource(id = R.dimen.screen_margin_normal))
                .border(2.dp, colorResource(id = R.color.progressbarColor), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp)),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            pages.reversed().mapIndexed { index, page ->
                // Blend between the current and the target page while swiping
                val backgroundColor = lerp(
                    colorResource(id = R.color.color_listItem_BG),
                    colorResource(id = if (campaign != null) R.color.campaign_tab_color else R.color.color_tab_selected_bg),
                    when (index) {
                        // For example, from current page 1 to target page 2 with an offset of 0.3,
                        // tab 1 gets 0.7 of the selected colour and tab 2 gets 0.3. When current
                        // and target are the same, the first branch wins and that tab gets 1 minus
                        // the offset.
                        pagerState.currentPage -> 1f - MathUtils.clamp(abs(pagerState.currentPageOffsetFraction), 0f, 1f)
                        pagerState.targetPage -> MathUtils.clamp(abs(pagerState.currentPageOffsetFraction), 0f, 1f)
                        else -> 0f
                    }
                )

                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .background(backgroundColor)
                        .border(1.dp, colorResource(id = R.color.progressbarColor))
                        .clipToBounds()
                        .clickable {
                            // Launched in the screen's coroutine scope because animateScrollToPage
                            // is a suspend function and the click handler is not.
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val pageTabTitle = stringResource(id = page.tabTitle)
                    val tabText = AnnotatedString.Builder(pageTabTitle)
                    // Same italic rule as the buy button: the first "PLUS" is styled over its 4
                    // characters.
                    if (pageTabTitle.contains("Premium PLUS")) {
                        val start = pageTabTitle.indexOf("PLUS")
                        tabText.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, start + 4)
                    }

                    Text(
                        text = tabText.toAnnotatedString(),
                        fontSize = 12.sp,
                        color = lerp(
                            colorResource(id = if (campaign != null) R.color.campaign_tab_color else R.color.textDefaultColorDim),
                            colorResource(id = R.color.white),
                            when (index) {
                                // Uses the same blend factors as the background, so text and tab
                                // colours change together during a swipe.
                                pagerState.currentPage -> 1f - MathUtils.clamp(abs(pagerState.currentPageOffsetFraction), 0f, 1f)
                                pagerState.targetPage -> MathUtils.clamp(abs(pagerState.currentPageOffsetFraction), 0f, 1f)
                                else -> 0f
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Destroyed in onDestroy if it has been set.
     */
    private var amazonWebView: WebView? = null

    /**
     * UPGRADE_TAB carries the requested tab index as an Intent extra; refreshData reads it back to
     * choose the initial pager page.
     */
    companion object {
        const val UPGRADE_TAB = "upgradeTo"

        /**
         * Logs a "view_pricing" analytics event and then opens the screen. A negative upgradeTo
         * adds no extra, so refreshData falls back to the index of the Premium PLUS page.
         */
        fun startActivity(context: MainActivity, upgradeTo: Int = -1) {
            context.logFirebaseAnalyticsEvent("view_pricing")
            val i = Intent()
            i.setClass(context, UpgradeAccountActivity::class.java)
            if (upgradeTo >= 0) {
                i.putExtra(UPGRADE_TAB, upgradeTo)
            }
            context.startActivity(i)
        }
    }

    /**
     * Wraps one product in the billing parameters and adds the offer token only when one is given.
     * A non-null empty string, from an empty offer list, is still passed on as the token.
     */
    private fun billingFlowParamsBuilder(productDetails: ProductDetails, leastPricedOfferToken: String?): BillingFlowParams {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        if (leastPricedOfferToken != null) {
            productDetailsParams.setOfferToken(leastPricedOfferToken)
        }

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
    }

}
