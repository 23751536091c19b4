/*
 * Shows one SubscriptionPage as a frame: title, icon, slider, a stack of duration rows and a buy
 * button. The current choice lives in product.selectedDuration, which this view overwrites when a
 * row is tapped before rebuilding the rows and recolouring the button. The buy button only
 * forwards the selected duration while the payment flag is set. init clears that flag last, so the
 * owner must call setPaymentAvailable(true) before buying works.
 */
package com.telnezo.jp.presentation.screens.upgrade.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import com.telnezo.jp.domain.purchases.models.SubscriptionPage.Product
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.databinding.UpgradeAccountProductPageBinding

@SuppressLint("ViewConstructor")
open class UpgradeAccountProductPageView(
    context: Context,
    val product: SubscriptionPage,
    private val onClickBuy: (Product) -> Unit,
    private val onDurationChangedListener: (Product) -> Unit,
    private val isCampaignActive: Boolean,
) : FrameLayout(context) {

    /**
     * Created lazily; the first access in init (via initSlider) inflates it into this frame.
     */
    private val binder by lazy { UpgradeAccountProductPageBinding.inflate(LayoutInflater.from(context), this, true) }

    private var isPaymentAvailable: Boolean = false

    /**
     * Tapping the already-selected row still rebuilds the rows but does not notify. Slider data is
     * reset only when its items or the sale flag change, and the listener fires only when the new
     * duration is not equal to the old one.
     */
    private val durationOnClickListener = object : DurationViewInflater.OnDurationClicked {
        override fun onClicked(duration: Product) {
            // Kept before overwriting so the checks below can compare old and new.
            val oldDuration = product.selectedDuration
            product.selectedDuration = duration
            showDurations()
            showProduct()
            setButtonColor(product.selectedDuration.isThereAnySales)
            if (oldDuration.sliderItems != duration.sliderItems ||
                oldDuration.isThereAnySales != duration.isThereAnySales
            ) {
                initSlider(product.selectedDuration.isThereAnySales)
            }
            if (duration != oldDuration) {
                onDurationChangedListener.invoke(duration)
            }
        }
    }

    /**
     * Order matters: the slider and button are set up from the initial selection, then the rows
     * are built, and the button is disabled last.
     */
    init {
        initSlider(product.selectedDuration.isThereAnySales)
        setButtonColor(product.selectedDuration.isThereAnySales)
        showProduct()
        binder.buy.setOnClickListener {
            // Checked again even though setPaymentAvailable also disables the button.
            if (isPaymentAvailable()) {
                onClickBuy.invoke(product.selectedDuration)
            }
        }
        setPaymentAvailable(false)
    }

    /**
     * Every call site passes the selected duration's sale flag, which shadows the constructor
     * property of the same name. Null slider items become an empty list.
     */
    private fun initSlider(isCampaignActive: Boolean) {
        binder.slider.setData(product.selectedDuration.sliderItems ?: listOf(), true, isCampaignActive)
    }

    private fun setButtonColor(isCampaignActive: Boolean) {
        binder.buy.setBackgroundResource(
            if (isCampaignActive) {
                R.drawable.button_bg_primary
            } else {
                R.drawable.button_bg_primary_green
            }
        )
    }

    private fun showDurations() {
        // Each DurationViewInflater attaches itself, so old rows must be removed first or they
        // would stack up.
        binder.durationsContainer.removeAllViews()
        product.products.forEach { duration ->
            DurationViewInflater(
                context = context,
                duration = duration,
                root = binder.durationsContainer,
                onDurationClicked = durationOnClickListener,
                isCampaignActive = isCampaignActive,
            )
                .inflate()
        }
    }

    private fun showProduct() {
        binder.title.setText(product.title)
        // When the selected duration has no slider title, the previous text stays.
        product.selectedDuration.sliderTitle?.let {
            binder.sliderTitle.setText(it)
        }
        binder.icon.setImageResource(product.icon)
        showDurations()
    }

    fun isPaymentAvailable(): Boolean {
        return isPaymentAvailable
    }

    /**
     * Keeps the flag, the enabled state and the text colour in step.
     */
    fun setPaymentAvailable(value: Boolean) {
        isPaymentAvailable = value
        binder.buy.isEnabled = value
        binder.buy.setTextColor(
            if (value) {
                color(context, R.color.inversed_text_color)
            } else {
                color(context, android.R.color.darker_gray)
            }
        )
    }
}
