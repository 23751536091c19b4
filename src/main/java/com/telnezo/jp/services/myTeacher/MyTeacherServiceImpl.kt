/*
 * Wraps the MyTeacherAPI calls in login and chat state checks, and adds a DynamoDB poll for chat
 * events. login stores the LoginResponse that most calls read; before it succeeds they fail with
 * NoAccessException. getChats records latestMessageId, which the send, edit, new-message and
 * old-message calls need. The message lists from chats and from new or old messages have each
 * message prepared and combo messages split in place. getChatEvents needs AWS credentials, which
 * getAWSAccessKey fetches asynchronously, and file sending goes to the injected
 * MyTeacherFileSender.
 */
package com.telnezo.jp.services.myTeacher

import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.GetItemRequest
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatsResponse
import com.telnezo.jp.services.myTeacher.models.EditedMessage
import com.telnezo.jp.services.myTeacher.models.GetMessagesResponse
import com.telnezo.jp.services.myTeacher.models.LoginResponse
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.services.myTeacher.models.NoChat
import com.telnezo.jp.services.myTeacher.models.NoTutor
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.services.myTeacher.models.PostNotificationResponse
import com.telnezo.jp.services.myTeacher.models.RateTutorResponse
import com.telnezo.jp.services.myTeacher.models.RetakeAssignmentResponse
import com.telnezo.jp.services.myTeacher.models.SendMessageResponse
import com.telnezo.jp.services.myTeacher.models.TutorRatingResponse
import com.telnezo.jp.services.myTeacher.models.UnreadMessagesResponse
import com.telnezo.jp.services.myTeacher.models.UpdateMessageResponse
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherFileSender
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.Logger
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Nested lambdas, as in getChats, reuse the name it.
 */
@Suppress("NAME_SHADOWING")
class MyTeacherServiceImpl(
    private val language: Language,
    api: MyTeacherAPI,
    private val account: Account,
    private val logger: Logger,
    fileSender: MyTeacherFileSender,
    private val firebaseNotificationsSubscriber: FirebaseNotificationsSubscriber
) : MyTeacherService, MyTeacherFileSender by fileSender {

    private val myTeacherAPI = api

    /**
     * -1 means no chat has been loaded yet, and checkIllegalChatStateError rejects that value;
     * getChats and newMessages move it forward.
     */
    private var latestMessageId: Int
    /**
     * The three AWS fields stay null until the getAWSAccessKey callback sets all of them together
     * on the main thread.
     */
    private var awsAccessKey: String? = null
    private var awsSecretKey: String? = null
    private var region: String? = null
    /**
     * Built once from the credentials and then reused by every later poll.
     */
    private var amazonDynamoDBClient: AmazonDynamoDBClient? = null
    /**
     * Set only by login; isInitialized on this property decides whether the service counts as
     * logged in.
     */
    private lateinit var loginResponse: LoginResponse
    /**
     * The last event id read from DynamoDB, null until one is seen.
     */
    private var eventId: Int? = null

    /**
     * Returns the error rather than throwing it, so callers can wrap it in Single.error or throw
     * it, as getLoginResponse does.
     */
    private fun checkAccessStateError(): Exception? = if (!::loginResponse.isInitialized) NoAccessException() else null

    /**
     * Only the -1 value counts as an error; it is logged before it is returned.
     */
    private fun checkIllegalChatStateError(
        message: String = "Chat error"
    ): Exception? {
        if (latestMessageId == -1) {
            val errorMsg = "$message: latest message id = null"
            Log.error(errorMsg)
            return IllegalStateException(errorMsg)
        }
        return null
    }

    private fun subscribeOnNotifications() {
        // Any exception is logged and swallowed, so the caller of login never sees it.
        try {
            firebaseNotificationsSubscriber.subscribe()
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    init {
        logger.log("MyTeacherService: initialized for language ${language.podName}")
        latestMessageId = -1
    }

    /**
     * With no credentials yet, this starts the async fetch and returns null, so the caller gets
     * nothing this time; a call after the callback has run builds the client.
     */
    private fun getAmazonDynamoDBClient(): AmazonDynamoDBClient? {
        if (amazonDynamoDBClient != null) return amazonDynamoDBClient!!
        if (awsAccessKey != null) {
            amazonDynamoDBClient = createDynamoDBClient(awsAccessKey, awsSecretKey, region)
        } else {
            getAWSAccessKey()
        }
        return amazonDynamoDBClient
    }

    /**
     * Reading loginResponse before login throws UninitializedPropertyAccessException, because it
     * is lateinit.
     */
    override fun amITeacher(): Boolean {
        return loginResponse.myChat::class.java == NoChat::class.java ||
            loginResponse.myTutor::class.java == NoTutor::class.java
    }

    /**
     * Fire and forget: the result reaches the service only through the fields, and a failure just
     * prints the stack trace.
     */
    override fun getAWSAccessKey() {
        myTeacherAPI
            .getAWSAccessKey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    awsAccessKey = it.accessKeyId
                    awsSecretKey = it.secretKey
                    region = it.region
                },
                { it.printStackTrace() }
            )
    }

    // Reads the latest event id of the chat member from DynamoDB and loads the events only when it changed.
    override fun getChatEvents(): Maybe<List<String>> {
        // The local copy keeps the previous id. With 5 stored and 7 in the table, 7 is stored and
        // getEvents(5) is called; the first change only records the id.
        val eventId = eventId
        if (!::loginResponse.isInitialized) {
            Log.error("Can't check new messages: loginResponse is null")
            return Maybe.empty()
        }

        return try {
            val amazonDynamoDBClient = getAmazonDynamoDBClient() ?: return Maybe.empty()

            // The row is keyed by the chat member id from the login response.
            val key = mapOf("member_id" to AttributeValue().withS(loginResponse.myChat.memberId))
            // This is the AWS SDK's synchronous client, so getItem blocks the calling thread.
            val getItemResult = amazonDynamoDBClient.getItem(
                GetItemRequest().withTableName("messenger_latest_event").withKey(key)
            )

            // A missing item or attribute gives null, which is also stored if it differs. A
            // non-numeric value throws and ends in the catch below.
            val newEventId = getItemResult.item?.get("event_id")?.s?.toInt()
            if (newEventId == this.eventId) {
                return Maybe.empty()
            } else {
                this.eventId = newEventId
            }

            if (eventId == null) {
                return Maybe.empty()
            } else {
                myTeacherAPI.getEvents(eventId)
            }
        } catch (e: Throwable) {
            Log.error("amazonDynamoDBClient error: ${e.message}")
            Maybe.empty()
        }
    }

    override fun getChats(): Single<ChatsResponse> {
        // map runs on whichever thread the API's Single emits on.
        checkAccessStateError()?.let { return Single.error(it) }
        return myTeacherAPI
            .getChat(loginResponse.myChat.id)
            .map {
                // latestMessageId keeps its old value when the response carries none.
                it.latestMessageId?.let {
                    latestMessageId = it.toInt()
                }
                // The cast lets prepareMessages edit the response's own list in place, so the
                // emitted response carries the split messages.
                prepareMessages(it.messages as ArrayList<Message>)
                it
            }
    }

    /**
     * This call has no login check; reading loginResponse before login throws instead of returning
     * an error Single.
     */
    override fun getEditedMessages(): Single<Map<Int, List<EditedMessage>>> {
        return myTeacherAPI.getEditedMessages(loginResponse.myChat.id)
    }

    /**
     * The indexes are taken before any insertion. addAll at index i pushes the combo message to i
     * + size, and removeAt drops it. For example, a combo at 2 split into 3 parts leaves the parts
     * at 2..4 and removes the combo from 5. The combos are split from the last one back, so each
     * split leaves the indexes of the earlier ones in place.
     */
    private fun prepareMessages(messages: ArrayList<Message>) {
        // Every message is prepared before isCombo is asked, because the filter below runs after
        // this loop.
        messages.forEach {
            it.prepare()
        }
        messages.filter { it.isCombo() }
            .map {
                messages.indexOf(it) to it.splitIntoSubmessages()
            }.reversed().forEach {
                messages.addAll(it.first, it.second.toList())
                messages.removeAt(it.first + it.second.size)
            }
    }

    override fun getLoginResponse(): LoginResponse {
        // Throws NoAccessException when login has not succeeded.
        checkAccessStateError()?.let { throw it }
        return loginResponse
    }

    override fun getMoreMessages(oldestMessageId: Int): Single<GetMessagesResponse> {
        // Both checks run eagerly, so the chat check logs even when login is missing. The login
        // error is returned first.
        val errors = checkAccessStateError() to checkIllegalChatStateError()
        errors.first?.let { return Single.error(it) }
        errors.second?.let { return Single.error(it) }
        // This call needs getChats to have run first, and it leaves latestMessageId unchanged.
        return myTeacherAPI.getOldMessages(loginResponse.myChat.id, oldestMessageId)
            .subscribeOn(Schedulers.computation())
            .map {
                prepareMessages(it.messages as ArrayList<Message>)
                it
            }
    }

    /**
     * Each access builds a new Single that uses latestMessageId as it is at access time.
     */
    override val newMessages: Single<GetMessagesResponse>
        get() {
        val errors = checkAccessStateError() to checkIllegalChatStateError()
        errors.first?.let { return Single.error(it) }
        errors.second?.let { return Single.error(it) }
        return myTeacherAPI.getNewMessages(loginResponse.myChat.id, latestMessageId)
            .subscribeOn(Schedulers.computation())
            .map {
                prepareMessages(it.messages as ArrayList<Message>)
                // Only positive ids move the marker: with 40 stored, a response of 45 gives 45,
                // while a response of 0 leaves 40.
                if (it.latestMessageId > 0) latestMessageId = it.latestMessageId
                it
            }
    }

    /**
     * This call has no login check.
     */
    override val notifications: Single<List<Notification>>
        get() = myTeacherAPI.getNotifications()

    override val notificationsAssignment: Single<List<Assignment>>
        get() {
            checkAccessStateError()?.let { return Single.error(it) }
            // The catch covers only exceptions thrown while the Single is built; failures after
            // subscription arrive through the Single itself.
            return try {
                myTeacherAPI.getNotificationsAssignment(loginResponse.account.id)
            } catch (e: Exception) {
                Single.error(e)
            }
        }

    override fun getTutorRating(): Single<TutorRatingResponse> {
        checkAccessStateError()?.let { return Single.error(it) }
        return myTeacherAPI.getTutorRating()
    }

    override fun getTutorStatus(): Single<String> {
        checkAccessStateError()?.let { return Single.error(it) }
        // The tutor id comes from the login response.
        val id = loginResponse.myTutor.id
        return myTeacherAPI.getTutorStatus(id)
    }

    override fun getUnreadMessages(): Single<UnreadMessagesResponse> {
        checkAccessStateError()?.let { return Single.error(it) }
        // A null guidmember fails with NoAccessException, even after login.
        return loginResponse.account.guidmember
            ?.let { myTeacherAPI.getUnreadMessages(it, language.podName) }
            ?: Single.error(NoAccessException())
    }

    override fun isAuthorized(): Boolean {
        return ::loginResponse.isInitialized
    }

    override fun login(): Single<LoginResponse> {
        // The login key is the lowercased pod name, an underscore and the account key, so "EN" and
        // "abc" give "en_abc". Locale.US keeps the lowercasing from changing with the device
        // locale.
        return myTeacherAPI.login(
            "${language.podName.lowercase(Locale.US)}_${account.key}"
        ).map {
            // loginResponse is stored inside map, so it is set before any subscriber sees the
            // result; notifications are subscribed only after success.
            loginResponse = it
            loginResponse
        }.doAfterSuccess {
            subscribeOnNotifications()
        }
    }

    override fun markNotificationAsRead(id: String, isAssignment: Boolean): Single<PostNotificationResponse> {
        // isAssignment picks the endpoint. This call has no login check.
        return if (isAssignment) {
            myTeacherAPI.markAssignmentAsRead(id)
        } else {
            myTeacherAPI.markNotificationAsRead(id)
        }
    }

    override fun retakeAssignment(assignment: Assignment): Single<RetakeAssignmentResponse> {
        checkAccessStateError()?.let { return Single.error(it) }
        // The assignment is identified by studentAssignmentId together with its hash.
        return myTeacherAPI.retakeAssignment(assignment.studentAssignmentId, assignment.hash)
    }

    override fun sendMessage(text: String): Single<SendMessageResponse> {
        val errors = checkAccessStateError() to checkIllegalChatStateError()
        errors.first?.let { return Single.error(it) }
        errors.second?.let { return Single.error(it) }
        // latestMessageId is sent but not updated here; it moves only through getChats and
        // newMessages.
        return myTeacherAPI.sendMessage(loginResponse.myChat.id, text, latestMessageId)
    }

    override fun setTutorFriendliness(value: Int): Single<RateTutorResponse> {
        checkAccessStateError()?.let { return Single.error(it) }
        // The three rating setters differ only in the category name passed to rateTutor.
        return myTeacherAPI.rateTutor("friendliness", value)
    }

    override fun setTutorHelpfulness(value: Int): Single<RateTutorResponse> {
        checkAccessStateError()?.let { return Single.error(it) }
        return myTeacherAPI.rateTutor("helpfulness", value)
    }

    override fun setTutorTimeliness(value: Int): Single<RateTutorResponse> {
        checkAccessStateError()?.let { return Single.error(it) }
        return myTeacherAPI.rateTutor("timeliness", value)
    }

    override fun updateMessage(message: Message): Single<UpdateMessageResponse> {
        val errors = checkAccessStateError() to checkIllegalChatStateError()
        errors.first?.let { return Single.error(it) }
        errors.second?.let { return Single.error(it) }
        // The edit sends the message id and new text along with the current latestMessageId.
        return myTeacherAPI.editMessage(loginResponse.myChat.id, message.id, message.text, latestMessageId)
    }
}
