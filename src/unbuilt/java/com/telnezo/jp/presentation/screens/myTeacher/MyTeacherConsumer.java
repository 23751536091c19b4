/*
 * Funnels the values emitted by many Rx streams of the teacher feature into static handlers on
 * five classes, so one Consumer class covers thirty handlers. Each instance pairs a Kotlin
 * one-argument callback with a kind. Accept passes the callback and the untyped emitted value to
 * the handler the kind selects, and that handler decides what to do with both. Kinds are grouped
 * by class: activity results, tutor rating outcomes, chat fragment events, chat video URL steps
 * and picker events.
 */
package com.telnezo.jp.presentation.screens.myTeacher;

import com.telnezo.jp.presentation.screens.myTeacher.about.MtAboutTutorFragment;
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ChatVideoView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ImageVideoPickerView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx {@link Consumer} that passes each received value and its callback to a static handler of
 * {@link MyTeacherActivity}, {@link MtAboutTutorFragment}, {@link MyTeacherChatFragment},
 * {@link ChatVideoView} or {@link ImageVideoPickerView}, chosen by {@code kind}.
 */
public final class MyTeacherConsumer implements Consumer {

    public final int kind;
    /**
     * Passed to the handler with each value; this class never invokes it itself.
     */
    public final Function1 callback;

    /**
     * The kind fixed here selects the handler for every value this consumer receives.
     */
    public MyTeacherConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        // The value goes on as a raw Object with no check, so the kind must suit the element type
        // of the stream this consumer is subscribed to.
        switch (kind) {
            case 0:
                // Kinds 0 to 4 go to MyTeacherActivity: a result, three text-message update steps
                // and image-send success.
                MyTeacherActivity.forwardResult(callback, value);
                break;
            case 1:
                MyTeacherActivity.forwardUpdateTextMessage(callback, value);
                break;
            case 2:
                MyTeacherActivity.forwardUpdateTextMessageTwo(callback, value);
                break;
            case 3:
                MyTeacherActivity.forwardUpdateTextResult(callback, value);
                break;
            case 4:
                MyTeacherActivity.forwardSendImageSuccess(callback, value);
                break;
            case 5:
                // 5 and 6 split the tutor rating outcome into success and failure handlers.
                MtAboutTutorFragment.onRatingSuccess(callback, value);
                break;
            case 6:
                MtAboutTutorFragment.onRatingFailure(callback, value);
                break;
            case 7:
                // Kinds 7 to 24 all feed MyTeacherChatFragment, covering listening start, initial
                // and paged message loads, edits, web assignments and notification updates.
                MyTeacherChatFragment.acceptStartListeningEvent(callback, value);
                break;
            case 8:
                MyTeacherChatFragment.acceptNewEvents(callback, value);
                break;
            case 9:
                MyTeacherChatFragment.acceptInitialChatElements(callback, value);
                break;
            case 10:
                MyTeacherChatFragment.acceptFirstAssignments(callback, value);
                break;
            case 11:
                MyTeacherChatFragment.acceptEditedMessage(callback, value);
                break;
            case 12:
                MyTeacherChatFragment.acceptEditedMessageResult(callback, value);
                break;
            case 13:
                MyTeacherChatFragment.acceptMoreMessageBatch(callback, value);
                break;
            case 14:
                MyTeacherChatFragment.acceptMoreMessages(callback, value);
                break;
            case 15:
                MyTeacherChatFragment.acceptOlderMessages(callback, value);
                break;
            case 16:
                MyTeacherChatFragment.acceptWebAssignmentStart(callback, value);
                break;
            case 17:
                MyTeacherChatFragment.acceptWebAssignmentResult(callback, value);
                break;
            case 18:
                MyTeacherChatFragment.acceptNewNotifications(callback, value);
                break;
            case 19:
                MyTeacherChatFragment.acceptNewNotificationsResult(callback, value);
                break;
            case 20:
                MyTeacherChatFragment.acceptNewMessageBatch(callback, value);
                break;
            case 21:
                MyTeacherChatFragment.acceptNewMessages(callback, value);
                break;
            case 22:
                MyTeacherChatFragment.acceptNewMessagesResult(callback, value);
                break;
            case 23:
                MyTeacherChatFragment.acceptNewAssignments(callback, value);
                break;
            case 24:
                MyTeacherChatFragment.acceptNewAssignmentsResult(callback, value);
                break;
            case 25:
                // 25 to 27 are the three URL steps of ChatVideoView.
                ChatVideoView.forwardUrlFrame(callback, value);
                break;
            case 26:
                ChatVideoView.forwardUrlLoad(callback, value);
                break;
            case 27:
                ChatVideoView.forwardUrlResult(callback, value);
                break;
            case 28:
                ImageVideoPickerView.forwardPickerEvent(callback, value);
                break;
            // 29, and any value outside 0 to 28, ends here as a picker result.
            default:
                ImageVideoPickerView.forwardPickerResult(callback, value);
                break;
        }
    }
}
