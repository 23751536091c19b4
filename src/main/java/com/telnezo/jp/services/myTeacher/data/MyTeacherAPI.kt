/*
 * Declares the Retrofit endpoints of the tutor chat service, grouped around login, chat messages,
 * assignments, notifications, tutor rating and push registration. Most calls return RxJava
 * Singles, so the request runs on subscription. Events use a Maybe, and token registration is a
 * suspend function. Form-encoded POST and PATCH calls send their arguments as form fields, while
 * GET calls send them as query parameters.
 */
package com.telnezo.jp.services.myTeacher.data

import com.telnezo.jp.domain.data.network.responses.GetChatIdResponse
import com.telnezo.jp.services.myTeacher.models.AWSResponse
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatsResponse
import com.telnezo.jp.services.myTeacher.models.EditedMessage
import com.telnezo.jp.services.myTeacher.models.GetMessagesResponse
import com.telnezo.jp.services.myTeacher.models.LoginResponse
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
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface MyTeacherAPI {

    /**
     * Paths with a leading slash resolve against the host root and drop any path in the base URL.
     * The others are appended to the base URL's path.
     */
    companion object {
        const val CHATS = "json/v1/chats.php"
        const val NEW_MESSAGES = "json/v1/new_messages.php"
        const val OLD_MESSAGES = "json/v1/old_messages.php"
        const val SEND_MESSAGE = "json/v1/messages.php"
        const val EDIT_MESSAGE = "json/v2/message.php"
        /**
         * MyTeacherRequestInterceptor matches this constant as a substring of the request URL to
         * spot login calls.
         */
        const val LOGIN = "json/v1/login.php"
        const val AWS_KEY = "/json/v3/getAWSAccessKey"
        const val NOTIFICATIONS_ASSIGNMENT = "json/v2/notificationsAssignment"
        const val RETAKE_ASSIGNMENT = "json/v2/assignmentRetake"
        const val NOTIFICATIONS = "/json/v2/notifications.php"
        const val EVENTS = "/json/v2/events.php"
        const val RATE_TUTOR = "json/v2/tutorRating.php"
        const val TUTOR_STATUS = "json/v2/tutorStatus.php"
        const val REGISTRATION_ID = "/json/v2/registration-token-id"
        const val UNREAD_MESSAGES = "/json/v2/allUnread"
    }

    /**
     * Logs in with user credentials in a form body. Callers that omit rememberMe send 0.
     */
    @FormUrlEncoded
    @POST(LOGIN)
    fun login(
        @Field("user") user: String,
        @Field("pass") pass: String,
        @Field("sitename") sitename: String,
        @Field("rememberMe") rememberMe: Int = 0
    ): Single<LoginResponse>

    /**
     * Overload of the same login path that authenticates with a stored key as a query parameter
     * instead of credentials.
     */
    @GET(LOGIN)
    fun login(
        @Query("key") key: String,
        @Query("rememberMe") rememberMe: Int = 0
    ): Single<LoginResponse>

    @GET(AWS_KEY)
    fun getAWSAccessKey(): Single<AWSResponse>

    /**
     * Shares the CHATS path with getChat and differs only in querying by language key rather than
     * chat id.
     */
    @GET(CHATS)
    fun getChatId(@Query("key") langKey: String): Single<GetChatIdResponse>

    /**
     * Posts to the same path as sendMessage but identifies the chat by key and string id, and
     * returns the raw body unparsed.
     */
    @FormUrlEncoded
    @POST(SEND_MESSAGE)
    fun postMessage(
        @Field("key") langKey: String,
        @Field("chat_id") chatId: String,
        @Field("text") text: String
    ): Single<ResponseBody>

    @GET(CHATS)
    fun getChat(@Query("chat_id") chatId: Int): Single<ChatsResponse>

    /**
     * Asks for messages newer than latest_message_id, while getOldMessages pages backwards from
     * oldMsgId.
     */
    @GET(NEW_MESSAGES)
    fun getNewMessages(
        @Query("chat_id") chatId: Int,
        @Query("latest_message_id") messageId: Int
    ): Single<GetMessagesResponse>

    @GET(OLD_MESSAGES)
    fun getOldMessages(
        @Query("chat_id") chatId: Int, @Query("oldMsgId") messageId: Int
    ): Single<GetMessagesResponse>

    /**
     * Sends latest_message_id along with the text, so the parsed response can be tied to the
     * client's newest known message.
     */
    @FormUrlEncoded
    @POST(SEND_MESSAGE)
    fun sendMessage(
        @Field("chat_id") chatId: Int,
        @Field("text") text: String,
        @Field("latest_message_id") latestMessageId: Int,
    ): Single<SendMessageResponse>

    /**
     * Uses the same path as EDIT_MESSAGE, written out here. The chat_ids[0] key sends a
     * one-element array, and edited defaults to 1. The reply maps chat ids to their edited
     * messages.
     */
    @GET("json/v2/message.php")
    fun getEditedMessages(
        @Query("chat_ids[0]") id: Int, @Query("edited") edited: Int = 1
    ): Single<Map<Int, List<EditedMessage>>>

    @FormUrlEncoded
    @PATCH(EDIT_MESSAGE)
    fun editMessage(
        @Field("chat_id") chatId: Int,
        @Field("message_id") messageId: Int,
        @Field("text") text: String,
        @Field("latest_message_id") latestMessageId: Int
    ): Single<UpdateMessageResponse>

    @GET(NOTIFICATIONS_ASSIGNMENT)
    fun getNotificationsAssignment(
        @Query("studentId") studentId: Int
    ): Single<List<Assignment>>

    /**
     * The parameter named type is sent as the id form field.
     */
    @FormUrlEncoded
    @POST(NOTIFICATIONS_ASSIGNMENT)
    fun markAssignmentAsRead(
        @Field("id") type: String
    ): Single<PostNotificationResponse>

    @FormUrlEncoded
    @POST(RETAKE_ASSIGNMENT)
    fun retakeAssignment(
        @Field("studentAssignmentId") studentAssignmentId: Int,
        @Field("hash") hash: String
    ): Single<RetakeAssignmentResponse>

    @GET(NOTIFICATIONS)
    fun getNotifications(): Single<List<Notification>>

    @FormUrlEncoded
    @POST(NOTIFICATIONS)
    fun markNotificationAsRead(@Field("id") type: String): Single<PostNotificationResponse>

    /**
     * A Maybe may complete without a value instead of emitting a list. The last query holds the id
     * to resume from.
     */
    @GET(EVENTS)
    fun getEvents(@Query("last") id: Int): Maybe<List<String>>

    @GET(RATE_TUTOR)
    fun getTutorRating(): Single<TutorRatingResponse>

    @FormUrlEncoded
    @POST(RATE_TUTOR)
    fun rateTutor(@Field("type") type: String, @Field("rating") value: Int): Single<RateTutorResponse>

    @GET(TUTOR_STATUS)
    fun getTutorStatus(
        @Query("tutor_id") id: Int
    ): Single<String>

    /**
     * Because the return type is Response, HTTP error codes do not throw, so the caller must check
     * isSuccessful itself.
     */
    @FormUrlEncoded
    @POST(REGISTRATION_ID)
    suspend fun sendRegistrationId(
        @Field("registrationToken") registrationId: String,
        @Field("key") key: String
    ): Response<ResponseBody>

    @GET(UNREAD_MESSAGES)
    fun getUnreadMessages(
        @Query("guidmember") id: String,
        @Query("sitename101") site: String
    ): Single<UnreadMessagesResponse>

}
