/*
 * Composable body that draws the upgrade-account screen inside an outer constraint layout scope.
 * It resets that scope, creates seven references and obtains a pager state, which it hands with
 * the shared selected-page and selected-product states to a page observer. It then picks one
 * branch. Amazon builds get a full-screen Android view. Otherwise, if there are pages, a
 * pull-to-refresh box holds a scrollable inner constraint layout for the pager, products and info
 * text; if there are none, only the clickable info text is drawn. The close icon is drawn in every
 * branch, and a buy panel is added for non-Amazon builds with pages. Finally, a changed helper
 * hash fires the callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextKt
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.telnezo.jp.assignments.views.BackgroundCloudsKt
import com.telnezo.jp.common_views.buttons.AnimatedButtonKt
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

/**
 * Every constructor value is read during invoke; the selection states are the shared, mutable
 * part, read here for the buy text and handed to the observer, the inner layout and the click
 * handlers.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
class UpgradeAccountScreenInlinedConstraintLayout2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val initialPage: Int,
    private val dirty: Int,
    private val campaign: Campaign?,
    private val activity: UpgradeAccountActivity,
    private val pages: List<SubscriptionPage>,
    private val refreshState: PullRefreshState,
    private val selectedPageIndex: MutableIntState,
    private val selectedProduct: MutableState<SubscriptionPage.Product?>,
    private val paymentAvailable: Boolean
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skipping happens only when the masked flags equal exactly 2 and the composer allows it;
        // for example, flags 2 give 2 xor 2 = 0 and may skip, while flags 3 give 1 and always run
        // the body.
        if (((changedFlags and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is captured before the reset so the check at the end can tell whether this
            // pass changed the scope's helpers.
            val previousHelpersHashCode = scope.helpersHashCode
            // The reset comes before createRefs so the references are made anew for this pass and
            // match the constraints applied below.
            scope.reset()
            // The header, pager, products and info-text references go on to the inner layout. The
            // close, buy-panel and Amazon references are constrained directly in this scope, and
            // the info-text one is too when there are no pages.
            val (headerRef, closeRef, infoTextRef, buyPanelRef, pagerRef, productsRef, amazonViewRef) =
                scope.createRefs()
            // The starting page and the page-count object built from pages go in; the result
            // serves as pagerState for the observer and the inner layout.
            val pagerState = PagerStateKt.a(initialPage, UpgradeAccountScreenPageCount(pages), composer)
            // Keyed on pagerState, so the observer is tied to this pager and receives the shared
            // page-index and product states along with the activity.
            EffectsKt.e(
                pagerState,
                UpgradeAccountScreenPageObserver(pagerState, pages, selectedPageIndex, selectedProduct, activity, null),
                composer
            )
            // The group wraps conditional content so the composer's slot positions stay aligned
            // whether or not the clouds are emitted.
            composer.startReplaceableGroup(-2126363665)
            if (campaign == null) {
                // The cloud background appears only when there is no campaign; campaign screens
                // draw without it.
                BackgroundCloudsKt.BackgroundClouds(Modifier.fillMaxSize(), composer, 6, 0)
            }
            composer.endReplaceableGroup()
            // Each branch opens its own keyed group, so switching between the Amazon and regular
            // layouts replaces content instead of reusing mismatched slots.
            if (activity.buildSettings.isBuildForAmazon()) {
                composer.startReplaceableGroup(-2126363509)
                AndroidView_androidKt.a(
                    UpgradeAccountScreenAmazonViewFactory(activity),
                    with(scope) {
                        // The Amazon view fills the screen and is placed through amazonViewRef in
                        // the outer scope.
                        Modifier.fillMaxSize().constrainAs(amazonViewRef, UpgradeAccountScreenAmazonViewConstraints)
                    },
                    null, composer, 0, 4
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-2126362625)
                // The inner group only brackets the building of the annotated info text and closes
                // before the pages check.
                composer.startReplaceableGroup(-2126362583)
                val builder = AnnotatedString.Builder()
                val infoText = StringResources_androidKt.a(com.telnezo.jp.R.string.notice_subscription_info, composer)
                builder.append(infoText)
                // Underline the article link and attach its address
                if (infoText.contains("this article")) {
                    val linkStart = infoText.indexOf("this article")
                    // The phrase is 12 characters long, so the underline covers exactly it; if the
                    // text were "Read this article", linkStart would be 5 and the span 5 to 17.
                    builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), linkStart, linkStart + 12)
                    // The address is the language's base URL followed by the privacy-policy path
                    // string.
                    val articleUrl = activity.language.baseUrl + StringResources_androidKt.a(com.telnezo.jp.R.string.privacy_policy_url, composer)
                    builder.a(infoText.length, articleUrl)
                }
                val infoAnnotatedText = builder.toAnnotatedString()
                composer.endReplaceableGroup()
                // The pull-to-refresh pager layout needs at least one page; an empty list falls
                // through to the plain info text below.
                if (pages.isNotEmpty()) {
                    composer.startReplaceableGroup(-2126361510)
                    // The refresh modifier sits on the box itself, so pull gestures over the whole
                    // screen area reach refreshState.
                    val boxModifier = Modifier.fillMaxSize().pullRefresh(refreshState)
                    val boxAlignment = Alignment.Companion.b
                    composer.startReplaceableGroup(733328855)
                    val boxMeasurePolicy = BoxKt.c(boxAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxConstructor = ComposeUiNode.Companion.b
                    val boxMaterializer = LayoutKt.b(boxModifier)
                    // The applier check comes before any node is created, so a composer with a
                    // wrong applier fails here rather than midway through node setup.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only on first insertion; on later recompositions the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, boxMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, boxLocalMap, ComposeUiNode.Companion.f)
                    val boxSetKeyHash = ComposeUiNode.Companion.i
                    // The key hash is written to the node only when the node is new or the
                    // remembered hash differs, so unchanged recompositions skip that write.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, boxSetKeyHash)
                    }
                    boxMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val scrollModifier = ScrollKt.c(Modifier.fillMaxWidth(1.0f), ScrollKt.a(composer), false, 14)
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    // Each of the three remembered values uses the Composer.Empty sentinel, so it
                    // is created once on first composition and then returned unchanged on every
                    // recomposition.
                    var rememberedMeasurer: Any? = composer.rememberedValue()
                    if (rememberedMeasurer === Composer.Empty) {
                        rememberedMeasurer = Measurer()
                        composer.updateRememberedValue(rememberedMeasurer)
                    }
                    composer.endReplaceableGroup()
                    val innerMeasurer = rememberedMeasurer as Measurer
                    composer.startReplaceableGroup(-3687241)
                    var rememberedScope: Any? = composer.rememberedValue()
                    if (rememberedScope === Composer.Empty) {
                        // A separate scope is kept for the inner layout, so its references are
                        // independent of the outer scope's references reset above.
                        rememberedScope = ConstraintLayoutScope()
                        composer.updateRememberedValue(rememberedScope)
                    }
                    composer.endReplaceableGroup()
                    val innerScope = rememberedScope as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var remeasureRequester: Any? = composer.rememberedValue()
                    if (remeasureRequester === Composer.Empty) {
                        // The remembered flag starts false and is passed below with the inner
                        // scope and measurer.
                        remeasureRequester = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureRequester)
                    }
                    composer.endReplaceableGroup()
                    val pair = ConstraintLayoutKt.b(
                        innerScope,
                        remeasureRequester as MutableState<Boolean>,
                        innerMeasurer,
                        composer
                    )
                    // The pair's first element is used as the inner layout's measure policy, and
                    // its second as the helpers-changed callback passed to the inner content.
                    val innerMeasurePolicy = pair.first as MeasurePolicy
                    val onInnerHelpersChanged = pair.second as () -> Unit
                    LayoutKt.a(
                        scrollModifier.semantics(false, UpgradeAccountScreenPagesSemanticsLambda(innerMeasurer)),
                        ComposableLambdaKt.b(
                            composer, -819894182,
                            UpgradeAccountScreenPagesConstraintLayout(
                                innerScope, 0, onInnerHelpersChanged, campaign, headerRef, activity, pages,
                                pagerRef, pagerState, productsRef, infoTextRef, infoAnnotatedText, selectedProduct
                            )
                        ),
                        innerMeasurePolicy, composer, 48, 0
                    )
                    composer.endReplaceableGroup()
                    // Reading the activity's refresh state value during composition subscribes
                    // this body to it, so a change redraws the indicator.
                    PullRefreshIndicatorKt.a(
                        activity.refreshMutableState.value, refreshState,
                        null, 0L, 0L, false, composer, 64, 60
                    )
                    // The groups close in reverse order of opening: group 2058660585, the box
                    // node, -1323940314, 733328855 and finally -2126361510. A pair out of order
                    // would desynchronise the composer.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    // This branch runs when there are no pages, so only the info text is shown,
                    // with the white 14-size centred style built below.
                    composer.startReplaceableGroup(-2126352882)
                    val style = TextStyle(
                        color = ColorResources_androidKt.a(com.telnezo.jp.R.color.white, composer),
                        fontSize = TextUnitKt.b(14),
                        textAlign = TextAlign.Center
                    )
                    composer.startReplaceableGroup(1157296644)
                    val productsRefChanged = composer.changed(productsRef)
                    var infoConstraints: Any? = composer.rememberedValue()
                    // The constraints object is rebuilt only when productsRef changes or nothing
                    // is remembered yet; otherwise the stored one is reused.
                    if (productsRefChanged || infoConstraints === Composer.Empty) {
                        infoConstraints = UpgradeAccountScreenInfoTextConstraints(productsRef)
                        composer.updateRememberedValue(infoConstraints)
                    }
                    composer.endReplaceableGroup()
                    ClickableTextKt.a(
                        infoAnnotatedText,
                        SizeKt.t(
                            with(scope) {
                                // The info text's constraints depend on productsRef even though no
                                // products are drawn in this branch.
                                Modifier.constrainAs(infoTextRef, infoConstraints as ConstrainScope.() -> Unit)
                            },
                            PrimitiveResources_androidKt.a(com.telnezo.jp.R.dimen.upgrade_content_padding, composer)
                        ),
                        style, false, 0, 0, null,
                        UpgradeAccountScreenInfoTextClick(infoAnnotatedText, activity), composer, 0, 120
                    )
                    composer.endReplaceableGroup()
                }
                // This closes the non-Amazon group opened before the info text was built.
                composer.endReplaceableGroup()
            }
            // The close icon sits outside every branch, so Amazon, empty and paged layouts all
            // show it, placed by closeRef.
            ImageKt.a(
                PainterResources_androidKt.a(com.telnezo.jp.R.drawable.close_white, composer),
                StringResources_androidKt.a(com.telnezo.jp.R.string.close_icon_desc, composer),
                ClickableKt.c(
                    with(scope) {
                        Modifier.size(24.dp).padding(6.dp)
                            .constrainAs(closeRef, UpgradeAccountScreenCloseConstraints)
                    },
                    false,
                    UpgradeAccountScreenCloseClick(activity),
                    7
                ),
                null, null, 0.0f, null, composer, 8, 120
            )
            composer.startReplaceableGroup(-1002846954)
            // The buy panel needs the pager's pages, so it is skipped on Amazon builds and when
            // the page list is empty.
            if (!activity.buildSettings.isBuildForAmazon() && pages.isNotEmpty()) {
                val panelModifier = with(scope) {
                    BackgroundKt.b(
                        Modifier.fillMaxWidth(1.0f),
                        ColorResources_androidKt.a(if (campaign != null) com.telnezo.jp.R.color.upgrade_campaign_background else com.telnezo.jp.R.color.upgrade_background, composer),
                        RectangleShape
                    ).constrainAs(buyPanelRef, UpgradeAccountScreenBuyPanelConstraints)
                }.padding(horizontal = 20.dp, vertical = 18.dp)
                val columnAlignment = Alignment.Companion.n
                val columnArrangement = Arrangement.Center
                // This inlines a column, using the same node creation, reuse and key-hash steps as
                // the box above.
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = ColumnKt.a(columnArrangement, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnConstructor = ComposeUiNode.Companion.b
                val columnMaterializer = LayoutKt.b(panelModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                Updater.b(composer, columnMeasurePolicy, ComposeUiNode.Companion.g)
                Updater.b(composer, columnLocalMap, ComposeUiNode.Companion.f)
                val columnSetKeyHash = ComposeUiNode.Companion.i
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, columnSetKeyHash)
                }
                columnMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Without a selected product, or without a warning, the text is empty and the
                // warning block below may be skipped.
                val warning = selectedProduct.value?.warning ?: ""
                // The selected page index must be within pages; reading it here also makes the buy
                // text follow each page change.
                val tabTitle = StringResources_androidKt.a(pages[selectedPageIndex.value].tabTitle, composer)
                // When nothing is selected, a default title resource stands in for the product's
                // title.
                val productTitle = selectedProduct.value?.title ?: com.telnezo.jp.R.string.upgrade_default_product_title
                // The button text is "Buy", then the resolved product title, then the page's tab
                // title.
                val buyText = "Buy ${StringResources_androidKt.a(productTitle, composer)} $tabTitle"
                val buyTextBuilder = AnnotatedString.Builder(buyText)
                // Italicise the "PLUS" part of the plan name
                if (buyText.contains("Premium PLUS")) {
                    val plusStyle = SpanStyle(fontStyle = FontStyle.Italic)
                    // For "Buy Premium PLUS Yearly", indexOf gives 12, so the italic span runs
                    // from 12 to 16 and covers exactly "PLUS".
                    val plusStart = buyText.indexOf("PLUS")
                    buyTextBuilder.addStyle(plusStyle, plusStart, plusStart + 4)
                }
                // The button colour depends only on the campaign; the state colour below depends
                // on both the campaign and paymentAvailable.
                val buttonColor = ColorResources_androidKt.a(
                    if (campaign != null) com.telnezo.jp.R.color.upgrade_campaign_button else com.telnezo.jp.R.color.checked_circle_green,
                    composer
                )
                val buttonStateColor: Long
                // When payment is unavailable, both campaign branches pick the same state colour;
                // only the available case differs. Each case opens its own group, so the composer
                // can tell the four paths apart.
                if (campaign != null) {
                    composer.startReplaceableGroup(-978909756)
                    if (paymentAvailable) {
                        composer.startReplaceableGroup(-978909696)
                        buttonStateColor = ColorResources_androidKt.a(com.telnezo.jp.R.color.white, composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-978909577)
                        buttonStateColor = ColorResources_androidKt.a(com.telnezo.jp.R.color.upgrade_button_state, composer)
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-978909419)
                    if (paymentAvailable) {
                        composer.startReplaceableGroup(-978909359)
                        buttonStateColor = ColorResources_androidKt.a(com.telnezo.jp.R.color.upgrade_button_state_campaign, composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-978909234)
                        buttonStateColor = ColorResources_androidKt.a(com.telnezo.jp.R.color.upgrade_button_state, composer)
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                }
                val buttonModifier = SizeKt.t(
                    Modifier.height(48.dp),
                    PrimitiveResources_androidKt.a(com.telnezo.jp.R.dimen.upgrade_content_padding, composer)
                )
                val buyAnnotatedText = buyTextBuilder.toAnnotatedString()
                val buttonFonts = arrayOf(Font(com.telnezo.jp.R.font.helvetica_bold))
                AnimatedButtonKt.AnimatedButton_yoJ8kUA_2(
                    buyAnnotatedText, buttonModifier, buttonColor, buttonStateColor, 0.0f, 0L, 4.0f,
                    FontListFontFamily(buttonFonts.asList()), TextUnitKt.b(21), null,
                    UpgradeAccountScreenBuyClick(paymentAvailable, selectedProduct, activity),
                    composer, 114819072, 0, 560
                )
                composer.startReplaceableGroup(-2126346562)
                // A campaign always adds the spacer and warning text, even when the warning is
                // empty; without a campaign they appear only for a non-empty warning.
                if (campaign != null || warning.isNotEmpty()) {
                    SpacerKt.a(Modifier.height(10.dp), composer)
                    val warningFontSize = TextUnitKt.b(10)
                    val warningColor = ColorResources_androidKt.a(com.telnezo.jp.R.color.white, composer)
                    val warningFonts = arrayOf(Font(com.telnezo.jp.R.font.helvetica))
                    TextKt.b(
                        warning, null, warningColor, warningFontSize, null, null,
                        FontListFontFamily(warningFonts.asList()), 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994
                    )
                }
                // The closes mirror the opens: the warning group, the column content group, the
                // column node, -1323940314 and -483455358.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // This close matches the group opened before the Amazon-and-pages check, so it runs
            // whether or not the panel was drawn.
            composer.endReplaceableGroup()
            // When this pass changed the outer scope's helpers, the caller's callback is told.
            if (scope.helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
