/*
 * Touch listener that forwards each event to a static handler on its target, picked by type, and
 * returns that handler's result as the consumed flag onTouch reports.
 */
package app.touch.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.telnezo.jp.common_views.stepper.ArrowStepper;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView;
import com.telnezo.jp.presentation.views.slider.MainSlider;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchDispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 expects an ArrowStepper target and 1 a VoiceRecorderView; any other value treats the
        // target as a MainSlider, and a mismatched target throws ClassCastException on touch.
        switch (this.type) {
            case 0:
                return ArrowStepper.onStepTouch((ArrowStepper) this.target, view, motionEvent);
            case 1:
                return VoiceRecorderView.onSeekBarTouch((VoiceRecorderView) this.target, view, motionEvent);
            default:
                return MainSlider.onControlTouch((MainSlider) this.target, view, motionEvent);
        }
    }
}
