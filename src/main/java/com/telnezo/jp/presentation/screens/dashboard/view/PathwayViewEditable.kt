/*
 * Shows a pathway card with a remove control. It inflates its own layout into itself and hands the
 * inflated title and card to the parent's accessors. Taps on the remove icon are forwarded to
 * whichever listener was set last. big() and normal() switch between an enlarged card with the
 * icon and title hidden and the normal card with both shown.
 */
package com.telnezo.jp.presentation.screens.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.MyEditablePathway
import com.telnezo.jp.presentation.views.pathway.PathwayCardView
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.PathwayViewEditableBinding

open class PathwayViewEditable : PathwayView {

    /**
     * Both animations load on first use, since loading needs the context, and each Animation
     * object is then reused on every later big() or normal() call.
     */
    private val enlargeAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.enlarge) }
    private val normalAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, R.anim.normal_size) }

    lateinit var binding: PathwayViewEditableBinding
    /**
     * Stays null until a setter runs, so taps on the remove icon before that do nothing.
     */
    private var removeListener: OnClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * attachToParent true makes the layout's views children of this view. The click handler reads
     * removeListener at tap time, so a listener set after this still takes effect.
     */
    override fun initView(attrs: AttributeSet?, defStyle: Int) {
        super.initView(attrs, defStyle)
        val inflater = LayoutInflater.from(context)
        binding = PathwayViewEditableBinding.inflate(inflater, this, true)
        binding.imageRemove.setOnClickListener {
            removeListener?.onClick(it)
        }
    }

    fun setOnRemoveClickListener(onClickListener: OnClickListener) {
        removeListener = onClickListener
    }

    /**
     * Lambda form of the setter above; like it, it replaces any earlier listener.
     */
    fun setOnRemoveClickListener(closeListener: (View) -> Unit) {
        removeListener = View.OnClickListener { closeListener(it!!) }
    }

    fun isTopItems(isTop: Boolean) {
        binding.topPlaceholder.visibility = if (isTop) VISIBLE else GONE
    }

    fun big() {
        binding.imageRemove.visibility = GONE
        binding.title.visibility = GONE
        binding.cardImage.startAnimation(enlargeAnimation)
    }

    /**
     * Reverses big() by showing the icon and title again and playing the return-to-size animation
     * on the card.
     */
    fun normal() {
        binding.imageRemove.visibility = VISIBLE
        binding.title.visibility = VISIBLE
        binding.cardImage.startAnimation(normalAnimation)
    }

    override fun getTitle(): TextView {
        return binding.title
    }

    override fun getPathwayCardView(): PathwayCardView {
        return binding.cardImage
    }

    /**
     * super.setData runs first and the icon visibility is set after it, so the wrapper's flag
     * decides whether the remove icon shows.
     */
    fun setData(editablePathway: MyEditablePathway) {
        super.setData(editablePathway.data)
        binding.imageRemove.isVisible = editablePathway.isShowDeleteIcon
    }

}
