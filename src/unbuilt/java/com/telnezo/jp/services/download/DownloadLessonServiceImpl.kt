package com.telnezo.jp.services.download

import com.telnezo.jp.MainLogic
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.models.library.path.lesson.download.LessonForDownloading
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.download.FileDownloader
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator
import com.telnezo.jp.domain.services.download.lessons.OnDownloadingErrorListener
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.mb

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.e

import kotlin.text.z

import org.apache.commons.io.FileUtils

@Suppress("EXPERIMENTAL_API_USAGE")
class DownloadLessonServiceImpl(

    private var countOfParallelDownloads: Int,
    private val estimator: LessonSizeEstimator,
    private val storage: Storage,
    private val downloader: FileDownloader,
    private val downloadingFilesFilter: DownloadingFilesFilter,
    private val mainLogic: MainLogic,
    private val queue: DownloadingQueue,
    private val lessonDetailsRepository: LessonDetailsRepository,
    private val urlBuilder: UrlHelper,
    private val notifyTime: Long,
    private val account: Account,
    private val logger: Logger

) : DownloadLessonService, DownloadingQueueListener {

    override fun setErrorListener(listener: OnDownloadingErrorListener) {
        errorListener = listener
    }

    init {
        queue.addListener(this)
    }

    private class LessonDownloadingMapper(
        private val lessonForDownloading: LessonForDownloading
    ) : Function<Long, DownloadingLesson> {
        override fun apply(totalBites: Long): DownloadingLesson =
            DownloadingLesson(lessonForDownloading = lessonForDownloading, downloadedBites = 0L, totalBites = totalBites)
    }

    private class FileDownloadMapper(
        val service: DownloadLessonServiceImpl,
        val downloadingLesson: DownloadingLesson,
        val totalBytes: AtomicLong
    ) : Function<LessonFile, Observable<Int>> {
        override fun apply(file: LessonFile): Observable<Int> {
            service.logger.debug("Start downloading file \n ($file)")
            // After cancellation a file yields a single 0 and nothing is fetched.
            return if (service.interrupter!!.isCancelled) {
                Observable.just(0)
            } else {
                val dest = service.storage.lesson
                    .getFile(downloadingLesson.lessonForDownloading.lesson, file)

                // Relative URLs become full URLs first. PDF URLs are then passed through toPdfUrl
                // as well.
                if (!file.url.z("https://") && !file.url.z("http://")) {
                    file.url = service.urlBuilder.toFullUrl(file.url)
                }

                if (file is PdfFile) {
                    file.url= service.urlBuilder.toPdfUrl(file.url)
                }

                service.downloader.download(file.url, dest, service.interrupter!!)
                    .subscribeOn(service.scheduler)
                    .buffer(service.notifyTime, TimeUnit.MILLISECONDS)
                    .map(BufferSumMapper(this))
                    .doOnComplete(SaveCompleteAction(this, dest, file))
            }
        }
    }

    private class BufferSumMapper(private val parent: FileDownloadMapper) : Function<List<Int>, Int> {
        override fun apply(t: List<Int>): Int {
            var sum = 0
            for (i in t) {
                sum += i
            }

            parent.downloadingLesson.downloadedBites = parent.totalBytes.addAndGet(sum.toLong())

            // Notify
            parent.service.queue.notifyChanged(parent.downloadingLesson)
            return sum
        }
    }

    private class SaveCompleteAction(
        private val parent: FileDownloadMapper,
        private val file: File,
        private val lessonFile: LessonFile
    ) : Action {
        override fun run() {
            parent.service.logger.debug("File saved as ${file.absolutePath}")
            // The cloned file now points at its saved copy.
            lessonFile.url = file.absolutePath
        }
    }

    /**
     * Drops files not yet started once the lesson is cancelled. Files already started are stopped
     * through the interrupter given to the downloader.
     */
    private class LessonFilter(private val service: DownloadLessonServiceImpl) : Predicate<LessonFile> {
        override fun test(t: LessonFile) =
            !service.interrupter!!.isCancelled
    }


    /**
     * The pool size is fixed at construction.
     */
    private val executor = Executors.newFixedThreadPool(countOfParallelDownloads)
    private val scheduler = Schedulers.from(executor)

    private val disposables = CompositeDisposable()
    private var job: Job? = null
    private var currentLesson: DownloadingLesson? = null
    private var thread: Thread? = null
    private var interrupter: DownloadInterrupter? = null
    private var errorListener: OnDownloadingErrorListener? = null

    // Downloads queued lessons one after another until the queue has no more lessons
    private val downloadRunnable = Runnable {
        while (true) {
            currentLesson = queue.peek()
            if (currentLesson == null) break
            interrupter = DownloadInterrupter()

            downloadDownloadingLesson(currentLesson!!)

            // Remove the head only if this lesson is still queued. onQueueChanged cancels a lesson
            // that was taken out of the queue, and removing the head then would drop the next
            // lesson instead.
            if (queue.getItems().contains(currentLesson!!)) {
                queue.removeFirst()
            }
        }
        // An error stored in the interrupter during a lesson is reported only here, after the
        // queue loop has ended.
        interrupter?.cancel()
        if (interrupter!!.hasError()) {
            disposables.dispose()
            job?.cancel()
            val throwable = interrupter!!.error!!
            handleDownloadError(throwable)
        }
    }

    private fun downloadDownloadingLesson(lesson: DownloadingLesson) {
        logger.debug("Start downloading lesson \n(${lesson.lessonForDownloading})")
        val freeSpace = storage.lesson.getFreeSpace()
        // Keeps a 10 MB margin, so a 50 MB lesson needs at least 60 MB free. The whole queue is
        // cleared, so no later lesson is tried, and the error is stored before cancelling so the
        // runnable reports it after the loop.
        if (lesson.totalBites + 10.mb > freeSpace) {
            queue.clear()
            interrupter!!.error = NoFreeSpaceException()
            logger.warning("No free space for lesson \n(${lesson.lessonForDownloading})")
            interrupter!!.cancel()
            return
        }

        // The URL rewriting below works on these copies. The lesson's own files get local paths
        // only after every file finished without cancellation.
        val files = lesson.lessonForDownloading.lesson.cloneFiles

        // One counter is shared by all files of the lesson, which download in parallel, so
        // downloadedBites holds the lesson-wide total.
        val currentDownloaded = AtomicLong()
        currentDownloaded.set(0L)

        val downloadFilesFlowable =
            Observable.fromIterable(downloadingFilesFilter.filterFiles(files))
                .filter(LessonFilter(this))
                .flatMap(FileDownloadMapper(this, lesson, currentDownloaded), countOfParallelDownloads)

        // Blocks the download thread until every file ends, so lessons are handled one at a time.
        downloadFilesFlowable.blockingForEach(IgnoringIntegerConsumer)

        if (!interrupter!!.isCancelled) {
            val originalLesson = lesson.lessonForDownloading.lesson
            for (file in downloadingFilesFilter.filterFiles(originalLesson.files)) {
                val dest = storage
                    .lesson.getFile(lesson.lessonForDownloading.lesson, file)
                // Every file sharing this URL is pointed at the same local file.
                originalLesson.files
                    .filter { it.url == file.url }
                    .forEach { it.url = dest.absolutePath }
            }

            // Runs after the URLs are rewritten to local paths.
            for (file in originalLesson.videoFiles!!) {
                file.updateSubtitles()
            }

            logger.debug("Lesson is downloaded")

        } else {
            // Reached on cancellation for any reason, including lack of free space.
            FileUtils
                .d(storage.lesson
                    .getLessonDir(lesson.pathId, lesson.lessonId))
        }
    }

    private fun handleDownloadError(throwable: Throwable) {
        logger.error("Error while downloading lesson ${throwable.message}")
        throwable.printStackTrace()
        errorListener?.onError(throwable)
    }

    override fun getClassName(): String = DownloadLessonServiceImpl::class.java.name


    private fun startDownloadThread() {
        // Only one download thread runs at a time. A new one starts only after the previous one
        // has ended.
        if (thread == null || !thread!!.isAlive) {
            thread = Thread(downloadRunnable)
            thread!!.start()
        }
    }

    override fun downloadLesson(lessonForDownloading: LessonForDownloading) {
        // The size is estimated before queueing, so the lesson enters the queue with totalBites
        // already set. If the estimate fails, the error is only printed and the lesson is not
        // queued.
        disposables.d(
            estimator
                .estimate(account.token, mainLogic.currentLanguage, lessonForDownloading.lesson)
                .k(LessonDownloadingMapper(lessonForDownloading))
                .k(Function<DownloadingLesson, DownloadingLesson> {
                    getDownloadingQueue().add(it)
                    it
                })
                .subscribe(Consumer<DownloadingLesson> {
                    startDownloadThread()
                }, ErrorPrintingConsumer)
        )
    }

    override fun onLessonAdded(item: DownloadingLesson?) {}

    override fun onLessonRemoved(items: DownloadingLesson) {}

    override fun enqueueLessons(lessons: MutableList<Pair<Int, Int>>) {
        queue.enqueue(lessons)
    }

    override fun onQueueChanged(items: List<DownloadingLesson>) {
        // An empty queue stops the current download. So does removing the current lesson from the
        // queue.
        if (items.isEmpty()) interrupter?.cancel()
        val lesson = currentLesson
        if (lesson != null && !items.contains(lesson)) {
            interrupter!!.cancel()
        }
    }

    private object ErrorPrintingConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    private object IgnoringIntegerConsumer : Consumer<Int> {
        override fun accept(t: Int) {}
    }

    override fun downloadLessons(
        pathId: Int,
        levelName: String,
        levelId: Int,
        categoryId: Int,
        categoryTitle: String,
        lessons: MutableList<LessonShortInfo>
    ) {
        job = GlobalScope.e {
            // Lessons are fetched in order. A failure is logged and the next lesson is still
            // tried.
            lessons.forEach {
                try {
                    val details = lessonDetailsRepository.getLessonDetails(it.lessonId, pathId)
                    val lesson = LessonForDownloading(
                        details, levelName, levelId, categoryId, categoryTitle
                    )
                    downloadLesson(lesson)
                } catch (e: Exception) {
                    // Uses a generic exception when the caught one has no cause.
                    logger.logException(e.cause ?: Exception("Unknown exception"))
                }
            }
        }
    }

    override fun getDownloadingQueue() = queue

}
