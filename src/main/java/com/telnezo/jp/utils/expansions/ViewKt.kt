/*
 * Extension helpers that resize, pad, show or hide, constrain, animate and navigate Android views.
 * Most helpers change the current LayoutParams and then assign them back to layoutParams, because
 * that assignment is what makes the view lay itself out again. The dp variants convert with dpToPx
 * and then call the pixel versions. Navigation calls and posted actions catch and drop exceptions,
 * so a failure there has no effect instead of ending the app. The two height animators set
 * layoutParams.height on each frame of a ValueAnimator.
 */
@file:JvmName("ViewKt")

package com.telnezo.jp.utils.expansions

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

inline fun View.setSize(width: Int, height: Int) {
    // Expects layoutParams to be non-null, as it is once the view has been added to a parent.
    layoutParams = layoutParams.apply {
        this.height = height
        this.width = width
    }
}

/**
 * getDimension returns pixels, and toInt cuts off the fraction, so 12.7 px becomes 12.
 */
fun View.dimen(id: Int) =
        context.resources.getDimension(id).toInt()

inline fun View.setHeightInDp(dps: Int) =
        setHeightInPx(context.dpToPx(dps))

inline fun View.setHeightInPx(pxs: Int) {
    layoutParams = layoutParams.apply {
        height = pxs
    }
}

inline fun View.setWidthInDp(dps: Int) =
        setWidthInPx(context.dpToPx(dps))

/**
 * Subtracts from the height of the last layout, not from layoutParams.height.
 */
inline fun View.minusHeightInDp(dps: Int) =
        setHeightInPx(height - context.dpToPx(dps))

inline fun View.setWidthInPx(pxs: Int) {
    layoutParams = layoutParams.apply {
        this.width = pxs
    }
}

inline fun View.wrapContent() {
    // Skips the assignment when the value is already wrap_content, so no needless layout request
    // is made.
    if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        layoutParams = layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

inline fun View.matchParentWidth() {
    if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}

/**
 * Each view is written only when its current visibility differs from the one asked for.
 */
inline fun setVisibilities(view1: View, view2: View, visibility1: Int, visibility2: Int) {
    if (view1.visibility != visibility1) {
        view1.visibility = visibility1
    }
    if (view2.visibility != visibility2) {
        view2.visibility = visibility2
    }
}

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) {
    // The params are saved before setPadding and assigned back afterwards, which requests a new
    // layout with the new padding.
    val lp = layoutParams
    setPadding(left, top, right, bottom)
    layoutParams = lp
}

/**
 * If no NavController is found for this view, or the destination cannot be reached, the exception
 * is dropped and nothing happens.
 */
fun View.navigateTo(@IdRes direction: Int) =
    try {
        Navigation.findNavController(this).navigate(direction, null, null)
    } catch (ignored: Exception) {
        // No need to throw it out.
    }

fun View.navigateTo(direction: NavDirections, navOptions: NavOptions? = null) =
    try {
        // With options, the action id and the arguments are passed one by one so the options can
        // go with them. Without options, the directions object is passed as it is.
        if (navOptions != null) {
            Navigation.findNavController(this).navigate(direction.actionId, direction.arguments, navOptions)
        } else {
            Navigation.findNavController(this).navigate(direction)
        }
    } catch (ignored: Exception) {
        // No need to throw it out.
    }

fun View.setBottomPadding(padding: Int) =
    setPaddings(paddingLeft, paddingTop, paddingRight, padding)

fun View.setBottomPaddingInDp(padding: Int) =
    setPaddings(paddingLeft, paddingTop, paddingRight, context.dpToPx(padding))

fun View.setPaddingsInDp(left: Int, top: Int, right: Int, bottom: Int) =
    setPaddings(context.dpToPx(left), context.dpToPx(top), context.dpToPx(right), context.dpToPx(bottom))

fun View.tryPost(delay: Long = 0, action: () -> Unit) {
    // The trailing Unit makes the wrapper return Unit whatever the action returns.
    val saveAction = { try {
        action()
    } catch (ignored: Exception) {
        // Exceptions from the posted action are swallowed.
    }
        Unit
    }

    // A delay of 0 queues the action behind the pending messages. Any other value is a delay in
    // milliseconds.
    if (delay == 0L) {
        post { saveAction() }
    } else {
        postDelayed({ saveAction() }, delay)
    }
}

fun View.constraints(layoutDo: ConstraintLayout.LayoutParams.() -> Unit) {
    // The cast throws ClassCastException unless the params are ConstraintLayout.LayoutParams, as
    // they are when the parent is a ConstraintLayout.
    val params = layoutParams as ConstraintLayout.LayoutParams
    layoutDo.invoke(params)
    layoutParams = params
}

fun View.constraintStartToStart(target: View) =
    constraints {
        // Only startToStart changes. Constraints already on the params stay as they are.
        startToStart = target.id
    }

fun View.constraintEndToEnd(target: View) =
    constraints {
        endToEnd = target.id
    }

fun View.animateIncreasing(targetHeight: Int, duration: Long) {
    // The view is made visible first so its growth can be seen. The animation starts from
    // measuredHeight, so a view that was never measured grows from 0 to targetHeight.
    visibility = View.VISIBLE

    val animator = ValueAnimator.ofInt(this.measuredHeight, targetHeight)
        .apply {
            addUpdateListener { valueAnimator ->
                val params = this@animateIncreasing.layoutParams
                params.height = valueAnimator.animatedValue as Int
                this@animateIncreasing.layoutParams = params
            }

            this.duration = duration
        }
    animator.start()
}

fun View.animateReducingAndGone(
    fromHeight: Int? = null,
    targetHeight: Int,
    duration: Long,
    restoreSizeAfterAnimation: Boolean = false
) {
    // When fromHeight is null, the measured height is the start value.
    val startHeight = fromHeight ?: measuredHeight
    val animator = ValueAnimator
        .ofInt(startHeight, targetHeight)
        .apply {
            addUpdateListener { valueAnimator ->
                val params = this@animateReducingAndGone.layoutParams
                params.height = valueAnimator.animatedValue as Int
                this@animateReducingAndGone.layoutParams = params

                // Hide the view once it has shrunk to the target height.
                if (params.height <= targetHeight) {
                    this@animateReducingAndGone.visibility = View.GONE
                    // The height goes back to startHeight after the view is GONE. For example, 200
                    // down to 0 ends GONE with a height of 200, so showing the view again gives
                    // its full size.
                    if (restoreSizeAfterAnimation) {
                        params.height = startHeight
                        this@animateReducingAndGone.layoutParams = params
                    }
                }
            }

            this.duration = duration
        }
    animator.start()
}

fun View.visible(isVisible: Boolean) {
    // false means GONE, not INVISIBLE, so the view takes up no space in the layout.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisible(isVisible: Boolean) = visible(isVisible)

/** Applies the constraints of the given layout (same view ids) to this layout. */
fun ConstraintLayout.changeConstraints(layoutId: Int) {
    ConstraintSet().apply {
        // Each call builds a new ConstraintSet, and clone inflates the layout resource to read its
        // constraints.
        clone(context, layoutId)
        applyTo(this@changeConstraints)
    }
}

/** Fills a shape drawable with the color; other drawables are tinted. */
fun Drawable.setColor(color: Int) {
    if (this is GradientDrawable) setColor(color) else setTint(color)
}
