/*
 * Uploads an audio recording, an image or a video, then posts a chat message that links to the
 * uploaded file. Each public send method builds an upload Single that parses the server's JSON
 * reply and zips it with api.getChatId. It then fills a string resource with the returned original
 * and resized URLs, posts it with api.postMessage and emits the reply as a String. Images are
 * compressed before upload. Videos are copied from the content URI to a temp file and compressed
 * when they are larger than MAX_VIDEO_SIZE. Uploads subscribe on Schedulers.io(), and every
 * request passes the lazily read langKey.
 */
package com.telnezo.jp.services.myTeacher.uploading

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.webkit.MimeTypeMap

import com.google.gson.Gson
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.domain.data.network.responses.GetChatIdResponse
import com.telnezo.jp.domain.data.network.responses.PostAudioResponse
import com.telnezo.jp.services.myTeacher.TooVideoLargeException
import com.telnezo.jp.services.myTeacher.data.MTApiKey
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI
import com.telnezo.jp.services.myTeacher.models.PostImageResponse
import com.telnezo.jp.services.myTeacher.models.PostVideoResponse
import com.telnezo.jp.services.myTeacher.utils.ImageCompressor
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.MB

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.JvmField

class MyTeacherMessageFileSender(
    private val voiceInitUrl: String,
    private val videoInitUrl: String,
    private val imageInitUrl: String,
    private val account: Account,
    private val language: Language,
    private val apiKey: MTApiKey,
    private val httpManager: HttpManager,
    private val gson: Gson,
    private val videoHelper: VideoHelper,
    private val compressor: ImageCompressor,
    private val api: MyTeacherAPI,
    private val tempMediaStorage: TempMediaStorage,
    private val resources: Resources
) : MyTeacherFileSender {
    /**
     * The key is read from apiKey once, the first time any send method builds a request, and is
     * reused by every later call.
     */
    private val langKey by lazy { apiKey.get() }

    /**
     * fileName is a file path. If the file is missing, the method fails before any network call.
     */
    override fun sendAudioVoice(fileName: String): Single<String> = File(fileName).let { voice ->
        if (!voice.exists()) {
            Log.error("MyTeacherMessageFileSender: sendAudioVoice: no file!")
            return@let Single.error(Exception("Can not find recording file"))
        }

        // zipWith waits for both the upload and the chat-id request, so an error from either one
        // fails the whole Single before a message is posted.
        sendAudioFile(voice)
            .zipWith(api.getChatId(langKey), ::pairAudioWithChatId)
            .flatMap { (audio, chatId) ->
                val text = resources.getString(R.string.mtp_message_audio, audio.urlOriginal, audio.urlResized)
                // The next map reads the reply to the posted message with string(), and that text
                // is the value the caller gets.
                api.postMessage(langKey, chatId, text)
            }
            .map { it.string() }
    }

    /**
     * Sends the file under FIELD_AUDIO with the key and type parts. Status codes up to and
     * including 300 count as success, and their body is parsed as PostAudioResponse.
     */
    private fun sendAudioFile(file: File): Single<PostAudioResponse> = httpManager.sendFile(
        voiceInitUrl,
        FIELD_AUDIO,
        file,
        AUDIO_TYPE_FIELD_VALUE,
        hashMapOf(
            FIELD_KEY to langKey,
            FIELD_TYPE to AUDIO_TYPE_FIELD_VALUE
        ),
        null
    )
        .subscribeOn(Schedulers.io())
        .flatMap { response ->
            if (response.code > 300) {
                // The body is never read on this path, so closing the response here releases it.
                response.close()
                return@flatMap Single.error(Exception("Bad response code: ${response.code}"))
            }
            val postAudioResponse: PostAudioResponse
            try {
                // A missing body throws at the !! and is emitted as an error by the catch, the
                // same as malformed JSON.
                val responseBody = response.body!!.string()
                postAudioResponse = gson.fromJson(responseBody, PostAudioResponse::class.java)
            } catch (e: Exception) {
                return@flatMap Single.error(e)
            }
            return@flatMap Single.just(postAudioResponse)
        }

    /**
     * A null chatId throws inside the zipper, so the Single fails with a NullPointerException.
     */
    private fun pairAudioWithChatId(audio: PostAudioResponse, response: GetChatIdResponse) =
        audio to response.chatId!!

    override fun sendImage(context: Context, uri: Uri): Single<String> =
        sendImageUri(context, uri)
            .zipWith(api.getChatId(langKey), ::pairImageWithChatId)
            .flatMap { (image, chatId) ->
                val text = resources.getString(R.string.mtp_message_image, image.urlOriginal, image.urlResized)
                api.postMessage(langKey, chatId, text)
            }
            .map { it.string() }

    private fun sendImageUri(context: Context, uri: Uri): Single<PostImageResponse> {
        // The stream is opened when the method is called, not when the Single is subscribed. A
        // null stream fails at once.
        val inputStream = context.contentResolver.openInputStream(uri) ?:
            return Single.error(Exception("Error image output stream"))

        val parts = hashMapOf(
            FIELD_KEY to langKey,
            FIELD_TYPE to IMAGE_TYPE_FIELD_VALUE
        )

        // The downstream subscribeOn(Schedulers.io()) also moves this compression onto the io
        // scheduler. use closes the input stream once compression ends, and a null result from the
        // compressor throws at the !! and becomes an error.
        return Single.create { emitter: SingleEmitter<ByteArray> ->
            try {
                val compressedImage = inputStream.use { compressor.compressImage(it, MAX_IMAGE_SIZE) }!!
                emitter.onSuccess(compressedImage)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
            .flatMap { bytes: ByteArray ->
                httpManager.sendBytes(
                    imageInitUrl,
                    FIELD_IMAGE,
                    bytes,
                    IMAGE_TYPE_FIELD_VALUE,
                    parts,
                    null
                )
            }
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                if (response.code > 300) {
                    response.close()
                    return@flatMap Single.error(Exception("Bad response code: ${response.code}"))
                }
                val postImageResponse: PostImageResponse
                try {
                    val responseBody = response.body!!.string()
                    postImageResponse = gson.fromJson(responseBody, PostImageResponse::class.java)
                } catch (e: Exception) {
                    return@flatMap Single.error(e)
                }
                return@flatMap Single.just(postImageResponse)
            }
    }

    private fun pairImageWithChatId(image: PostImageResponse, response: GetChatIdResponse) =
        image to response.chatId!!

    /**
     * The content URI is copied to a temp file on the calling thread when this method is called,
     * before any Single is returned. Only the compression and the upload wait for subscription.
     */
    override fun sendVideo(context: Context, uri: Uri): Single<String> {
        var file: File? = null
        val inputStream = context.contentResolver.openInputStream(uri)

        val type = context.contentResolver.getType(uri)
        // type or ext may be null for an unknown MIME type. In that case the temp file falls back
        // to the "mp4" extension below.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)

        // use accepts a null stream. The early returns inside it leave sendVideo itself, and the
        // stream is closed first.
        inputStream.use { input ->
            if (input == null) {
                return Single.error(Exception("Error image output stream"))
            }
            try {
                file = tempMediaStorage.createTempVideoFile(ext ?: "mp4")
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(32 * 1024)
                    var bytesRead: Int

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }

                    output.flush()
                }
            } catch (e: Exception) {
                // Any failure while creating or writing the temp file is reported with this
                // generic message. The original exception is not passed on.
                return Single.error(Exception("Can't create video temp file. \n$uri"))
            }
        }

        if (file?.exists() != true) {
            Log.error("MyTeacherServiceImpl: sendVideo: no file!\n$uri")
            return Single.error(Exception("Can't find video file. \n$uri"))
        }

        // Example: a 30 MB copy exceeds the 25 MB limit and is compressed, and a 20 MB copy is
        // uploaded as is.
        val result =
            if (file!!.length() > MAX_VIDEO_SIZE) {
                // substringBeforeLast drops the extension, so "clip.mp4" gives "clip", and a name
                // without a dot gives "".
                val tempFile = tempMediaStorage.createTempCompressedVideoFile(file!!.name.substringBeforeLast('.', ""))
                Single.create { emitter: SingleEmitter<File> ->
                    try {
                        // This compression runs on the subscribing thread, because the io
                        // scheduler is applied only inside sendVideoFile. If the compressed file
                        // is still above the limit, the Single fails with TooVideoLargeException.
                        videoHelper.compressVideo(file!!, tempFile)
                        if (tempFile.length() > MAX_VIDEO_SIZE) {
                            emitter.onError(TooVideoLargeException())
                        } else {
                            emitter.onSuccess(tempFile)
                        }
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }.flatMap(::sendVideoFile)
            } else {
                sendVideoFile(file!!)
            }


        return handleSingleSendFile(result)
    }

    /**
     * Shared tail for both video paths: pairs the upload result with the chat id, posts the video
     * message text and emits the reply string.
     */
    private fun handleSingleSendFile(single: Single<PostVideoResponse>): Single<String> {
        return single
            .zipWith(api.getChatId(langKey), ::pairVideoWithChatId)
            .flatMap { (video, chatId) ->
                val text = resources.getString(R.string.mtp_message_video, video.urlOriginal, video.urlResized)
                api.postMessage(langKey, chatId, text)
            }
            .map { it.string() }
    }

    private fun pairVideoWithChatId(video: PostVideoResponse, response: GetChatIdResponse) =
        video to response.chatId!!

    /**
     * Same upload-and-parse sequence as sendAudioFile, but with the video field and type and the
     * PostVideoResponse model.
     */
    private fun sendVideoFile(file: File): Single<PostVideoResponse> = httpManager.sendFile(
        videoInitUrl,
        FIELD_VIDEO,
        file,
        VIDEO_TYPE_FIELD_VALUE,
        hashMapOf(
            FIELD_KEY to langKey,
            FIELD_TYPE to VIDEO_TYPE_FIELD_VALUE
        ),
        null
    )
        .subscribeOn(Schedulers.io())
        .flatMap { response ->
            if (response.code > 300) {
                response.close()
                return@flatMap Single.error(Exception("Bad response code: ${response.code}"))
            }
            val postVideoResponse: PostVideoResponse
            try {
                val responseBody = response.body!!.string()
                postVideoResponse = gson.fromJson(responseBody, PostVideoResponse::class.java)
            } catch (e: Exception) {
                return@flatMap Single.error(e)
            }
            return@flatMap Single.just(postVideoResponse)
        }

    companion object {
        private const val AUDIO_TYPE_FIELD_VALUE = "audio"
        private const val FIELD_AUDIO = "uploaded_audio"
        private const val FIELD_KEY = "key"
        private const val FIELD_TYPE = "type"

        private const val VIDEO_TYPE_FIELD_VALUE = "video"
        private const val FIELD_VIDEO = "uploaded_video"

        private const val IMAGE_TYPE_FIELD_VALUE = "image"
        private const val FIELD_IMAGE = "uploaded_image"

        @JvmField
        val MAX_IMAGE_SIZE = 5.MB()
        @JvmField
        val MAX_VIDEO_SIZE = 25.MB()
    }
}
