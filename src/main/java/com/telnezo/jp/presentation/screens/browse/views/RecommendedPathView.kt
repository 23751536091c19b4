/*
 * Card view for a recommended pathway, showing its title, the level it requires, a level image and
 * a start label. A single setData call fills all of these. It picks the level image by building a
 * drawable name at runtime from the level number and the language. The file also defines
 * clearImagePadding, which RecommendedCardPlaceholder's loading callback uses.
 */
package com.telnezo.jp.presentation.screens.browse.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.telnezo.jp.domain.services.level.UserLevel
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.RecommendedPathViewBinding

class RecommendedPathView : FrameLayout {

    private val binder by lazy {
        RecommendedPathViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // Reading binder.root forces the lazy inflation, so the layout is attached during
        // construction instead of on the first setData call.
        binder.root
    }

    /**
     * The suppression covers the lookup of a drawable by its name below.
     */
    @SuppressLint("DiscouragedApi")
    private fun setLevelImage(levelNum: Int, language: String) {
        // Drawable names are "l" + level number + a region suffix
        val suffix = when (language) {
            "Japanese" -> "_japanese"
            "Urdu", "Persian", "Arabic" -> "_middle_east"
            else -> ""
        }
        // For example, level 3 with Arabic gives l3_middle_east, and level 3 with French gives l3.
        val resourceName = "l${levelNum}$suffix"
        // The lookup happens at runtime, so a name with no matching drawable yields 0 instead of
        // failing the build.
        val resourceIdentifier = resources.getIdentifier(resourceName, "drawable", context.packageName)
        binder.levelImage.setImageResource(resourceIdentifier)
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        path: UserLevel.RecommendedPathway,
        levelName: String,
        levelNum: Int,
        language: String
    ) {
        binder.pathTitle.text = path.title
        // levelName is formatted into the tv_lvl_required string resource.
        binder.levelRequired.text = resources.getString(R.string.tv_lvl_required, levelName)

        setLevelImage(levelNum, language)

        // A complete value above zero shows label_start, while zero or a negative value shows
        // label_start_path.
        if (path.complete > 0) {
            binder.tvStartPath.setText(R.string.label_start)
        } else {
            binder.tvStartPath.setText(R.string.label_start_path)
        }
    }
}

/**
 * Sets all four paddings to zero so the drawable can use the view's full bounds.
 */
internal fun ImageView.clearImagePadding() {
    setPadding(0, 0, 0, 0)
}
