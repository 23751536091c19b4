/*
 * Animator update listener that forwards each frame to one of two view updaters, chosen by a type
 * set at construction.
 */
package app.progress.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.telnezo.jp.common_views.progress.ThinProgressBar;
import com.telnezo.jp.utils.expansions.ViewKt;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public ProgressAnimationListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 needs view to be a ThinProgressBar, or the cast fails on every frame; any other
        // type applies the animated height to any kind of view.
        switch (this.type) {
            case 0:
                ThinProgressBar.updateFromAnimator((ThinProgressBar) this.view, valueAnimator);
                return;
            default:
                ViewKt.applyAnimatedHeight(this.view, valueAnimator);
                return;
        }
    }
}
