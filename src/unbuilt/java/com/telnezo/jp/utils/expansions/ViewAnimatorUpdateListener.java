/*
 * Animator listener that, on every frame, forwards its view, from, reverse and duration values,
 * plus the animator, to ViewKt.applyReducingHeight.
 */
package com.telnezo.jp.utils.expansions;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int duration;
   public final int from;
   public final boolean reverse;
   public final View view;

   /**
    * The parameters come in a different order from the one in which the values are passed on each
    * update.
    */
   public ViewAnimatorUpdateListener(int from, int duration, View view, boolean reverse) {
      this.view = view;
      this.from = from;
      this.reverse = reverse;
      this.duration = duration;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      ViewKt.applyReducingHeight(this.view, this.from, this.reverse, this.duration, it);
   }
}
