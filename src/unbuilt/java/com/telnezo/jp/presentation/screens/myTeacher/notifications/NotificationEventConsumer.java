/*
 * A single Rx Consumer class that routes each received value, together with a stored Function1, to
 * one of thirty static callbacks. The callbacks live in fragments, the bottom bar and several
 * services. The index fixed at construction selects the target. Indices 0 to 6 reach the
 * notification message and list fragments, and 7 to 11 reach other screen fragments. Indices 12
 * and 13 reach BottomBar, 14 to 28 reach service classes, and any other value reaches
 * WebViewKt.webViewCallback. The instance has no other state, so it can accept any number of
 * values and always calls the same target.
 */
package com.telnezo.jp.presentation.screens.myTeacher.notifications;

import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment;
import com.telnezo.jp.presentation.screens.vocabulary.VocabularyFragment;
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment;
import com.telnezo.jp.presentation.screens.wordbank.words.WordBankWordsFragment;
import com.telnezo.jp.presentation.screens.wotd.WordOfTheDayFragment;
import com.telnezo.jp.presentation.views.bottomBar.BottomBar;
import com.telnezo.jp.services.RateEventsObserverImpl;
import com.telnezo.jp.services.account.AuthServiceImpl;
import com.telnezo.jp.services.myTeacher.MTNewEventsObserverImpl;
import com.telnezo.jp.services.myTeacher.MTUnreadObserver;
import com.telnezo.jp.services.myTeacher.MyTeacherServiceImpl;
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver;
import com.telnezo.jp.services.studyingTimer.StudyingTimerImpl;
import com.telnezo.jp.utils.extensions.WebViewKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes the received value to one of many Rx callbacks across the app, chosen by index.
public final class NotificationEventConsumer implements Consumer {
    /**
     * Never range-checked. A value outside 0 to 28 is accepted and goes to the default branch
     * without any error.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever callback the index selects; this class
     * never invokes it itself.
     */
    public final Function1 function;

    public NotificationEventConsumer(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Neighbouring indices can target unrelated classes, as with 6 and 7. Changing an index
        // where the consumer is created moves the value to a different class entirely.
        switch (this.index) {
            case 0:
                MyTeacherNotificationMessageFragment.initListenersCallback0(this.function, obj);
                return;
            case 1:
                MyTeacherNotificationMessageFragment.initListenersCallback1(this.function, obj);
                return;
            case 2:
                MyTeacherNotificationsListFragment.initListenersCallback0(this.function, obj);
                return;
            // The number in a callback's name does not match the index. Index 3 calls Callback3
            // but index 4 calls Callback2, and index 5 calls Callback5 but index 6 calls
            // Callback4. Match targets by case label, not by suffix.
            case 3:
                MyTeacherNotificationsListFragment.initListenersCallback3(this.function, obj);
                return;
            case 4:
                MyTeacherNotificationsListFragment.initListenersCallback2(this.function, obj);
                return;
            case 5:
                MyTeacherNotificationsListFragment.initListenersCallback5(this.function, obj);
                return;
            case 6:
                MyTeacherNotificationsListFragment.initListenersCallback4(this.function, obj);
                return;
            // Indices 7 to 11 each reach a different screen fragment, one callback per fragment.
            case 7:
                MyAssignmentsFragment.onCreateCallback0(this.function, obj);
                return;
            case 8:
                VocabularyFragment.onCreateCallback1(this.function, obj);
                return;
            case 9:
                WordBankLabelsFragment.onResumeCallback3(this.function, obj);
                return;
            case 10:
                WordBankWordsFragment.onResumeCallback3(this.function, obj);
                return;
            case 11:
                WordOfTheDayFragment.initViewsCallback13(this.function, obj);
                return;
            case 12:
                BottomBar.initMyTeacherObserversCallback12(this.function, obj);
                return;
            case 13:
                BottomBar.initMyTeacherObserversCallback14(this.function, obj);
                return;
            // From here through index 28, targets are service classes rather than views.
            case 14:
                RateEventsObserverImpl.disposeCallback(this.function, obj);
                return;
            case 15:
                AuthServiceImpl.isLoggedInCallback(this.function, obj);
                return;
            case 16:
                MTNewEventsObserverImpl.getNotificationsEventCallback1(this.function, obj);
                return;
            case 17:
                MTNewEventsObserverImpl.getNotificationsEventCallback2(this.function, obj);
                return;
            case 18:
                MTUnreadObserver.observeUnreadAsObservableCallback0(this.function, obj);
                return;
            case 19:
                MTUnreadObserver.observeUnreadAsObservableCallback1(this.function, obj);
                return;
            case 20:
                MTUnreadObserver.observeUnreadAsObservableCallback2(this.function, obj);
                return;
            case 21:
                MTUnreadObserver.observeUnreadAsObservableCallback3(this.function, obj);
                return;
            case 22:
                MyTeacherServiceImpl.loginCallback0(this.function, obj);
                return;
            case 23:
                MyTeacherServiceImpl.loginSuccessCallback1(this.function, obj);
                return;
            case 24:
                MyTeacherServiceImpl.loginSuccessCallback2(this.function, obj);
                return;
            case 25:
                MyAssignmentEventsObserver.getObservableCallback0(this.function, obj);
                return;
            case 26:
                MyAssignmentEventsObserver.getObservableCallback1(this.function, obj);
                return;
            case 27:
                MyAssignmentEventsObserver.getObservableCallback2(this.function, obj);
                return;
            case 28:
                StudyingTimerImpl.initCallback0(this.function, obj);
                return;
            // Reached by index 29 and by any other value outside 0 to 28, such as -1.
            default:
                WebViewKt.webViewCallback(this.function, obj);
                return;
        }
    }
}
