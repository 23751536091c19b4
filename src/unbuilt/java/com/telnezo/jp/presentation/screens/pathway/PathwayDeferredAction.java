/*
 * A Runnable that performs one of seven deferred actions on a stored target, chosen by the
 * selector fixed at construction. Each case casts the target to the type its handler needs, so a
 * target of the wrong type throws ClassCastException when run() is called. Selectors 0 to 5 call a
 * single static handler and return. Any other value treats the target as an okhttp
 * RealConnectionPool and keeps looping until the pool's call returns -1.
 */
package com.telnezo.jp.presentation.screens.pathway;

import android.widget.EditText;

import com.telnezo.jp.presentation.views.bottomBar.BottomBar;
import com.telnezo.jp.presentation.views.slider.AppSlider;
import com.telnezo.jp.presentation.views.slider.MainSlider;
import com.telnezo.jp.presentation.views.slider.MainSlider$startSliderTimer$1;
import com.telnezo.jp.simple_audio_player.player.AudioPlayerImpl;
import com.telnezo.jp.simple_audio_player.player.AudioPlayerImpl$timerTask$1;
import com.telnezo.jp.utils.expansions.KeyboardKt;

import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.internal.connection.RealConnectionPool;

public final class PathwayDeferredAction implements Runnable {

    public final int selector;
    public final Object target;

    public PathwayDeferredAction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.selector;
        Object target = this.target;
        // The selector and target must agree: for example, 5 requires an EditText and 1 requires a
        // BottomBar.
        switch (i) {
            case 0:
                PathwayFragment.clearSearchFocus((PathwayFragment)target);
                return;
            case 1:
                BottomBar.refreshDownloadCount((BottomBar) target);
                return;
            case 2:
                AppSlider.runAutoScroll((AppSlider) target);
                return;
            case 3:
                MainSlider$startSliderTimer$1.slideRightOnUi((MainSlider) target);
                return;
            case 4:
                AudioPlayerImpl$timerTask$1.onTimerTick((AudioPlayerImpl) target);
                return;
            case 5:
                KeyboardKt.showKeyboardNow((EditText)target);
                return;
            default:
                RealConnectionPool realConnectionPool = (RealConnectionPool) target;
                ThreadPoolExecutor threadPoolExecutor = RealConnectionPool.g;
                // Dereferences the pool, so a null target throws NullPointerException before the
                // loop starts.
                realConnectionPool.getClass();
                // Runs cleanup passes until the pool reports nothing left to do (-1)
                while (true) {
                    long waitNanos = realConnectionPool.a(System.nanoTime());
                    if (waitNanos == -1) {
                        return;
                    }
                    // A result of 0 or any negative value other than -1 skips the wait and loops
                    // again at once.
                    if (waitNanos > 0) {
                        // Splits the wait into whole milliseconds and leftover nanoseconds for
                        // Object.wait; for example, 2,500,000 ns gives 2 ms and 500,000 ns. For a
                        // positive wait the remainder always falls between 0 and 999,999, which is
                        // the range wait accepts.
                        long waitMillis = waitNanos / 1000000;
                        long remainderNanos = waitNanos - (1000000L * waitMillis);
                        // Object.wait may only be called while holding the object's monitor;
                        // without this lock it throws IllegalMonitorStateException.
                        synchronized (realConnectionPool) {
                            try {
                                // Another thread calling notify on the pool ends the wait early;
                                // an interrupt is swallowed and the loop carries on.
                                realConnectionPool.wait(waitMillis, (int) remainderNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
        }
    }
}
