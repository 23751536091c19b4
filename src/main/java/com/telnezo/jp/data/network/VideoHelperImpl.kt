/*
 * Caches remote videos and their first-frame thumbnails as files in folders supplied by
 * TempMediaStorage, and compresses videos. Every cache file name is built from the URL through
 * encodeUrl, so one URL always maps to the same video file and the same frame file. isLocalVideo
 * and thereIsLocalFirstFrame only check whether those files exist. cacheVideo fills the video
 * cache through FileDownloader, while asyncLoadFirstVideoFrame reads a frame with
 * MediaMetadataRetriever and saves it through cacheFirstFrame. compressVideo blocks the calling
 * thread until the compression listener reports a result or the timeout passes.
 */
package com.telnezo.jp.data.network

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.createFileWithPackage
import com.telnezo.jp.utils.expansions.encodeUrl
import com.vincent.videocompressor.VideoCompress
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

class VideoHelperImpl(private val storage: TempMediaStorage, private val fileDownloader: FileDownloader) : VideoHelper {

    override fun isLocalVideo(url: String): Boolean {
        return getVideoFile(url).exists()
    }

    /**
     * Loads first video frame
     */
    override fun asyncLoadFirstVideoFrame(url: String): Single<Pair<String, File?>> {
        // A cache hit emits the original url. A frame that can't be read emits "" paired with the
        // shared default frame, so callers must not assume the returned key equals their url. Any
        // exception goes to onError, and the finally block releases the retriever on every path,
        // including the early returns.
        return Single.create<Pair<String, File?>> { emitter ->
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                // check cache
                if (thereIsLocalFirstFrame(url)) {
                    val frameFile = getFirstFrameFile(url)
                    emitter.onSuccess(url to frameFile)
                    return@create
                }
                // try to load bitmap from url
                var urlWithoutParams = url
                // A frame is only read above LOLLIPOP; on older versions bitmap is always null and
                // the default frame is used. Any exception from setDataSource or getFrameAtTime is
                // turned into null, so a broken or unreachable URL also takes the default path
                // instead of failing.
                val bitmap: Bitmap? = if (VERSION.SDK_INT > VERSION_CODES.LOLLIPOP) {
                    try {
                        mediaMetadataRetriever.setDataSource(urlWithoutParams, emptyMap<String, String>())
                        mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                val frameFile: File
                if (bitmap != null) {
                    frameFile = cacheFirstFrame(urlWithoutParams, bitmap)
                    // clear memory
                    bitmap.recycle()
                } else {
                    // Switching the key to "" makes every unreadable video share one cached
                    // default file, so the blank bitmap is created and written only once.
                    urlWithoutParams = ""
                    // Load default frame if the video's frame can't be read
                    if (thereIsLocalFirstFrame(urlWithoutParams)) {
                        val defFrameFile = getFirstFrameFile(urlWithoutParams)
                        emitter.onSuccess(urlWithoutParams to defFrameFile)
                        return@create
                    } else {
                        // Cache default frame if its not exists
                        val defBitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
                        Log.error("can't read video's first frame")
                        frameFile = cacheFirstFrame(urlWithoutParams, defBitmap)
                        // clear memory
                        defBitmap.recycle()
                    }
                }
                emitter.onSuccess(urlWithoutParams to frameFile)
            } catch (e: Exception) {
                emitter.onError(e)
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
        }
    }

    /**
     * Unlike the URL variant, this reads from a content or file Uri and caches nothing. A null
     * frame is reported as an error because RxJava's Single cannot emit null.
     */
    override fun loadFirstVideoFrameFromFile(context: Context, uri: Uri): Single<Bitmap?> {
        return Single.create { emitter ->
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(context, uri)
                val frame = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
                if (frame == null) {
                    emitter.onError(NullPointerException("Bitmap is null"))
                    return@create
                }
                emitter.onSuccess(frame)
            } catch (e: Exception) {
                emitter.onError(e)
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
        }
    }

    /**
     * Check is first frame cached
     */
    override fun thereIsLocalFirstFrame(url: String): Boolean {
        return getFirstFrameFile(url).exists()
    }

    /**
     * If the encoded name ends in ".mp4" or ".mov", that suffix is replaced with ".jpg". Any other
     * ending is kept, so an encoded name ending in "x.webm" becomes "x.webm.jpg".
     */
    override fun getFirstFrameFile(url: String): File {
        val frameFileName = url.encodeUrl().removeSuffix(".mp4").removeSuffix(".mov") + ".jpg"
        val frameFolder = storage.getFirstFrameVideoCacheFolder()
        return File(frameFolder, frameFileName)
    }

    /**
     * Cache video's first frame to file disk
     * @param bitmap video's first frame
     */
    @Throws(IOException::class)
    override fun cacheFirstFrame(url: String, bitmap: Bitmap): File {
        // The bitmap is compressed to JPEG at quality 100 fully in memory and then written in one
        // call. FileOutputStream truncates an existing file, so a re-cache overwrites it, and
        // close runs even when write throws.
        val file = getFirstFrameFile(url)
        createFileWithPackage(file)
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()
        val fos = FileOutputStream(file)
        try {
            fos.write(bitmapdata)
            fos.flush()
        } finally {
            fos.close()
        }
        return file
    }

    // ------------------- Video caching

    override fun cacheVideo(url: String): Single<Boolean> {
        // all { true } collapses the download stream into a single true once it completes. A
        // failed download surfaces as an error, not as false.
        return fileDownloader.downloadToFile(url = url, file = getVideoFile(url), null)
            .all { true } // return true if all is ok
    }

    override fun getVideoFile(url: String): File {
        // The video keeps the encoded URL as its exact file name, and isLocalVideo checks this
        // same path, so both must stay in sync.
        val videoFileName = url.encodeUrl()
        val videoFolder = storage.getVideoCacheFolder()
        return File(videoFolder, videoFileName)
    }

    // ------------------- Video compression

    /**
     * Waits while the video is not compressed
     * @param timeout null - will wait while video is compressing
     */
    override fun compressVideo(video: File, out: File, timeout: Long?) {
        // The listener sets done and this thread polls it. Because compressError is written before
        // done.set(true), the AtomicBoolean makes that write visible once the loop sees done.
        val done = AtomicBoolean(false)
        var compressError: Exception? = null
        VideoCompress.VideoCompressTask(object : VideoCompress.CompressListener {
            override fun onStart() {
                print("started")
            }

            override fun onSuccess() {
                done.set(true)
            }

            override fun onFail() {
                compressError = Exception("Compressing video error")
                done.set(true)
            }

            override fun onProgress(percent: Float) {
                print(percent.toString())
            }
        }, 3)
            .execute(video.absolutePath, out.absolutePath)
        // The loop polls every 10 ms and measures the timeout in milliseconds; with timeout 5000
        // it throws once at least 5000 ms have passed. A null timeout waits with no limit.
        val start = System.currentTimeMillis()
        while (!done.get()) {
            Thread.sleep(10)
            if (timeout != null && System.currentTimeMillis() - start >= timeout) {
                val videoPath = video.absolutePath
                val outPath = out.absolutePath
                throw TimeoutException("Video compression takes too long ($timeout). \n video: $videoPath, out: $outPath")
            }
        }
        // A failure reported by onFail is thrown only after the loop ends; onSuccess leaves
        // compressError null and the method returns normally.
        compressError?.let { throw it }
    }

}
