/*
 * Builds the fixed slide lists that upgrade screens show for each plan tier, reading every icon,
 * title and body from string resources once, in the initializer. Some strings are formatted with
 * the chosen language's `name` and others with its `podName`, so each slide's text is tailored to
 * that language. The premium-plus list gets four slides, the premium list seven and the basic list
 * three, in the order they are added. Nothing is rebuilt afterwards, so a new language or locale
 * needs a new instance.
 */
package com.telnezo.jp.domain.purchases.slider

import android.content.res.Resources
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.presentation.views.slider.SliderItem

/**
 * `resources` and `language` are constructor parameters, not properties, so they are used only
 * while `init` runs and are not kept by the instance.
 */
class UpgradeSliderItemsProvider(resources: Resources, language: Language) {
    /**
     * Each list is a public, mutable `ArrayList`, so callers can still add, remove or reorder
     * slides after construction.
     */
    val arrayOfPremiumPlusSliderItems = arrayListOf<SliderItem>()
    val arrayOfPremiumSliderItems = arrayListOf<SliderItem>()
    val arrayOfBasicSliderItems = arrayListOf<SliderItem>()
    val arrayOfMobileSliderItems = arrayListOf<SliderItem>()
    val arrayOfLifetimeSliderItems = arrayListOf<SliderItem>()

    init {
        // The first premium-plus slide formats both its title and its body with `language.name`,
        // so the two strings need a format placeholder for it.
        val title = resources.getString(R.string.upgrade_pop_up_title_1, language.name)
        val subTitle = resources.getString(R.string.upgrade_pop_up_body_1, language.name)
        arrayOfPremiumPlusSliderItems.add(
                SliderItem(R.drawable.ic_plan_blue, title, subTitle)
        )
        arrayOfPremiumPlusSliderItems.add(
                SliderItem(
                        R.drawable.ic_plan_premium,
                        resources.getString(R.string.upgrade_pop_up_title_2),
                        resources.getString(R.string.upgrade_pop_up_body_2)
                )
        )
        arrayOfPremiumPlusSliderItems.add(
                SliderItem(
                        R.drawable.ic_unlimited_complete,
                        resources.getString(R.string.upgrade_pop_up_title_3, language.name),
                        resources.getString(R.string.upgrade_pop_up_body_3)
                )
        )
        // Unlike the slides above, this one formats both its title and its body with
        // `language.podName` instead of `language.name`.
        arrayOfPremiumPlusSliderItems.add(
                SliderItem(
                        R.drawable.ic_target_next_steps,
                        resources.getString(R.string.upgrade_pop_up_title_4, language.podName),
                        resources.getString(R.string.upgrade_pop_up_body_4, language.podName)
                )
        )

        // The premium list starts with a next-step slide that formats only its title with
        // `podName`. Its body is a plain string.
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_target_next_steps,
                        resources.getString(R.string.upgrade_pop_up_title_next_step, language.podName),
                        resources.getString(R.string.upgrade_pop_up_body_next_step)
                )
        )
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_book_premium,
                        resources.getString(R.string.upgrade_pop_up_title_book),
                        resources.getString(R.string.upgrade_pop_up_body_book)
                )
        )
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_pronunciation,
                        resources.getString(R.string.upgrade_pop_up_title_pronunciation),
                        resources.getString(R.string.upgrade_pop_up_body_pronunciation)
                )
        )
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_stories,
                        resources.getString(R.string.upgrade_pop_up_title_stories),
                        resources.getString(R.string.upgrade_pop_up_body_stories)
                )
        )
        // The trailing `true` is passed only here and on the bilingual translation slide. Every
        // other slide uses the three-argument form of the `SliderItem` constructor.
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_offline_access,
                        resources.getString(R.string.upgrade_pop_up_title_offline_access),
                        resources.getString(R.string.upgrade_pop_up_body_offline_access),
                        true
                )
        )
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_reminders,
                        resources.getString(R.string.upgrade_pop_up_title_reminders),
                        resources.getString(R.string.upgrade_pop_up_body_reminders)
                )
        )
        arrayOfPremiumSliderItems.add(
                SliderItem(
                        R.drawable.ic_bilingual_translation,
                        resources.getString(R.string.upgrade_pop_up_title_bilingual_translation),
                        resources.getString(R.string.upgrade_pop_up_body_bilingual_translation),
                        true
                )
        )

        // The basic list reuses the book and pronunciation icons from the premium list but has its
        // own strings. Only this first title is formatted with `podName`.
        arrayOfBasicSliderItems.add(
                SliderItem(
                        R.drawable.ic_baseline_check_circle_outline_24,
                        resources.getString(
                                R.string.new_premium_basic_sub_title_2,
                                language.podName
                        ),
                        resources.getString(R.string.new_premium_basic_upgrade_body_2)
                )
        )
        arrayOfBasicSliderItems.add(
                SliderItem(
                        R.drawable.ic_book_premium,
                        resources.getString(R.string.new_premium_basic_upgrade_title_3),
                        resources.getString(R.string.new_premium_basic_upgrade_body_3)
                )
        )
        arrayOfBasicSliderItems.add(
                SliderItem(
                        R.drawable.ic_pronunciation,
                        resources.getString(R.string.new_premium_basic_upgrade_title_4),
                        resources.getString(R.string.new_premium_basic_upgrade_body_4)
                )
        )
    }
}
