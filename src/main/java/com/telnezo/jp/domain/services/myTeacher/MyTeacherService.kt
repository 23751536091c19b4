/*
 * Declares the operations of a teacher chat and notification service, mostly as RxJava Single
 * results that finish with one value or an error. Notification lists and new messages are exposed
 * as properties, while methods cover login, chat lists, unread counts, sending text and media,
 * editing messages, tutor ratings and assignment retakes. A few members, such as amITeacher,
 * isAuthorized and getLoginResponse, return plain values synchronously instead of a stream.
 */
package com.telnezo.jp.domain.services.myTeacher

import android.content.Context
import android.net.Uri
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatsResponse
import com.telnezo.jp.services.myTeacher.models.EditedMessage
import com.telnezo.jp.services.myTeacher.models.GetMessagesResponse
import com.telnezo.jp.services.myTeacher.models.LoginResponse
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.services.myTeacher.models.PostNotificationResponse
import com.telnezo.jp.services.myTeacher.models.RateTutorResponse
import com.telnezo.jp.services.myTeacher.models.RetakeAssignmentResponse
import com.telnezo.jp.services.myTeacher.models.SendMessageResponse
import com.telnezo.jp.services.myTeacher.models.TutorRatingResponse
import com.telnezo.jp.services.myTeacher.models.UnreadMessagesResponse
import com.telnezo.jp.services.myTeacher.models.UpdateMessageResponse
import io.reactivex.Maybe
import io.reactivex.Single

interface MyTeacherService {
    // notifications
    val notifications: Single<List<Notification>>
    val notificationsAssignment: Single<List<Assignment>>
    /**
     * The flag selects between the two notification kinds exposed above.
     */
    fun markNotificationAsRead(id: String, isAssignment: Boolean): Single<PostNotificationResponse>

    // chat
    fun amITeacher(): Boolean
    /**
     * It returns Unit, so nothing it fetches is handed back through this call.
     */
    fun getAWSAccessKey()
    fun login(): Single<LoginResponse>
    fun getLoginResponse(): LoginResponse
    fun getUnreadMessages(): Single<UnreadMessagesResponse>
    fun getChats(): Single<ChatsResponse>

    fun getTutorStatus(): Single<String>
    fun getTutorRating(): Single<TutorRatingResponse>

    fun isAuthorized(): Boolean

    val newMessages: Single<GetMessagesResponse>

    fun setTutorHelpfulness(value: Int):Single<RateTutorResponse>
    fun setTutorFriendliness(value: Int):Single<RateTutorResponse>
    fun setTutorTimeliness(value: Int):Single<RateTutorResponse>

    /**
     * Edited messages come grouped in a map keyed by an Int.
     */
    fun getEditedMessages(): Single<Map<Int, List<EditedMessage>>>
    /**
     * This is a Maybe, so it can complete with no value at all, as well as with a list or an
     * error.
     */
    fun getChatEvents(): Maybe<List<String>>

    fun getMoreMessages(oldestMessageId: Int): Single<GetMessagesResponse>
    fun sendMessage(text: String): Single<SendMessageResponse>
    /**
     * Image and video take a Context and a content Uri, while audio takes only a file name, and
     * each yields a String.
     */
    fun sendImage(context: Context, uri: Uri): Single<String>
    fun sendAudioVoice(fileName: String) : Single<String>
    fun sendVideo(context: Context, uri: Uri): Single<String>

    fun updateMessage(message: Message): Single<UpdateMessageResponse>

    fun retakeAssignment(assignment: Assignment): Single<RetakeAssignmentResponse>
}
