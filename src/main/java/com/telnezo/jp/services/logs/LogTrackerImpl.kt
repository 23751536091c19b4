/*
 * Keeps a per-member event tracking log as a JSON array in memory, copies it into the app's shared
 * preferences on every change, and posts it to the server in a single request. initLog loads the
 * array or creates it, and must run before trackEvent or sendLog, because both give up while the
 * array is null; destroyLog returns to that state. Each tracked event is turned into a JSON object
 * and appended. sendLog posts a snapshot on the io scheduler, and on an "OK" reply dropSentRecords
 * removes exactly the posted objects.
 */
package com.telnezo.jp.services.logs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.assignments.R
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.getDeviceString

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LogTrackerImpl(
    private val context: Context,
    private val currentLessonHolder: CurrentLessonHolder,
    private val language: Language,
    private val account: Account
): LogTracker {
    
    /**
     * Resolved from the application component on first use, not at construction.
     */
    private val httpManager: HttpManager by lazy {
        InnovativeApplication.instance.component.httpManager
    }
    /**
     * Used only by sendLog, to skip the post when no connection is reported.
     */
    private val connectionService: InternetConnectionService by lazy {
        InnovativeApplication.instance.component.internetConnectionService
    }

    /** Array of records ready for sending to the server. */
    private var mReadyJSON: JSONArray? = null

    /** Create JSON object from record entity. */
    @Throws(JSONException::class)
    private fun jsonFromRecord(record: EventEntity): JSONObject {
        val obj = JSONObject()
        // True when the type contains "lesson" anywhere, for example "lesson_start"; a null type
        // counts as not a lesson.
        val isLesson = record.type?.contains("lesson") == true
        obj.put(FIELD_TYPE, record.type)
        obj.put(FIELD_OPT_LABEL, record.lessonId)

        if (isLesson) {
            val url = record.url
            // For lesson events the url is parsed as an integer and reduced to a flag: "42" gives
            // 1, while "0", "abc" or null give 0.
            val intValue = url?.toIntOrNull() ?: 0
            obj.put(FIELD_OPT_VALUE, if (intValue != 0) 1 else intValue)
        } else {
            // Other events send the url string unchanged.
            obj.put(FIELD_OPT_VALUE, record.url)
        }

        obj.put(FIELD_DT_ADDED, record.dateUtc)
        return obj
    }
    
    /** Synchronized with dropSentRecords, which replaces the array on the send's io thread. */
    @Synchronized
    override fun trackEvent(record: EventEntity) {
        // Stored logs are keyed per member, so an event with no member id is not recorded.
        val memberId = account.memberId

        if (memberId.isEmpty()) {
            Log.error("Event Tracking Log: add record: no member_id.")
            return
        }

        if (mReadyJSON == null) {
            Log.error("Event Tracking Log: add record: null log.")
            return
        }

        // Create record JSON and add it to the log.
        try {
            val obj: JSONObject = jsonFromRecord(record)
            // The array is changed in place, and then the whole array, not just this record, is
            // rewritten under the member's key.
            mReadyJSON!!.put(obj)

        } catch (ignored: JSONException) {
            // A record that cannot be converted is dropped, and nothing is written.
            Log.error("Event Tracking Log: add record: getting JSON error: ")
            return
        }

        //  Write JSON string for this member to the app's preferences.
        val settings: SharedPreferences = context.getSharedPreferences(
            context.resources.getString(R.string.app_name), Context.MODE_PRIVATE
        )
        // The key is ET_LOG_JSON_FIELD plus "." and the member id, for example
        // "com.telnezo.jp.event_track_json.123" for member 123, in the preferences file named by
        // the app_name string.
        settings.edit {
            putString(
                "$ET_LOG_JSON_FIELD.$memberId",
                mReadyJSON!!.toString()
            )
        }
    }
    
    /** Clear ET log after successfully sent to server. */
    override fun clearLog() {
        val memberId = account.memberId

        if (memberId.isEmpty()) {
            Log.error("Event Tracking Log: clear log: no member_id.")
            return
        }

        // Sets an empty array rather than null, so tracking keeps working afterwards; the stored
        // value becomes "[]".
        mReadyJSON = JSONArray()
        val settings: SharedPreferences = context.getSharedPreferences(
            context.resources.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
        settings.edit { putString("$ET_LOG_JSON_FIELD.$memberId", EMPTY_JSON_ARRAY) }
    }

    /** Remove sent records from the ET log, keeping any tracked during the send. */
    @Synchronized
    private fun dropSentRecords(sentRecords: List<Any?>) {
        val memberId = account.memberId
        val log = mReadyJSON
        if (memberId.isEmpty() || log == null) {
            // Falls back to clearLog; when the member id is empty, that call only logs an error.
            clearLog()
            return
        }
        val rest = JSONArray()
        for (i in 0 until log.length()) {
            val record = log.opt(i)
            // Compares references, not contents, against the objects captured in sendLog, so two
            // events with equal fields stay distinct. For example, a log [a, b, c] with sent
            // records [a, b] leaves [c], where c was tracked while the post was in flight.
            if (sentRecords.none { it === record }) rest.put(record)
        }
        mReadyJSON = rest
        val settings: SharedPreferences = context.getSharedPreferences(
            context.resources.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
        settings.edit { putString("$ET_LOG_JSON_FIELD.$memberId", rest.toString()) }
    }

    /** Invalidate the in-memory ET log. */
    override fun destroyLog() {
        // Storage is untouched, so a later initLog reloads the member's saved records.
        mReadyJSON = null
    }

    /** Try to get an existing ET log from preferences or create an empty one. */
    override fun initLog(force: Boolean) {
        // With force set, storage is read again even when a log is already in memory.
        if (mReadyJSON != null && !force) {
            return // already inited.
        }

        val memberId = account.memberId

        if (memberId.isEmpty()) {
            Log.error("Event Tracking Log: init log: no member_id.")
            // The log is set to an empty array so it is not null, but trackEvent still rejects
            // every record while the member id is empty.
            mReadyJSON = JSONArray()
            return
        }

        val settings = context.getSharedPreferences(
            context.resources.getString(R.string.app_name), Context.MODE_PRIVATE
        )

        val jsonString =
            settings.getString("$ET_LOG_JSON_FIELD.$memberId", EMPTY_JSON_ARRAY)

        try {
            Log.info("Event Tracking Log: init: load previous for member $memberId")
            val tmpJSON = JSONArray(jsonString)
            mReadyJSON = tmpJSON

        } catch (ignored: JSONException) {
            Log.info("Event Tracking Log: init: new log.")
            // Unparseable stored text gives an empty log in memory; the old text stays in storage
            // until the next write.
            mReadyJSON = JSONArray()
        }
    }

    /** Post request to the server for sending ET log. */
    override fun sendLog() {
        val memberId = account.memberId
        Log.info("Sending Event Tracking Log to server. MemberID = $memberId")

        // The checks run in this order, and any failure returns without posting, so the log is
        // kept for a later call.
        if (memberId.isEmpty()) {
            Log.error("Event Tracking Log: send: no member_id.")
            return
        } else if (!connectionService.isInternetAvailable()) {
            Log.error("Event Tracking Log: send: no Internet connection.")
            return
        } else if (mReadyJSON == null) {
            Log.error("Event Tracking Log: send: null log.")
            return
        } else if (mReadyJSON!!.length() == 0) {
            Log.info("Event Tracking Log: nothing to send.")
            return
        }
        val json = mReadyJSON!!.toString()
        // The records being sent, so that a success removes these and keeps any tracked meanwhile.
        val sentRecords = (0 until mReadyJSON!!.length()).map { mReadyJSON!!.opt(it) }
        Log.info("Event Tracking Log JSON: $json")

        if (mReadyJSON!!.length() > 0) {
            // Request to server and send json as 'pack'.
            val deviceStr = context.resources.getString(com.telnezo.jp.R.string.type_of_device)
            // The platform is the device-type string when it contains "tablet", otherwise
            // "mobile".
            val strDevice = if (deviceStr.contains("tablet")) deviceStr else "mobile"
            val action: String?
            action = language.baseUrl + context.resources.getString(R.string.application)
            val params: MutableMap<String, String> = HashMap()
            params["member_id"] = memberId
            params["device"] = context.getDeviceString()
            params["platform"] = strDevice
            params["pack"] = json
            params[VERSION] = "2"

            Log.info("Post Event Tracking Log: $action")
            Log.info("ET POST parameters: $params")

            // No other scheduler is given, so onSuccess and onError run on an io scheduler thread.
            httpManager.post(action, params)
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<String> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(data: String) {
                        // Any reply containing "OK" counts as success; otherwise the records stay
                        // in the log and are posted again on the next sendLog.
                        if (!data.contains(RESULT_OK)) {
                            Log.error("Event Tracking Log: Sending failed, received: $data")
                        } else {
                            Log.info("Event Tracking Log: Successfully sent.")
                            // Runs on the io scheduler thread and removes the sent records from
                            // both the in-memory and the stored log.
                            dropSentRecords(sentRecords)
                        }
                    }

                    override fun onError(error: Throwable) {
                        // A failed request leaves both the in-memory and the stored log unchanged.
                        Log.error("Event Tracking Log: send: onError: $error")
                    }

                })

        }
    }

    companion object {
        /**
         * Prefix of the per-member preferences key; the member id is appended after a dot.
         */
        private const val ET_LOG_JSON_FIELD = "com.telnezo.jp.event_track_json"
        private const val FIELD_TYPE = "type"
        private const val FIELD_OPT_LABEL = "opt_label"
        private const val FIELD_OPT_VALUE = "opt_value"
        private const val FIELD_DT_ADDED = "dt_added"
        private const val EMPTY_JSON_ARRAY = "[]"
        private const val VERSION = "version"

        private const val RESULT_OK = "OK"
    }

}
