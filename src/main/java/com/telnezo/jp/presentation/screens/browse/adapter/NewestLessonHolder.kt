/*
 * Renders one lesson row in a RecyclerView list: the title, a description built from the path
 * title and the lesson number, an uppercased level badge tinted by level, and a lock or check icon
 * with a matching title colour. A row click goes through bindLessonClick, which opens
 * UpgradeAccountActivity for locked lessons and hands unlocked ones to the caller's onClick. bind
 * sets every state-dependent property each time, so recycled rows carry nothing over from the item
 * shown before.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.assignments.R
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx
import com.obvefen.obvefen101.databinding.NewestLessonsListItemBinding
import java.util.Locale
import android.widget.ImageView

class NewestLessonHolder(
    private val binder: NewestLessonsListItemBinding,
    private val context: Context
): RecyclerView.ViewHolder(binder.root) {

    companion object {
        /**
         * Fallback badge fill for any level string that matches none of the labels in
         * getLevelViewBackgroundColor.
         */
        private const val default_level_back_color = 0xFF78268C.toInt()
        private const val default_level_text_color = 0xFFFFFFFF.toInt()

        /**
         * The locked flag is read from the item captured when bind ran, so a click always acts on
         * the lesson that row was bound to.
         */
        private fun bindLessonClick(value: NewestLesson, holder: NewestLessonHolder, onClick: (NewestLesson) -> Unit, v: View) {
            if (value.locked) {
                val intent = Intent()
                intent.setClass(holder.context, UpgradeAccountActivity::class.java)
                holder.context.startActivity(intent)
            } else {
                onClick(value)
            }
        }
    }

    /**
     * Matching is exact and case-sensitive on the raw level, before the badge text is uppercased.
     * For example, "beginner" or "BEGINNER" falls through to the default purple.
     */
    private fun getLevelViewBackgroundColor(value: String): Int {
        return when (value) {
            "Absolute Beginner" -> context.color(R.color.absolute_beginner_bage)
            "Beginner" -> context.color(R.color.beginner_bage)
            "Intermediate" -> context.color(R.color.intermediate_bage)
            "Upper Intermediate" -> context.color(R.color.upper_intermediate_bage)
            "Advanced" -> context.color(R.color.advanced_bage)
            "Bonus" -> context.color(R.color.bonus_bage)
            else -> default_level_back_color
        }
    }

    /**
     * Only "Absolute Beginner" and "Bonus" get black badge text; every other level, including
     * unknown ones, gets white.
     */
    private fun getLevelViewTextColor(value: String): Int {
        return when (value) {
            "Absolute Beginner",
            "Bonus" -> 0xFF000000.toInt()
            else -> default_level_text_color
        }
    }

    fun bind(
        item: NewestLesson,
        onClick: (NewestLesson) -> Unit,
        isShowTopRounded: Boolean = false,
        isShowBottomRounded: Boolean = false
    ) {
        binder.titleTv.text = item.lessonTitle
        binder.root.setBackgroundResource(R.drawable.background_sided_item)
        (binder.root.layoutParams as RecyclerView.LayoutParams).topMargin = if (isShowTopRounded) context.dpToPx(20) else 0
        binder.divider.isVisible = isShowBottomRounded.not()

        // lessonNumber() is turned into a string to fill the second argument of the nth_part
        // format.
        binder.descTv.text = context.getString(R.string.nth_part, item.pathTitle, item.lessonNumber().toString())

        // Locale.US keeps the uppercased badge the same on every device locale, so letters like
        // "i" are not mapped to locale-specific capitals.
        binder.levelBadge.text = item.level.uppercase(Locale.US)
        // The cast requires rect_badge to inflate as a GradientDrawable. It is mutated so that the
        // fill, set further down once the level color is known, stays this row's own.
        val badgeColor = AppCompatResources.getDrawable(context, R.drawable.rect_badge)?.mutate() as GradientDrawable
        ViewCompat.setBackground(binder.levelBadge, badgeColor)

        // The listener is replaced on every bind, so a recycled row never fires for its previous
        // item.
        binder.root.setOnClickListener { bindLessonClick(item, this, onClick, it) }
        // The lookup is scoped to the container, and the cast fails if locked_img is not an
        // ImageView.
        val lockedImg = binder.lockedImgContainer.findViewById<View>(R.id.locked_img) as ImageView

        badgeColor.setColor(getLevelViewBackgroundColor(item.level))
        binder.levelBadge.setTextColor(getLevelViewTextColor(item.level))

        // Both branches set the title colour and the icon, so switching between locked and
        // unlocked items on one recycled row always overwrites both.
        if (item.locked) {
            val color = ContextCompat.getColor(context, R.color.locked_text_color)
            binder.titleTv.setTextColor(color)
            lockedImg.setImageResource(R.drawable.paywall_lock)
        } else {
            val color = ContextCompat.getColor(context, com.telnezo.jp.R.color.primary_text_color)
            binder.titleTv.setTextColor(color)
            lockedImg.setImageResource(R.drawable.choice_good)
        }
    }

}
