/*
 * Watches raw responses whose URL contains any configured fragment and hands their pathways to
 * MyPathwaysSyncer. It returns a copy of the response in which data.Pathways is replaced by the
 * synced list. Returning null leaves the original response in use: that happens for non-matching
 * URLs, while a sync is already running, when the syncer yields null, or when parsing fails.
 * Syncing blocks the calling thread.
 */
package com.telnezo.jp.data.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telnezo.jp.core.data.networking.interceptors.RawResponseInterceptor
import com.telnezo.jp.core.data.networking.logs.RequestToLog
import com.telnezo.jp.domain.data.network.responses.pathways.MyPathwaysResponse
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysSyncer
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.utils.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class PathwaysInterceptor(
	internal val logger: Logger,
	private val requestToLog: RequestToLog,
	private val urls: List<String>,
	internal val syncer: MyPathwaysSyncer
) : RawResponseInterceptor {

	private val parser = JsonParser()
	private val gson = Gson()

	private fun createResponseWithNewData(
		oldResponseJson: String,
		oldResponse: Response,
		newData: List<MyPathway>
	): Response {
		val jsonData: String = Gson().toJson(newData)
		val root = parser.parse(oldResponseJson).asJsonObject
		val data = root.get("data").asJsonObject
		val newDataJson = parser.parse(jsonData).asJsonArray
		data.remove("Pathways")
		data.add("Pathways", newDataJson)

		val body = gson.toJson(root).toResponseBody("*/*".toMediaTypeOrNull())
		return Response.Builder()
			.body(body)
			.request(oldResponse.request)
			.protocol(oldResponse.protocol)
			.code(oldResponse.code)
			.message(oldResponse.message)
			.handshake(oldResponse.handshake)
			.cacheResponse(oldResponse.cacheResponse)
			.priorResponse(oldResponse.priorResponse)
			.headers(oldResponse.headers)
			.networkResponse(oldResponse.networkResponse)
			.receivedResponseAtMillis(oldResponse.receivedResponseAtMillis)
			.sentRequestAtMillis(oldResponse.sentRequestAtMillis)
			.build()
	}

	fun filter(url: String): Boolean {
		return urls.any { url.contains(it) }
	}

	override fun intercept(request: Request, rawResponse: String, response: Response): Response? {
		val url = request.url.toString()
		if (!filter(url)) return null

		// Skips instead of waiting when the syncer is busy, so overlapping responses pass through
		// unsynced.
		if (syncer.isSyncing) {
			logger.log("PathwaysInterceptor cannot sync data right now. Syncer is already working.")
			return null
		}

		try {
			val responseModel = Gson().fromJson(rawResponse, MyPathwaysResponse::class.java)
			var newData: List<MyPathway>? = null
			// runBlocking lets the suspending sync run from this synchronous call, and newData is
			// read only after it finishes.
			runBlocking {
				newData = syncer.sync(responseModel.data.pathways)
				logger.log("PathwaysInterceptor has started MyPathways syncing")
			}
			val syncedData = newData
			if (syncedData != null) {
				return createResponseWithNewData(rawResponse, response, syncedData)
			}
		} catch (e: Exception) {
			val loggingRequest = requestToLog.map(request)
			logger.log("Response on $loggingRequest request doesn't contain Pathways")
		}
		return null
	}

}
