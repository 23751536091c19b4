/*
 * Watches the pager's current page and passes each change to UpgradeAccountScreenPageCollector,
 * along with the pages, the selected index and product states, and the activity. snapshotFlow
 * emits only when the value it reads changes. invoke keeps suspending while its coroutine stays
 * active.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

internal class PagerSelectionEffect(
  private val pagerState: PagerState,
  private val pages: List<SubscriptionPage>,
  private val selectedPageIndex: MutableIntState,
  private val selectedProduct: MutableState<SubscriptionPage.Product?>,
  private val activity: UpgradeAccountActivity
) {
  suspend operator fun invoke() {
    snapshotFlow(PagerCurrentPage(pagerState))
      .collect(
        UpgradeAccountScreenPageCollector(
          pages = pages,
          selectedPageIndex = selectedPageIndex,
          selectedProduct = selectedProduct,
          activity = activity
        )
      )
  }
}
