/*
 * Polls a DynamoDB table for the member's latest chat event id, and when that id changes it asks
 * MyTeacherAPI for events using the previous id. The DynamoDB client is built lazily from AWS
 * credentials that arrive asynchronously, so early polls yield nothing until a later poll finds
 * the credentials. Each poll first checks the permission and the login, and starts a login when
 * needed. eventId is the shared cursor: it advances on each change and is rolled back when the
 * events request fails.
 */
package com.telnezo.jp.services.myTeacher

import android.annotation.SuppressLint
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.GetItemRequest
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI
import com.telnezo.jp.services.myTeacher.models.AWSResponse
import com.telnezo.jp.utils.Log
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Returns new events from AWS.
 */
class MTNewEventsObserverImpl(
    private val myTeacherService: MyTeacherService,
    private val myTeacherAPI: MyTeacherAPI,
    private val account: Account,
    private val permissions: Permissions
) : MTNewEventsObserver {

    /**
     * Every caller gets the same shared stream, so all subscribers share one polling loop.
     */
    override fun newEvents(): Observable<List<String>> = observable

    /**
     * The getAWSAccessKey callback writes these three fields on the main thread, and polls read
     * them on the computation thread.
     */
    private var awsAccessKey: String? = null
    private var awsSecretKey: String? = null
    private var amazonDynamoDBClient: AmazonDynamoDBClient? = null
    private var region: String? = null
    /**
     * Null until the first read that finds an id, and null again whenever the item or its field is
     * missing.
     */
    private var eventId: Int? = null

    /**
     * Polls at once, then every 20 seconds on the computation scheduler. A tick that yields
     * nothing or an empty list sends nothing downstream. One poll serves every subscriber (the open
     * chat and the unread count): the last event id is kept here, so each new event is seen once.
     */
    private val observable: Observable<List<String>> =
        Observable.interval(0, 20, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap { tryGetChatEvents() }
            .filter { !it.isEmpty() }
            .share()

    /**
     * Returns at once and stores the credentials only when the response arrives. On failure the
     * fields stay null, so the next poll requests them again.
     */
    private fun getAWSAccessKey() {
        myTeacherAPI.getAWSAccessKey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerSingleObserver<AWSResponse>(
                    { response ->
                        awsAccessKey = response.accessKeyId
                        awsSecretKey = response.secretKey
                        region = response.region
                    },
                    { Log.error(it.message ?: it.toString()) })
            )
    }

    /**
     * Returns null while the credentials are missing, which makes that tick empty.
     */
    private fun getAmazonDynamoDBClient(): AmazonDynamoDBClient? {
        if (amazonDynamoDBClient != null) {
            return amazonDynamoDBClient
        }
        if (awsAccessKey != null) {
            amazonDynamoDBClient = createDynamoDBClient(awsAccessKey, awsSecretKey, region)
        } else {
            getAWSAccessKey()
        }
        return amazonDynamoDBClient
    }

    private fun getChatEvents(): Maybe<List<String>> {
        val empty = Maybe.empty<List<String>>()
        val previousEventId = eventId
        try {
            val amazonDynamoDBClient = getAmazonDynamoDBClient() ?: return empty
            val attrValues = mapOf(FIELD_MEMBER_ID to AttributeValue().withS(myTeacherService.getLoginResponse().myChat.memberId))
            val getItemRequest = GetItemRequest().withTableName(TABLE_EVENTS_NAME).withKey(attrValues)
            val getItemResult = amazonDynamoDBClient.getItem(getItemRequest)
            // The event id is stored as a string attribute. A non-numeric value throws and is
            // caught below.
            val newEventId: Int? = getItemResult.item?.get(FIELD_EVENT_ID)?.s?.toInt()
            if (newEventId == eventId) {
                // An event id has not been changed, so listener shouldn't observe new events.
                return empty
            }
            eventId = newEventId
            // The first known event id only becomes the starting point.
            if (previousEventId == null) {
                return empty
            }
            // For example, if eventId was 41 and the table now holds "43", eventId becomes 43 and
            // getEvents(41) is requested.
            return myTeacherAPI.getEvents(previousEventId)
                .doOnError {
                    Log.error("getEvents error: ${it.message}")
                    // The next poll fetches the same events again.
                    eventId = previousEventId
                }
                .onErrorComplete()
        } catch (ex: Throwable) {
            Log.error("amazonDynamoDBClient error: ${ex.message}")
        }
        return empty
    }

    /**
     * Check if a user is authorized in Chat and try to retrieve new events.
     */
    private fun tryGetChatEvents(): Observable<List<String>> {
        val empty = Observable.empty<List<String>>()
        // Without the permission, no login or DynamoDB call is made.
        if (!permissions.isMyTeacherAvailable()) {
            return empty
        }
        if (!myTeacherService.isAuthorized()) {
            // The login runs in the background. Polling resumes on a later tick once isAuthorized
            // is true.
            tryLogin()
            return empty
        }
        return getChatEvents().toObservable()
    }

    @SuppressLint("CheckResult")
    private fun tryLogin() {
        try {
            // The result is ignored and only errors are logged. The outer try also catches
            // exceptions thrown while building the call.
            myTeacherService.login()
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.error(it.message ?: "${MTNewEventsObserverImpl::class.java.name} Cannot login in Chat") })
        } catch (e: Exception) {
            Log.error(e.message ?: "${MTNewEventsObserverImpl::class.java.name} Cannot login in Chat")
        }
    }

    /**
     * Table name and attribute names used by the DynamoDB lookup, which is keyed by member_id.
     */
    companion object {
        private const val FIELD_MEMBER_ID = "member_id"
        private const val FIELD_EVENT_ID = "event_id"
        private const val TABLE_EVENTS_NAME = "messenger_latest_event"
    }
}
