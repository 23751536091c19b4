/*
 * Composable body for a ConstraintLayout on the upgrade screen that binds a title, the tab bar, a
 * horizontal pager of subscription pages and a clickable auto-renew note to layout references
 * supplied by the caller. Each call resets the scope and emits the title block. The title is a
 * campaign banner when a campaign is present and a plain heading otherwise. The tab bar, pager and
 * note follow, each constrained by a builder that takes the previous element's reference. The tab
 * bar and pager share one PagerState and one coroutine scope, and the pass ends by comparing the
 * scope's helper hash with its value from before the reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import kotlin.math.max

/**
 * Must be invoked inside the ConstraintLayout content that owns scope, because it resets and then
 * refills that scope on every composition.
 */
@OptIn(ExperimentalFoundationApi::class)
class UpgradeAccountConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val campaign: Campaign?,
    private val title: ConstrainedLayoutReference,
    private val activity: UpgradeAccountActivity,
    private val pages: List<SubscriptionPage>,
    private val tabBar: ConstrainedLayoutReference,
    private val pagerState: PagerState,
    private val pager: ConstrainedLayoutReference,
    private val subscriptionNote: ConstrainedLayoutReference,
    private val autoRenewNoteText: AnnotatedString,
    private val selectedProduct: MutableState<SubscriptionPage.Product>
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the end of this pass can tell whether the helpers it produced
        // differ from those of the previous pass.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the scope's state from the previous pass before any child is bound again.
        scope.reset()
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val horizontalPadding = dimensionResource(id = R.dimen.activity_horizontal_margin)
        val itemSpacing = 10.dp
        // Half of the width left after padding and spacing, used as the pager's horizontal content
        // padding on each side. For example, with a 360dp screen and 16dp padding, (360 - 16 - 10)
        // / 2 gives 167dp. The max with 0 keeps the padding from going negative on very narrow
        // screens.
        val itemOffsetHorizontal =
            max(((screenWidth - horizontalPadding - itemSpacing) / 2).value, 0f).dp
        var itemOffsetVertical = 0.dp

        // One scope remembered across recompositions, handed to both the tab bar and the page
        // content so both launch work against the same shared pager state.
        val coroutineScope = rememberCoroutineScope()

        // A campaign replaces the plain heading with a four-part banner. Both branches bind to the
        // same title reference, so the tab bar's constraint works the same in either case.
        if (campaign != null) {
            Column(
                modifier = with(scope) {
                    // The empty constrainAs block only ties this column to the title reference,
                    // which tabBarConstraint anchors against.
                    Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(title) {
                        }
                },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = campaign.name,
                    color = colorResource(id = R.color.white),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "GET ",
                        color = colorResource(id = R.color.white),
                        fontSize = 31.sp,
                        fontFamily = FontFamily(Font(R.font.museo_sans_900)),
                    )
                    // The percent text uses the campaign's own emphasis colour when one is set and
                    // falls back to the primary text colour when it is null.
                    Text(
                        text = campaign.percent,
                        color = campaign.colorEmphasisText?.let { Color(it) }
                            ?: colorResource(id = R.color.colorTextPrimary),
                        fontSize = 31.sp,
                        fontFamily = FontFamily(Font(R.font.museo_sans_900)),
                    )
                    Text(
                        text = " OFF!",
                        color = colorResource(id = R.color.white),
                        fontSize = 31.sp,
                        fontFamily = FontFamily(Font(R.font.museo_sans_900)),
                    )
                }
                // A null end-of-sale string falls back to the fixed "Limited Time Only!" text.
                Text(
                    text = campaign.endOfSale ?: "Limited Time Only!",
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_700)),
                )
            }
        } else {
            Text(
                modifier = with(scope) {
                    Modifier.constrainAs(title) {

                    }
                },
                text = stringResource(id = R.string.billing_choose_subscription_title),
                color = colorResource(id = R.color.white),
                fontSize = 21.sp,
                textAlign = TextAlign.Center
            )
        }

        // The tab bar is an extension on the activity and receives the same pagerState as the
        // pager below, so tab selection and the current page stay in step.
        activity.UpgradeTabBar(
            subscriptionPages = pages,
            campaign = campaign,
            modifier = with(scope) {
                Modifier.constrainAs(tabBar, tabBarConstraint(title))
            },
            pagerState = pagerState,
            coroutineScope = coroutineScope
        )

        // The pager's placement comes from pagerConstraint(tabBar), and its pages are built by
        // pageContent. pageContent receives the activity, the pages and the selected-product
        // state, which product selection writes to.
        HorizontalPager(
            state = pagerState,
            modifier = with(scope) {
                Modifier.constrainAs(pager, pagerConstraint(tabBar))
            }.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = itemOffsetHorizontal,
                vertical = itemOffsetVertical
            ),
            pageContent = pageContent(
                activity = activity,
                pages = pages,
                campaign = campaign,
                pagerState = pagerState,
                selectedProduct = selectedProduct,
                coroutineScope = coroutineScope
            )
        )

        val autoRenewTextStyle = TextStyle(
            color = colorResource(id = R.color.white),
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
        // The note is constrained relative to the pager, and its clicks are handled by
        // autoRenewClick, which receives the same annotated string that is displayed.
        ClickableText(
            modifier = with(scope) {
                Modifier.constrainAs(subscriptionNote, noteConstraint(pager))
            }.width(dimensionResource(id = R.dimen.activity_horizontal_margin)),
            text = autoRenewNoteText,
            style = autoRenewTextStyle,
            onClick = autoRenewClick(autoRenewNoteText, activity)
        )

        // helper constraints changed since the last pass, so the layout has to be rebuilt
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // This runs only after every child has been bound, so the hash compared above reflects
            // the whole pass.
            onHelpersChanged()
        }
    }
}
