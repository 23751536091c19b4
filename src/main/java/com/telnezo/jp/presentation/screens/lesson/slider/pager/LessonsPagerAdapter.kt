/*
 * Feeds a ViewPager2 with one LessonUIFragment per entry of the lessons list, building each page's
 * fragment from its LessonArgs when the pager asks for it.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonArgs
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonUIFragment

class LessonsPagerAdapter(parent : Fragment) : FragmentStateAdapter(parent) {
    /**
     * Both the page count and the page contents read this list. Assigning a new list does not by
     * itself notify the adapter.
     */
    var lessons : List<LessonArgs> = listOf()

    override fun createFragment(position: Int): Fragment {
        val item = lessons[position]
        return LessonUIFragment.create(item)
    }

    override fun getItemCount(): Int = lessons.size

}
