/*
 * Binds one newest-lesson row by setting its fonts and text, a level badge and a lock state. A tap
 * on a locked row opens the upgrade screen. A tap on an unlocked row first stores the adapter's
 * lesson id list and path titles in the CategoryListHolder singleton. It then opens LessonFragment
 * with a bundle naming the path, lesson and level.
 */
package com.telnezo.jp.presentation.screens.browse.newest

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.models.library.path.LessonIdAndPathId
import com.telnezo.jp.presentation.screens.UpgradeAccountActivity
import com.telnezo.jp.presentation.screens.lesson.LessonFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.services.fonts.FontsManagerImpl
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.NewestLessonsListItemBinding
import java.util.Locale

class NewestLessonHolder(
    private val binder: NewestLessonsListItemBinding,
    private val context: Context,
    private val fontsManager: FontsManagerImpl
) : RecyclerView.ViewHolder(binder.root) {

    fun bind(item: NewestLesson, lessonIds: ArrayList<LessonIdAndPathId>?, pathTitles: Map<Int, String>?) {

        binder.title.typeface = fontsManager.getRegularTypeface()
        binder.category.typeface = fontsManager.getItalicTypeface()
        binder.level.typeface = fontsManager.getBlackTypeface()

        binder.title.text = item.lessonTitle
        // first throws NoSuchElementException if appearsIn has no entry for this lesson's own
        // pathId, so every item needs one; that entry's order number fills the second slot of
        // path_lesson_number.
        binder.category.text = context.getString(R.string.path_lesson_number, item.pathTitle, item.appearsIn.first { it.pathId == item.pathId }.orderNumber.toString())
        binder.level.text = item.level.toUpperCase(Locale.US)

        // mutate gives this row its own drawable state, so the setColor call below does not
        // recolour badges on other rows loaded from the same resource; the cast fails if the
        // resource is not a GradientDrawable.
        val levelBadgeDrawable = AppCompatResources.getDrawable(context,
            R.drawable.shape_level_badge
        )?.mutate() as GradientDrawable

        ViewCompat.setBackground(binder.level, levelBadgeDrawable)

        // The listener is replaced on each bind, so a recycled holder always acts on its current
        // item and lists.
        binder.root.setOnClickListener {
            if (item.locked) {
                val intent = Intent().apply {
                    setClass(context, UpgradeAccountActivity::class.java)
                }

                context.startActivity(intent)
            } else {
                val arguments = Bundle().apply {
                    putString("com.innovatiove.extra.pathName", item.pathTitle)
                    putInt("com.innovatiove.extra.pathId", item.pathId)
                    putString("com.innovatiove.extra.pathName", item.pathTitle)
                    putInt("com.innovatiove.extra.lesson.lessonId", item.lessonId)
                    // These writes go to the singleton, not to the bundle, so the lists are stored
                    // by reference rather than in the fragment arguments; they are set before
                    // openFragment runs.
                    CategoryListHolder.getInstance().setLessonIds(lessonIds)
                    CategoryListHolder.getInstance().setPathTitles(pathTitles)
                    putBoolean("com.innovatiove.extra.lessonCategoryMap", true)
                    putString("com.innovatiove.extra.pathName", item.pathTitle)
                    putInt("com.innovatiove.extra.pathId", item.pathId)
                    putString("com.innovatiove.extra.levelName", item.level)
                    putBoolean("com.innovative.extra.lesson.autoplay", false)
                }

                MainActivity.openFragment(context, LessonFragment::class.java, arguments)
            }
        }

        val lock = binder.lockContainer.findViewById<View>(R.id.lock) as ImageView

        // The match is exact and case-sensitive, so a level such as beginner in lower case falls
        // to the else colour.
        levelBadgeDrawable.setColor(
                when (item.level) {
                    "Beginner" -> ContextCompat.getColor(context, R.color.blue_primary)
                    "Bonus" -> ContextCompat.getColor(context, R.color.bonus_primary)
                    "Intermediate" -> ContextCompat.getColor(context, R.color.intermediate_primary)
                    "Upper Intermediate" -> ContextCompat.getColor(context, R.color.upper_intermediate_primary)
                    "Advanced" -> ContextCompat.getColor(context, R.color.advanced_primary)
                    "Absolute Beginner" -> ContextCompat.getColor(context, R.color.absolute_beginner_primary)
                    // fallback badge colour for unknown levels
                    else -> -8903028
                })
        // Only Absolute Beginner gets black text; every other level, including unknown ones, gets
        // white.
        binder.level.setTextColor(
            when (item.level) {
                "Absolute Beginner" -> Color.BLACK
                else -> Color.WHITE
            })

        // Both branches set the title colour and icon, so a recycled row never keeps the locked
        // look of its previous item.
        if (item.locked) {
            binder.title.setTextColor(ContextCompat.getColor(context, R.color.locked_text))
            lock.setImageResource(R.drawable.b_lock)
        } else {
            binder.title.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            lock.setImageResource(R.drawable.b_unlock)
        }

    }
}
