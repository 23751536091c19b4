/*
 * A lesson menu row. It inflates its layout once at construction and redraws each time lessonUnit
 * is assigned, setting the text, font, icon, lock styling and click listener. Locked rows are
 * greyed out and open the upgrade screen when clicked. Unlocked rows call the unit's onClick, and
 * audio or video rows get their icon tint from the playing flag.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.utils.expansions.color

@SuppressLint("ViewConstructor")
class LessonItemView(context: Context, private val fontsManager: FontsManager) : FrameLayout(context) {

    /**
     * These are set in inflate, which init runs before any setter call, so showData can use them.
     */
    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var moreIcon: ImageView
    private lateinit var lockedIcon: ImageView

    /**
     * Every assignment redraws, so assigning the same unit again refreshes it, for example after
     * isPlaying changes. Assigning null keeps the previous content and listener.
     */
    var lessonUnit: LessonUnit? = null
        set(value) {
            field = value
            showData()
        }

    init {
        inflate()
    }

    private fun inflate() {
        // With attachToRoot true, the layout's children become children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_menu_item, this, true)
        title = findViewById(R.id.title)
        moreIcon = findViewById(R.id.moreIcon)
        lockedIcon = findViewById(R.id.lockedIcon)
        icon = findViewById(R.id.icon)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    private fun showData() {
        // This local copy is what the click listener captures.
        val lessonUnit = lessonUnit ?: return
        title.text = lessonUnit.text
        title.typeface = fontsManager.museoSans500
        icon.setImageResource(lessonUnit.icon)
        // For unlocked rows, this line decides the more icon's visibility, because the else branch
        // below leaves it alone.
        moreIcon.visibility = if (lessonUnit.isShowMoreIcon) VISIBLE else GONE
        lockedIcon.visibility = if (lessonUnit.isLocked) VISIBLE else GONE
        if (lessonUnit.isLocked) {
            lockedIcon.visibility = VISIBLE
            // INVISIBLE keeps the icon's space, so locked and unlocked rows line up.
            moreIcon.visibility = INVISIBLE
            icon.setColorFilter(Color.GRAY)
            title.setTextColor(color(context, R.color.secondary_text_color))
        } else {
            lockedIcon.visibility = INVISIBLE
            icon.clearColorFilter()
            title.setTextColor(color(context, R.color.primary_text_color))
        }
        // The listener is replaced on each bind and reads isLocked when the click happens, not
        // when the row is bound.
        setOnClickListener {
            if (lessonUnit.isLocked) {
                /** Open subscription screen when locked*/
                openSubscription()
            } else {
                lessonUnit.onClick()
            }
        }
        // Locked rows keep the grey filter set above.
        if (lessonUnit.isLocked) {
            return
        }
        // The property is read again and cast explicitly. Units that are neither audio nor video
        // keep the filter cleared above. A playing unlocked audio unit gets the cta colour; a
        // stopped one gets grey.
        if (this.lessonUnit is AudioUnit) {
            if ((this.lessonUnit as AudioUnit).isPlaying) {
                icon.setColorFilter(color(context, R.color.cta_color))
            } else {
                icon.setColorFilter(Color.GRAY)
            }
        } else if (this.lessonUnit is VideoUnit) {
            if ((this.lessonUnit as VideoUnit).isPlaying) {
                icon.setColorFilter(color(context, R.color.cta_color))
            } else {
                icon.setColorFilter(Color.GRAY)

            }
        }
    }

    private fun openSubscription() {
        // Starts the upgrade screen from this view's context, with no extras.
        val intent = Intent(context, UpgradeAccountActivity::class.java)
        context.startActivity(intent)
    }
}
