/*
 * Animator update listener that, on each frame, gives its stepper and the running ValueAnimator to
 * AssignmentStepper.onStepAnimationUpdate.
 */
package com.telnezo.jp.assignments.views;

import android.animation.ValueAnimator;

public final class AssignmentStepperAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int position;
    public final AssignmentStepper stepper;

    public AssignmentStepperAnimatorListener(AssignmentStepper stepper, int position) {
        this.position = position;
        this.stepper = stepper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // The same handler runs whatever the position value is.
        AssignmentStepper.onStepAnimationUpdate(stepper, animator);

    }
}
