/*
 * Draws a single row of count dots. Each dot uses progressDrawable except the one at index
 * current, which uses currDrawable and may be wider. The row is placed inside the view by
 * drawGravity, using the intrinsic sizes of both drawables, and spaced by drawXPadding. The
 * setters only store state that onDraw reads, and nothing is drawn while progressDrawable is null
 * or count is zero.
 */
package com.telnezo.jp.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class FramedProgressBar extends View {
	/**
	 * Drawn for every dot except the highlighted one; its intrinsic width sets the regular step
	 * between dots.
	 */
	private Drawable progressDrawable;

	/**
	 * Drawn at index current; onDraw stores progressDrawable here while it is still null, so
	 * getCurrDrawable then returns that fallback.
	 */
	private Drawable currDrawable;

	private int count;

	private int current;

	private int drawGravity;
	private int drawXPadding;

	

	public FramedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}

	public FramedProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FramedProgressBar(Context context) {
		super(context);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		if (progressDrawable == null) {
			return;
		}
		if (count == 0 ) {
			return;
		}
		if (currDrawable == null) {
			currDrawable = progressDrawable;
		}
		
		int pWidth = progressDrawable.getIntrinsicWidth();
		int pHeight = progressDrawable.getIntrinsicHeight();

		int cWidth = currDrawable.getIntrinsicWidth();
		int cHeight = currDrawable.getIntrinsicHeight();
		int x0 = 0;
		if ((drawGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
			// Row width used for alignment, e.g. count 3, padding 4, pWidth 10, cWidth 14 gives
			// 2*14 + 8 + 14 = 50, so centring in a 100 px view puts x0 at 25.
			int totalWidth = (count - 1) * (drawXPadding + pWidth) + 2 * drawXPadding + cWidth;
			x0 = getWidth() - totalWidth;
		}else if ((drawGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
			int totalWidth = (count - 1) * (drawXPadding + pWidth) + 2 * drawXPadding + cWidth;
			x0 = (getWidth() - totalWidth) / 2;
		}
		int y0 = 0;
		if ((drawGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			int maxHeight = Math.max(cHeight, pHeight);
			y0 = getHeight() - maxHeight;
		}else if ((drawGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
			int maxHeight = Math.max(cHeight, pHeight);
			y0 = (getHeight() - maxHeight) / 2;
		}
		
		
		canvas.save();
		int startLeft;
		for (int i = 0; i < count; i++) {
			if (i == current) {
				// The highlighted dot starts where a regular dot at this index would start.
				startLeft = x0 + drawXPadding + i * (drawXPadding + pWidth);
				currDrawable.setBounds(startLeft, y0, startLeft + cWidth, y0 + cHeight);
				currDrawable.draw(canvas);
			} else {
				// With current negative, or at or past count, no dot is highlighted and every dot
				// keeps the regular spacing.
				if (i < current || current < 0) {
					startLeft = x0 + drawXPadding + i * (drawXPadding + pWidth);
				} else {
					// Dots after the highlighted one are shifted right by cWidth - pWidth; with
					// the numbers above and current 1, the three dots start at 29, 43 and 61.
					startLeft = x0 + drawXPadding + ((i == 0) ? 0 : (i - 1)) * (drawXPadding + pWidth) +  drawXPadding + cWidth; 
				}
				progressDrawable.setBounds(startLeft, y0, startLeft + pWidth, y0 + pHeight);
				progressDrawable.draw(canvas);
			}
		}
		canvas.restore();
	}

	public Drawable getProgressDrawable() {
		return progressDrawable;
	}

	public void setProgressDrawable(Drawable progressDrawable) {
		this.progressDrawable = progressDrawable;
	}
	
	public Drawable getCurrDrawable() {
		return currDrawable;
	}

	public void setCurrDrawable(Drawable currDrawable) {
		this.currDrawable = currDrawable;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
		// Only this setter calls invalidate, so a new current redraws at once; the other setters
		// take effect at the next draw.
		invalidate();
	}

	public int getDrawGravity() {
		return drawGravity;
	}

	public void setDrawGravity(int drawGravity) {
		this.drawGravity = drawGravity;
	}

	public int getDrawXPadding() {
		return drawXPadding;
	}

	public void setDrawXPadding(int drawXPadding) {
		this.drawXPadding = drawXPadding;
	}
	
}
