/*
 * Draws a row of star ImageViews into a given LinearLayout and tracks a rating from 0 to
 * numOfStars. Clicking star n sets the rating to n, redraws the row and reports the new and
 * previous values through onRatingChanged. Setting rating from code only redraws and never calls
 * the listener.
 */
package com.telnezo.jp.presentation.screens.myTeacher.about

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.obvefen.obvefen101.R

/**
 * context must be non-null because of the !! in init. id is a tag the caller reads back; it is not
 * applied to any view.
 */
class MyTeacherRatingBar(context: Context?, layout: LinearLayout, var id: Int) {
    var rating = 0
        set(value) {
            field = value
            showRating()
        }
    /**
     * The stars are created once in init, so changing this afterwards makes showRating index past
     * the list.
     */
    var numOfStars = 5

    private val stars = mutableListOf<ImageView>()
    var onRatingChanged: OnRatingChanged? = null


    init {
        // All stars share this one LayoutParams object, with the dimensions truncated to whole
        // pixels.
        val params = context!!.run {
            val res = this.resources
            LinearLayout.LayoutParams(res.getDimension(R.dimen.my_teacher_rating_width).toInt(), res.getDimension(R.dimen.my_teacher_rating_height).toInt()).apply {
                rightMargin = res.getDimension(R.dimen.my_teacher_rating_image_margin).toInt()
            }
        }

        for (index in 1..numOfStars) {
            val view = ImageView(context)
            view.layoutParams = params
            view.setOnClickListener {
                // The previous value is captured before the setter overwrites it.
                val prevValue = rating
                rating = index
                showRating()
                onRatingChanged?.onRating(rating, prevValue)
            }
            stars.add(view)
            layout.addView(view)
        }

        showRating()
    }

    private fun showRating() {
        for (index in 1..numOfStars) {
            // Example: rating 3 gives stars 1–3 filled and 4–5 empty. A rating of 0 leaves every
            // star empty.
            if (index > rating) {
                stars[index - 1].setImageResource(R.drawable.star_not)
            } else {
                stars[index - 1].setImageResource(R.drawable.star)
            }
        }
    }

    fun interface OnRatingChanged {
        fun onRating(newRating: Int, oldRating: Int)
    }
}
