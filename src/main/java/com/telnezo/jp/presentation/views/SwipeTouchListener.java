/*
 * Turns horizontal fling gestures on a view into onSwipeLeft or onSwipeRight calls that carry the
 * swipe distance. onTouch passes every event to one GestureDetector owned by this listener. The
 * detector calls onFling on the inner SwipeGestureListener, which decides whether the gesture
 * counts as a swipe. Subclasses supply the two abstract callbacks.
 */
package com.telnezo.jp.presentation.views;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    /**
     * The gesture listener is an inner, non-static class, so its onFling can call this instance's
     * abstract swipe callbacks.
     */
    private final GestureDetector gestureDetector = new GestureDetector(new SwipeGestureListener());

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Distance is in MotionEvent coordinates (pixels), and velocity is in the detector's
         * pixels per second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        public SwipeGestureListener(int i) {
            this();
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
            boolean consumed = false;
            // Flings with a missing event return false without calling either callback.
            if (startEvent != null && endEvent != null) {
                float x = endEvent.getX() - startEvent.getX();
                float y = endEvent.getY() - startEvent.getY();
                // Only mostly-horizontal flings that are long and fast enough count as swipes.
                if (Math.abs(x) > Math.abs(y) && Math.abs(x) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // For example, with start x at 50 and end x at 250, x is 200, so
                    // onSwipeRight(200) runs. A move of exactly 100 is rejected because the
                    // comparisons are strict.
                    if (x > 0.0f) {
                        SwipeTouchListener.this.onSwipeRight(Math.abs(x));
                    } else {
                        SwipeTouchListener.this.onSwipeLeft(Math.abs(x));
                    }
                    consumed = true;
                }
            }
            return consumed;
        }

        private SwipeGestureListener() {
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned as the view's consumed flag.
        return this.gestureDetector.onTouchEvent(event);
    }

    public abstract void onSwipeLeft(float swipeDistance);

    public abstract void onSwipeRight(float swipeDistance);
}
