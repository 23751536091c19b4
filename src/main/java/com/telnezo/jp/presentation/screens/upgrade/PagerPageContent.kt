/*
 * Renders one page of the upgrade pager. It maps the pager index to a page in reverse list order
 * and hands that page to the activity's page composable together with the shared selected-product
 * state. A tap on a page that is not current scrolls the pager to it, and each page fades by its
 * distance from the current scroll position.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import com.telnezo.jp.domain.purchases.models.Campaign
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

internal class PagerPageContent(
  private val activity: UpgradeAccountActivity,
  private val pages: List<SubscriptionPage>,
  private val campaign: Campaign,
  private val pagerState: PagerState,
  private val selectedProduct: MutableState<SubscriptionPage.Product?>,
  private val coroutineScope: CoroutineScope
) {
  @Composable
  operator fun invoke(scope: PagerScope, index: Int) {
    val modifier = Modifier.clickable {
      // Tapping the page already shown does nothing. Otherwise the scroll runs in the supplied
      // scope, because animateScrollToPage suspends.
      if (pagerState.currentPage != index) {
        coroutineScope.launch { pagerState.animateScrollToPage(index) }
      }
    }
    // Pages are shown in reverse order of the list
    val page = pages[pages.lastIndex - index]
    activity.UpgradeSubscriptionPage(
      modifier = modifier,
      page = page,
      campaign = campaign,
      // Fade pages out as they move away from the current one
      contentModifier = Modifier.graphicsLayer {
        // Distance in pages from the current scroll position. For example, currentPage 2 with
        // offset fraction 0.3 gives 1.3 for index 1.
        val pageOffset = (pagerState.currentPage - index) + pagerState.currentPageOffsetFraction
        // Alpha is 0.1 + 0.9 × (1 − clamped distance). A distance of 0 gives 1, 0.5 gives 0.55,
        // and 1 or more stays at 0.1.
        alpha = lerp(
          start = 0.1F,
          stop = 1F,
          fraction = 1F - pageOffset.absoluteValue.coerceIn(0F, 1F)
        )
      },
      selectedProductState = selectedProduct
    )
  }
}
