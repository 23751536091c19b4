/*
 * Stores requests as JSON strings in SharedPreferences so they can be listed, saved and removed
 * later. Each request class gets its own preferences file. Within it, a string set is keyed by
 * account login, language name and class name, so users and languages never see each other's
 * entries. save and delete copy the stored set, change it and write it back with apply. all parses
 * every string back with Gson and drops any entry that fails to parse.
 */
package com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class PrefsUnsuccessfulRequestsStorage(
    private val context: Context,
    private val account: Account,
    private val language: Language
) : UnsuccessfulRequestsStorage {

    /**
     * Built on first use; Request-typed values go through InterfaceAdapter so the concrete subtype
     * survives the JSON round trip.
     */
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Request::class.java, InterfaceAdapter<Request>())
            .enableComplexMapKeySerialization()
            .create()
    }

    // Preference key scoped to the user, the language and the request type.
    private fun getFieldName(requestClass: Class<out Request>) =
        account.login + "_" + language.name + "_" + requestClass.name

    private fun getSharedPrefs(clazz: Class<out Request>): SharedPreferences {
        return context.getSharedPreferences(
            clazz.name, Context.MODE_PRIVATE
        )
    }

    override fun <R : Request> all(requestClass: Class<R>): List<R> {
        return getSharedPrefs(requestClass)
            .getStringSet(getFieldName(requestClass), emptySet())
            ?.mapNotNull {
                try {
                    gson.fromJson(it, requestClass)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }
            } ?: listOf()
    }

    override fun delete(request: Request) {
        val sharedPrefs = getSharedPrefs(request.javaClass)
        val fieldName = getFieldName(request.javaClass)
        // The set is copied because the one returned by getStringSet must not be modified in
        // place. Removal matches the exact JSON text, so a request that now serializes differently
        // from when it was saved stays stored.
        val set = HashSet(sharedPrefs.getStringSet(fieldName, HashSet<String>()))
        set.remove(gson.toJson(request))
        sharedPrefs.edit().putStringSet(fieldName, set).apply()
    }

    override fun save(request: Request) {
        val sharedPrefs = getSharedPrefs(request.javaClass)
        val fieldName = getFieldName(request.javaClass)
        val set: MutableSet<String> =
            HashSet(sharedPrefs.getStringSet(fieldName, LinkedHashSet<String>()))
        // A request whose JSON matches an entry already stored collapses into that single entry.
        set.add(gson.toJson(request))
        sharedPrefs.edit().putStringSet(fieldName, set).apply()
    }
}
