package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.presentation.views.pathway.PathwayCardView

/**
 * A pathway card on the dashboard: its subclasses inflate their own layout in [initView] and hand
 * back the card image and the title, which [setData] fills.
 */
abstract class PathwayView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    protected open fun initView(attrs: AttributeSet?, defStyle: Int) {}

    abstract fun getPathwayCardView(): PathwayCardView

    abstract fun getTitle(): TextView

    open fun setData(pathway: MyPathway) {
        getTitle().text = pathway.title
        getPathwayCardView().setData(pathway.iconUri, pathway.level)
    }
}
