/*
 * Expresses each section of the degree-based arc as a value on a scale that runs from zero to max.
 * Each getter and setter converts between that value and the stored degrees using the ratio
 * arcAngle / max.
 */
package com.telnezo.jp.common_views.arc_progress

import android.content.Context
import android.util.AttributeSet
import com.telnezo.jp.common_views.progress.arc_progress.DegreeArcProgressBar

open class ArcProgressBar : DegreeArcProgressBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Starts equal to arcAngle, so values and degrees match until max is set. Changing max later
     * does not rescale the stored degrees. With arcAngle 270 and max 100, setting 50 stores 135
     * degrees.
     */
    var max: Float = arcAngle

    open var firstSectionCurrentValue: Float
    get() = (max / arcAngle * firstSectionValue)
    set(it) {firstSectionValue = (arcAngle / max * it)}

    var secondSectionCurrentValue: Float
        get() = (max / arcAngle * secondSectionValue)
        set(it) {secondSectionValue = (arcAngle / max * it)}

    var thirdSectionCurrentValue: Float
        get() = (max / arcAngle * thirdSectionValue)
        set(it) {thirdSectionValue = (arcAngle / max * it)}
}
