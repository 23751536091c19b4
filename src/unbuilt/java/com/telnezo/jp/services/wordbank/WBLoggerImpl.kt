/*
 * Keeps a per-member word bank action log as a JSON array in memory, mirrored as text in
 * WBPreferences. load reads the stored text once, and saveAction appends an action and writes the
 * whole array back. getLogJson returns the array reordered by API type. Actions are only added
 * while a member id is present; refresh rereads storage, and clearLog empties both copies.
 */
package com.telnezo.jp.services.wordbank

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.services.wordbank.WBLogger
import com.telnezo.jp.domain.services.wordbank.WBPreferences
import com.telnezo.jp.services.wordbank.actions.WBLogAction
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WBLoggerImpl(
    private val logsPreferences: WBPreferences,
    private val account: Account
) : WBLogger {
    /**
     * Null means not loaded: load fills it only when null, saveAction refuses to add while it is
     * null, and destroy resets it.
     */
    private var json: JSONArray? = null
    override fun clearLog() {
        val memberId = account.memberId
        if (StringUtils.isEmpty(memberId)) {
            Log.error("WB Log: clearLogsJson log: no member_id.")
            return
        }
        json = JSONArray()
        logsPreferences.clearLogsJson(memberId)
        // Clearing also resets the stored temp label id to -2.
        logsPreferences.saveTempLabelId(-2)
    }

    override fun destroy() {
        json = null
    }

    override fun getLogJson(): JSONArray? {
        // Sorting replaces json itself, so the returned array is the live log, and the next
        // saveAction persists it in sorted order.
        sortJson()
        return json
    }

    override fun load() {
        if (json == null) {
            val memberId = account.memberId
            if (StringUtils.isEmpty(memberId)) {
                Log.error("WB Log: load log: no member_id.")
                // Without a member id, an empty log is kept only in memory; saveAction also
                // rejects this case, so nothing is persisted.
                json = JSONArray()
                return
            }
            val logsJson = logsPreferences.getLogsJson(memberId)
            // Stored text that does not parse as a JSON array starts a fresh empty log instead of
            // failing.
            json = try {
                Log.info("WB Log: load: load previous for member $memberId")
                JSONArray(logsJson)
            } catch (e: JSONException) {
                Log.info("WB Log: load: new log.")
                JSONArray()
            }
        }
    }

    override fun refresh() {
        destroy()
        load()
    }

    override fun saveAction(action: WBLogAction) {
        val memberId = account.memberId
        if (StringUtils.isEmpty(memberId)) {
            Log.error("WB Log: add action: no member_id.")
            return
        }
        if (json == null) {
            Log.error("WB Log: add action: null log.")
            return
        }
        try {
            json!!.put(action.json)
        } catch (e: JSONException) {
            Log.error("WB Log: add action: getting JSON error: " + e.message)
            return
        }
        // Each successful append rewrites the whole stored entry with json's current contents.
        logsPreferences.saveLogsJson(memberId, json!!.toString())
    }

    private fun sortJson() {
        if (json == null) {
            return
        }
        val jsonObjects = ArrayList<JSONObject>()
        run {
            var i = 0
            val length = json!!.length()
            while (i < length) {
                try {
                    // Entries that are not JSON objects are logged and skipped, so the rebuilt
                    // array drops them.
                    jsonObjects.add(json!!.getJSONObject(i))
                } catch (e: JSONException) {
                    Log.error("WBLog, JSON sort error: index = $i, json = $json")
                }
                i++
            }
        }
        // Sorts logged actions by the rank of their API name.
        Collections.sort(jsonObjects, object : Comparator<JSONObject> {
            // Unknown API names rank 0 and sort first; the known names follow in ranks 1 to 6.
            private fun getApiInt(api: String): Int {
                return if (api.equals("addlabel", ignoreCase = true)) {
                    1
                } else if (api.equals("updatelabel", ignoreCase = true)) {
                    2
                } else if (api.equals("addwords", ignoreCase = true)) {
                    3
                } else if (api.equals("unlabelwords", ignoreCase = true)) {
                    4
                } else if (api.equals("deletewords", ignoreCase = true)) {
                    5
                } else if (api.equals("deletelabels", ignoreCase = true)) {
                    6
                } else {
                    0
                }
            }

            override fun compare(objA: JSONObject, objB: JSONObject): Int {
                val aApi: String
                val bApi: String
                try {
                    aApi = objA.getString("api")
                    bApi = objB.getString("api")
                } catch (e: JSONException) {
                    Log.error("WBLog, JSON sort compare error: objA = $objA, objB = $objB")
                    // An object lacking an api string compares equal to the other, so the sort
                    // leaves their relative order alone.
                    return 0
                }
                // Ranks lie in 0..6, so the difference stays within -6..6. Collections.sort is
                // stable, so equal ranks keep their logged order; e.g. deletewords, addlabel,
                // addwords, addlabel sorts to addlabel, addlabel, addwords, deletewords.
                return getApiInt(aApi) - getApiInt(bApi)
            }
        })
        // The old array is replaced, not cleared, so any caller holding an earlier reference keeps
        // the unsorted one.
        json = JSONArray()
        run {
            var i = 0
            val size = jsonObjects.size
            while (i < size) {
                json!!.put(jsonObjects[i])
                i++
            }
        }
    }
}
