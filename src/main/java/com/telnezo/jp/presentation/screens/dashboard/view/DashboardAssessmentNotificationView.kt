/*
 * A dashboard notice that shows a pluralised count of assignments. After init(true), the close
 * button hides the view and stores the last count shown in preferences. The assignments button
 * opens the my-assignments screen.
 */
package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsStarter
import com.obvefen.obvefen101.databinding.DashboardAssessmentNotificationBinding

class DashboardAssessmentNotificationView : FrameLayout {

    private lateinit var binder: DashboardAssessmentNotificationBinding
    /**
     * Stays 0 until setQuantity runs, so closing before any count is set stores 0.
     */
    private var lastDisplayedQuantity = 0

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        binder = DashboardAssessmentNotificationBinding.inflate(inflater, this, true)
    }

    /**
     * When isAvailable is false, no listeners are attached and both buttons do nothing.
     */
    fun init(isAvailable: Boolean) {
        if (isAvailable) {
            binder.closeButton.setOnClickListener { closeAndUpdateCount() }
            binder.assignmentsButton.setOnClickListener { MyAssignmentsStarter.start(context) }
        }
    }

    fun setQuantity(quantity: Int) {
        lastDisplayedQuantity = quantity
        // The quantity is passed twice, once to choose the plural form and once as the format
        // argument, so 1 and 3 can use different wording.
        val quantityText = context.resources.getQuantityString(
            R.plurals.dashboard_assignments_notification,
            quantity,
            quantity
        )
        binder.quantityText.text = quantityText
    }

    private fun closeAndUpdateCount() {
        visibility = GONE
        val preferences = InnovativeApplication.instance.component.preferences
        // Records how many assignments were showing when the notice was dismissed.
        preferences.dashboardAssessmentNotificationClosedCount = lastDisplayedQuantity
    }
}
