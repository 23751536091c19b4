/*
 * Shows one lesson and lets the user play its audio, open its videos, PDFs and study sections,
 * download or remove it, and mark it complete. onCreateView reads the arguments, binds the titles
 * and calls loadLesson, which fetches the details in a coroutine from local storage or the remote
 * repository and returns them to the main thread through handleData or an error handler. The item
 * list itself is built in onAudio, the AudioPlayerFragment callback, which reuses the adapter
 * until it goes stale or the lesson changes. Most actions stay inert until the synchronized loaded
 * flag is set by handleData. onResume subscribes to the download queue, onPause unsubscribes,
 * onStart marks the adapter stale and onStop flushes tracked events and cancels a pending PDF
 * download.
 */
package com.telnezo.jp.presentation.screens.lesson

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.support.constraint.ConstraintSet
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.jp.data.database.CompletedLessonsDAO
import com.telnezo.jp.data.repository.base.CloudRepository
import com.telnezo.jp.domain.callbacks.ItemListCallback
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.exceptions.OnErrorException
import com.telnezo.jp.domain.exceptions.ParseException
import com.telnezo.jp.domain.exceptions.SDCardException
import com.telnezo.jp.domain.exceptions.ServerSiteException
import com.telnezo.jp.domain.exceptions.TimeoutException
import com.telnezo.jp.domain.models.library.path.LessonIdAndPathId
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.models.library.path.lesson.download.LessonForDownloading
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.presentation.screens.AudioPlayerFragment
import com.telnezo.jp.presentation.screens.BaseFragment
import com.telnezo.jp.presentation.screens.PdfViewActivity
import com.telnezo.jp.presentation.screens.VideoActivity
import com.telnezo.jp.presentation.screens.browse.newest.CategoryListHolder
import com.telnezo.jp.presentation.screens.expansion.ExpansionFragment
import com.telnezo.jp.presentation.screens.lineByLine.LineByLineFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.vocabulary.VocabularyFragment
import com.telnezo.jp.presentation.views.SwipeTouchListener
import com.telnezo.jp.services.download.DownloadInterrupter
import com.telnezo.jp.services.media.audioservice.AudioTrack
import com.telnezo.jp.utils.axive.StringUtils
import com.telnezo.jp.utils.expansions.replaceFragment
import com.telnezo.jp.utils.expansions.setVisible
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentLessonBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import org.apache.commons.io.FileUtils

/**
 * Implements LoadingLayoutActions and receives play-state changes from the embedded
 * AudioPlayerFragment through OnAudioCallback.
 */
@Suppress("DEPRECATION")
class LessonFragment : Fragment() , LoadingLayoutActions, AudioPlayerFragment.OnAudioCallback {

    /**
     * Passed with !! into setDefaultImage, so it must be set before that runs; if it is still
     * null, the resulting exception is caught and logged there.
     */
    private var blurTransformation: RenderScriptBlur? = null
    /**
     * Applied to the container in unSetInitialImage, and only while transparentBackground is true.
     */
    private var constraintSet: ConstraintSet? = null
    /**
     * Cleared before the constraint set is applied, so unSetInitialImage acts at most once per
     * time the flag is raised.
     */
    private var transparentBackground = false
    private lateinit var assetViewer: AssetViewer
    private lateinit var app: InnovativeApplication
    private lateinit var networkManager: NetworkManager
    private lateinit var binder: FragmentLessonBinding
    private lateinit var pathsRepository: PathsRepository
    private lateinit var completionRepository: CompletionRepository
    /**
     * Built once in handleError and kept; while it is non-null the fallback image is not rebuilt,
     * and showNoConnectionError uses it as the loading layout offset.
     */
    private var defaultImage: Bitmap? = null
    /**
     * Used as both width and height when the blurred cached image is requested, so the image is
     * square.
     */
    private var screenSize: Int = 0
    /**
     * Holds a 1-based number: getDataFromIntent adds 1 to the 0-based position, so position 0
     * shows as lesson 1, while onCreateView stores the number argument as given.
     */
    private var lessonNumberInPath: Int = 0
    private var forcePath: Boolean = false
    private var lessonId: Int = 0
    private var pathId: Int = 0
    private var pathName: String? = null

    /**
     * Resolved on first use; its queue drives the download button state and receives the queue
     * listener in onResume.
     */
    private val downloader by lazy { InnovativeApplication.instance.component.downloader }

    /**
     * Reloads the path for the ids in the arguments and applies it on the main thread; it is also
     * the retry action of showNoConnectionError. arguments!! throws if the fragment was created
     * without arguments.
     */
    private fun getDataFromIntent() {
        val arguments = arguments!!
        lessonId = arguments.getInt(LessonActivity.LESSON_ID, 0)
        // The stored position is 0-based, so 1 is added to get the displayed lesson number.
        lessonNumberInPath = arguments.getInt("LESSON_POSITION", 0) + 1
        forcePath = arguments.getBoolean("FORCE_PATH", false)
        pathId = arguments.getInt(LessonActivity.PATH_ID, 0)
        // Dispatchers.Main keeps applyPath and the loader calls on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val path = pathsRepository.getPath(pathId)
                applyPath(path)
            } catch (e: Exception) {
                // Logs the caught exception itself.
                Log.e("Can't load category: $e", "IL101")
            } finally {
                // Runs on success and failure alike, so the loader never stays visible after this
                // attempt.
                loader().hide()
            }
        }
    }

    /**
     * Fetches details on a Default-dispatcher coroutine and switches to the main thread for both
     * the result and the error, so handleData and handleError touch views only there. pathId is
     * read from the field when the coroutine runs.
     */
    private fun loadData(lessonId: Int) {
        GlobalScope.launch {
            try {
                val details = app.lessonsManager.getLessonDetails(lessonId, pathId)
                withContext(Dispatchers.Main) { handleData(details) }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { handleError(e) }
            }
        }
    }

    /**
     * A null result is ignored and leaves the loaded flag as it was; otherwise the flag is set
     * before the UI task, so callbacks and button checks that test isLessonLoaded pass from then
     * on.
     */
    private fun handleData(details: LessonDetails?) {
        if (details != null) {
            setLessonLoaded(true)
            // If the fragment is detached, activity is null and the title and download button
            // updates are skipped.
            activity?.runOnUiThread(HandleDataTask(this, details))
        }
    }

    /**
     * Prepares the fallback image once, then hands the error to networkManager with two actions:
     * leave the screen, or show the no-connection message with a retry.
     */
    private fun handleError(e: Throwable?) {
        if (defaultImage == null) {
            try {
                // Hiding the loading layout first keeps it from covering the error that
                // networkManager shows next.
                this.binder.loading.hide()
                defaultImage = ImageUtils.textToImage(getString(R.string.we_are_sorry), application.getIllColor(R.color.colorAccent), 15)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
        // The first action uses activity!!, so it throws if it runs after the fragment is
        // detached.
        networkManager.handleError(e, activity, { activity!!.onBackPressed() }, Runnable { showNoConnectionError() })
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        try {
            // loadData receives the id from the arguments directly, so it does not depend on the
            // lessonId field assigned on the next line.
            arguments!!.getInt(LessonActivity.LESSON_ID, 0).let { loadData(it) }
            lessonId = arguments!!.getInt(LessonActivity.LESSON_ID, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Refreshes the download button directly, since queue changes made while paused were not
        // delivered.
        initDownloadButton()
        queueUnsubscriber = downloader.queue.subscribe(downloadQueueListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI() {
        binder.title.movementMethod = ScrollingMovementMethod()
        // While a finger is on the title, the parent is told not to intercept touches so the title
        // can scroll; the lock is released on ACTION_UP. Returning false lets the TextView still
        // handle the event itself.
        binder.title.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits, so ACTION_UP is matched for any pointer.
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        assetViewer.setView(mainMediaViewPager)
        assetViewer.assetDownloadButton = binder.assetDownloadButton

        assetViewer.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(i: Int) {
                // Page 1 gets the video title line count and size; every other page gets the text
                // settings.
                if (i == 1) {
                    binder.title.maxLines = getInteger(R.integer.video_title_lines)
                    binder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getDimension(R.dimen.title_text_size_video))
                } else {
                    binder.title.maxLines = getInteger(R.integer.text_title_lines)
                    binder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getDimension(R.dimen.title_text_size))
                }

                // requestLayout makes the new line count and size take effect at once.
                binder.title.requestLayout()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // When the pager snaps to a view, the lesson holder resumes and the loader is hidden.
        assetViewer.onSnapToView = Runnable {
            lessonHolder().onResume()
            loader().hide()
        }

        binder.backButton.setOnClickListener(InitButtonsBackListener(this))
        binder.completeButton.setOnClickListener(CompleteClickListener(this))
    }

    /**
     * Reads the image path from the intent extra and shows its blurred cached version in the main
     * image view.
     */
    private fun setInitialImage(intent: Intent) {
        val imagePath = intent.getStringExtra(LessonAdapter.EXTRA_IMAGE)
        setDefaultImage(imagePath, mainImageView)
    }

    /**
     * Requests a blurred copy of the cached image at screenSize by screenSize, applies downloader
     * as a transform and targets the view; any failure is logged and the view is left unchanged.
     */
    private fun setDefaultImage(imagePath: String, imageView: ImageView) {
        try {
            val image = ImageUtils.getBlurredImageFromCacheImageIfExist(imagePath, screenSize, screenSize, 5, blurTransformation!!)
            image.transform(downloader)

            image.target(imageView)

        } catch (e: Exception) {
            Log.e(MainActivity.TAG, e.toString())
            e.printStackTrace()
        }

    }

    /**
     * Restores the saved constraints only when the background was made transparent; errors are
     * logged.
     */
    private fun unSetInitialImage() {
        if (transparentBackground) {
            try {
                transparentBackground = false
                constraintSet!!.applyTo(container)
            } catch (e: Exception) {
                Log.e(MainActivity.TAG, e.toString())
                e.printStackTrace()
            }

        }
    }

    /**
     * Only swaps the icon; the completion state itself is kept by CompleteClickListener and the
     * repository.
     */
    private fun setCompleteState(isCompleted: Boolean) {
        if (isCompleted) {
            binder.completeButton.setImageResource(R.drawable.done_icon)
        } else {
            binder.completeButton.setImageResource(R.drawable.empty_icon)
        }
    }

    /**
     * Holds the fragment and presses back only while it is attached to an activity.
     */
    private class HandleLocalErrorAction1(fragment: LessonFragment) : () -> Unit {
        internal var fragment: LessonFragment = fragment
        override fun invoke() {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    /**
     * Same behavior as HandleLocalErrorAction1: back press only when an activity is attached.
     */
    private class HandleLocalErrorAction2(fragment: LessonFragment) : () -> Unit {
        internal var fragment: LessonFragment = fragment
        override fun invoke() {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    /**
     * Presses back only when the fragment still has an activity.
     */
    private class HandleRemoteErrorAction(fragment: LessonFragment) : () -> Unit {
        internal var fragment: LessonFragment = fragment
        override fun invoke() {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    /**
     * Back button listener; does nothing once the fragment is detached.
     */
    private class InitButtonsBackListener(fragment: LessonFragment) : View.OnClickListener {
        internal var fragment: LessonFragment = fragment
        override fun onClick(view: View) {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    /**
     * Posted by handleData to update titles and the download button on the UI thread after details
     * arrive; a null pathName shows as an empty string.
     */
    class HandleDataTask(
            private val fragment: LessonFragment,
            private val details: LessonDetails
    ) : Runnable {
        override fun run() {
            fragment
                    .updateTitles(fragment.pathName ?: "", details.title, fragment.lessonNumberInPath)
            // Selecting the title and category views allows marquee text to scroll.
            fragment.binder.title.setSelected(true)
            fragment.binder.categoryTitle.setSelected(true)
            fragment.refreshDownloadButton()
        }
    }

    /**
     * Toggles completion of the current lesson; clicks are ignored unless the fragment is resumed.
     */
    private class CompleteClickListener(fragment: LessonFragment) : View.OnClickListener {
        internal var fragment: LessonFragment = fragment
        override fun onClick(view: View) {
            if (fragment.isResumed)
            {
                val lessonDetails = fragment.lessonHolder().currentLesson
                // The state is read before the request and the opposite is written. Example:
                // completed is false, so completeLesson(.., true) is sent; on status 1000
                // isCompleted becomes true and the done icon appears.
                val completed = fragment.completionRepository.isCompleted(lessonDetails.lessonId)

                // The LiveData is observed with the fragment as lifecycle owner, so updates stop
                // once the fragment is destroyed.
                fragment.completionRepository.completeLesson(lessonDetails, !completed)
                        .observe(fragment,
                        Observer {
                            val onCompleted = {
                                lessonDetails.isCompleted =  !completed
                                fragment.setCompleteState(lessonDetails.isCompleted)
                            }
                            val onFailed = { throwable: Throwable? ->
                                fragment.loader().showError()
                                throwable?.printStackTrace()
                            }

                            // A null resource carries no status and is skipped.
                            if (it == null) return@Observer
                            // resource status codes: 1000 done, 1001 in progress, 1002 failed
                            when (it.status) {
                                // In-progress updates are ignored; the observer waits for the
                                // final status.
                                1001 -> return@Observer
                                1000 -> onCompleted()
                                1002 -> onFailed(it.error)
                            }
                        })
            }
        }
    }

    /**
     * The close action leaves the screen; the retry action reloads the path through
     * getDataFromIntent.
     */
    private fun showNoConnectionError() {
        this.binder.loading.setOffset(defaultImage)
        this.binder.loading.showMessage(resources.getString(R.string.no_internet_connection),
                null,
                resources.getString(R.string.close),
                { activity!!.onBackPressed() }, {
            getDataFromIntent()
        })
    }

    // Members of the other copy of this screen (LessonFragment.2.kt), kept as they were.
  private var pathNamesById: Map<Int, String>? = null

  /**
   * The PDF download subscription; disposed in onStop so the download stops when the screen is no
   * longer visible.
   */
  private var subscription: Disposable? = null

  /**
   * Returned by the queue subscription in onResume and used in onPause to stop updates.
   */
  private var queueUnsubscriber: DownloadingQueue.Unsubscriber? = null

  private var categoryNumber = 0

  private var levelNumber = 0

  /**
   * Rebuilt by onAudio when adapterStale is set or its lesson differs from
   * mainLogic.currentLesson; cleared in onDestroy.
   */
  private var lessonDetailsAdapter: LessonDetailsAdapter? = null

  /**
   * Recomputed from storage in onCreateView, loadLesson and the audio callback, so it follows
   * downloads and removals.
   */
  private var isLocalLesson = false

  /**
   * Backing field of the loaded flag; read and written only through the synchronized accessors,
   * because coroutine threads and the main thread both reach it.
   */
  private var isActive = false

  /**
   * The order of this list defines which lesson a swipe opens; it comes from CategoryListHolder
   * or, when that is null, from the loaded path.
   */
  private var lessonIdsAndPathIds: ArrayList<LessonIdAndPathId>? = null

  private var path: Path? = null

  private lateinit var pathsRepo: PathsRepository

  private lateinit var lessonDetailsRepository: LessonDetailsRepository

  private var lessonTitle = ""

  private var levelName: String? = ""

  /**
   * Set in onStart and cleared after a rebuild, so the first onAudio after each start builds a new
   * adapter.
   */
  private var adapterStale = true

  private val urlHelper: UrlHelper by lazy {
    InnovativeApplication.instance.component.urlHelper
  }

  private val logTracker: LogTracker by lazy {
    InnovativeApplication.instance.component.logTracker
  }

  private val storage: Storage by lazy {
    InnovativeApplication.instance.component.storage
  }

  private val completedLessonsDao: CompletedLessonsDAO = InnovativeApplication.instance.completedLessonsDao

  private val compositeDisposable = CompositeDisposable()

  /**
   * Created on first use and kept for the fragment's life; this fragment registers as its audio
   * callback, so play-state changes arrive in onAudio. onCreateView later replaces the click
   * listener set here.
   */
  private val playerFragment: AudioPlayerFragment by lazy {
    AudioPlayerFragment().apply {
      setOnPlayerClickListener(View.OnClickListener { openFullPlayer() })
      setAudioCallback(this@LessonFragment)
    }
  }

  /**
   * Reacts only to queue changes by refreshing the download button; the other events are ignored.
   */
  private val downloadQueueListener: DownloadingQueueListener =
    object : DownloadingQueueListener {
      override fun onLessonDownloading(lesson: DownloadingLesson?) {}

      override fun onQueueChanged(items: List<DownloadingLesson>) {
        try {
          // Posting to the root view moves the update onto the main thread, since queue callbacks
          // may come from elsewhere.
          binder.root.post(
            Runnable {
              initDownloadButton()
            }
          )
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      override fun getListenerName(): String {
        // Returns the name of the anonymous listener class.
        return javaClass.name
      }

      override fun onLessonDownloaded(items: DownloadingLesson) {}
    }

  /**
   * Stores the path and its title and builds one id pair per lesson in the path's order, all
   * sharing this path's id. Called from a background coroutine in onCreateView.
   */
  private fun setPath(path: Path) {
    this.path = path
    pathName = path.title
    val ids = this.path!!.lessonsShortInfo.map {
      LessonIdAndPathId(it.lessonId, this.path!!.pathId)
    }
    lessonIdsAndPathIds = ArrayList(ids)
  }

  /**
   * Handles failures of a local load. Timeouts and generic errors delete the stored copy and
   * leave; server and parse errors show a dialog that leaves when closed; SD card errors only hide
   * the progress. Exception types not listed match no branch.
   */
  private fun handleLocalError(e: Throwable) {
    when (e) {
      is TimeoutException -> {
        Log.e("onTimeout: ${e.message}", "IL101")
        dialogs.hideProgress()
        dialogs.showLoadingError()
        // The stored copy of this lesson is removed through lessonRemover before the screen
        // closes.
        storage.lessonRemover.remove(pathId, lessonId)
        activity?.onBackPressed()
      }
      is ServerSiteException -> {
        Log.e("onServerSiteError: $e", "IL101")
        dialogs.hideProgress()
        dialogs.showError(getString(R.string.server_site_error_message)) {
          activity?.onBackPressed()
        }
      }
      is ParseException -> {
        Log.e("onParseError", "IL101")
        dialogs.hideProgress()
        dialogs.showParseError {
          activity?.onBackPressed()
        }
      }
      is OnErrorException -> {
        Log.e("onError: $e", "IL101")
        dialogs.hideProgress()
        dialogs.showLoadingError()
        storage.lessonRemover.remove(pathId, lessonId)
        activity?.onBackPressed()
      }
      is SDCardException -> {
        Log.e("onSDCardError", "IL101")
        dialogs.hideProgress()
      }
    }
  }

  /**
   * Handles failures of a remote load. A connection error stays on the screen and shows the
   * cannotLoadLesson view; a cloud error shows a dialog that leaves when closed; any other
   * exception only hides the progress.
   */
  private fun handleRemoteError(e: Exception) {
    dialogs.hideProgress()
    if (e is CloudRepository.InternetConnectionException) {
      dialogs.hideProgress()
      binder.cannotLoadLesson.setVisible(true)
    } else if (e is CloudRepository.Error) {
      dialogs.showError(getString(2131624352)) {
        activity?.onBackPressed()
      }
    }
  }

  /**
   * Both accessors lock on the fragment instance, so a read never overlaps a write.
   */
  @Synchronized
  private fun isLessonLoaded(): Boolean = isActive

  @Synchronized
  private fun setLessonLoaded(u: Boolean) {
    isActive = u
  }

  /**
   * Sets the mark-complete button: true shows the completed style and notifies mainLogic, false
   * shows black text, and null looks the state up on IO and calls itself again with the answer.
   * Nothing happens before the lesson is loaded.
   */
  private fun initCompleteButton(status: Boolean?) {
    if (!isLessonLoaded()) {
      return
    }
    // The body is posted to the root view, so calls from coroutine threads still change views on
    // the main thread.
    binder.root.post(
      Runnable {
        when {
          status != null && status -> {
            mainLogic.onLessonCompleted()
            binder.buttonMarkComplete.setTextColor(ContextCompat.getColor(context!!, R.color.lesson_button_text))
            binder.buttonMarkComplete.text = getString(2131624206)
          }

          status != null && !status -> {
            binder.buttonMarkComplete.setTextColor(Color.BLACK)
            binder.buttonMarkComplete.text = getString(2131624205)
          }

          else -> {
            // Example: status null and the repository reports false, so initCompleteButton(false)
            // runs and the button gets black text.
            GlobalScope.launch {
              try {
                if (mainLogic.currentLesson == null) return@launch
                val completed = withContext(Dispatchers.IO) {
                  completionRepository.isLessonCompleted(mainLogic.currentLesson.lessonId)
                }
                initCompleteButton(completed)
              } catch (e: Exception) {
                // Any lookup failure shows a generic dialog that leaves the screen open.
                showErrorMessage("Error", "Some error", false)
              }
            }
          }
        }
      }
    )
  }

  /**
   * Puts the download button in one of three states: queued (disabled, grey, progress bar shown),
   * downloaded (offers removal) or not downloaded (offers download). It returns early when the
   * fragment has no context.
   */
  private fun initDownloadButton() {
    if (context == null) {
      return
    }
    // The queued check uses the ids of mainLogic.currentLesson, while the downloaded check below
    // uses the pathId and lessonId fields.
    if (mainLogic.currentLesson != null && downloader.queue.contains(
        mainLogic.currentLesson.pathId,
        mainLogic.currentLesson.lessonId
      )
    ) {
      binder.buttonDownloadText.text = getString(2131624102)
      binder.buttonDownloadText.setTextColor(Color.LTGRAY)
      binder.buttonDownloadText.isClickable = false
      binder.downloadStatusProgressbar.visibility = View.VISIBLE
    } else {
      binder.buttonDownloadText.isClickable = true
      val k1 = storage.downloadedLessons.isDownloaded(pathId, lessonId)
      // The removal option is offered only once the lesson is loaded; a downloaded lesson that is
      // still loading falls to the download state.
      if (isLessonLoaded() && k1) {
        binder.buttonDownloadText.setTextColor(ContextCompat.getColor(context!!, R.color.lesson_button_text))
        binder.buttonDownloadText.text = getString(2131624100)
        binder.downloadStatusProgressbar.visibility = View.GONE
        // Asks for confirmation, then removes the lesson in a coroutine and reloads it on the main
        // thread as a remote lesson. If there is then no connection, the screen closes.
        val o = View.OnClickListener {
          if (isLessonLoaded()) {
            AlertDialog.Builder(context).setCancelable(true)
              .setMessage("Are you sure you want to remove this lesson?")
              .setPositiveButton("OK") { _, _ ->
                GlobalScope.launch {
                  storage.lessonRemover.remove(pathId, lessonId)
                  isLocalLesson = false
                  withContext(Dispatchers.Main) { loadLesson() }
                  val a1 = InnovativeApplication.instance.component.internetConnection.isConnected()
                  // With a connection the reloaded remote lesson stays open.
                  if (a1) {
                    return@launch
                  }
                  // Without a connection the removed lesson cannot be shown any more
                  withContext(Dispatchers.Main) {
                    activity?.onBackPressed()
                  }
                }
              }
              .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
              .show()
          }
        }
        binder.buttonDownloadText.setOnClickListener(o)
        binder.buttonDownload.setOnClickListener(o)
      } else {
        binder.buttonDownloadText.text = getString(2131624086)
        binder.buttonDownloadText.setTextColor(Color.BLACK)
        binder.downloadStatusProgressbar.visibility = View.GONE
        // Queues the current lesson with its level and path data; the resulting queue change calls
        // the listener, which redraws this button as queued. levelName and pathName are set to
        // empty strings in onCreateView when arguments are present.
        val o = View.OnClickListener {
          if (mainLogic.currentLesson == null) return@OnClickListener
          downloader.download(
            LessonForDownloading(
              mainLogic.currentLesson,
              levelName!!,
              levelNumber,
              categoryNumber,
              pathName!!
            )
          )
        }
        binder.buttonDownloadText.setOnClickListener(o)
        binder.buttonDownload.setOnClickListener(o)
      }
    }
  }

  /**
   * Chooses the source from the download state, wires the back and mark-complete buttons, resets
   * the loaded flag, shows progress and fetches the details in a coroutine. Results go to
   * handleData and errors to the handler that matches the source.
   */
  private fun loadLesson() {
    isLocalLesson = storage.downloadedLessons.isDownloaded(pathId, lessonId)
    Log.info("InitLesson: local lesson = $isLocalLesson", "IL101")
    binder.header.setBackgroundColor(mainLogic.mainColor)
    // A downloaded lesson needs mounted external storage; otherwise an error dialog is shown that
    // closes the screen, and nothing is fetched.
    if (isLocalLesson && Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
      dialogs.hideProgress()
      val noMedia = resources.getString(R.string.sd_card_error)
      showErrorMessage(
        noMedia,
        resources.getString(2131624339),
        true
      )
      return
    }

    binder.buttonBack.setOnClickListener { activity?.onBackPressed() }
    // This button only marks the lesson completed and never clears it, unlike the toggle in
    // CompleteClickListener.
    binder.buttonMarkComplete.setOnClickListener {
      val lesson = mainLogic.currentLesson ?: return@setOnClickListener
      GlobalScope.launch {
        withContext(Dispatchers.IO) {
          completionRepository.markCompleted(lesson.lessonId)
        }
        // Called from the coroutine; initCompleteButton posts its work, so the views still change
        // on the main thread.
        initCompleteButton(true)
      }
    }

    // Cleared before the fetch, so callbacks and buttons stay inert until handleData sets the flag
    // again.
    setLessonLoaded(false)
    // Captured before launch, so the coroutine uses the path id as it was when the load began.
    val currentPathId = pathId
    dialogs.showProgress(resources.getString(2131624196))

    if (isLocalLesson) {
      GlobalScope.launch {
        try {
          val details = lessonDetailsRepository.getLocalLessonDetails(currentPathId, lessonId)
          withContext(Dispatchers.Main) { handleData(details) }
        } catch (e: Exception) {
          withContext(Dispatchers.Main) { handleLocalError(e) }
        }
      }
    } else {
      GlobalScope.launch {
        try {
          val details = lessonDetailsRepository.getLessonDetails(currentPathId, lessonId)
          withContext(Dispatchers.Main) { handleData(details) }
        } catch (e: Exception) {
          withContext(Dispatchers.Main) { handleRemoteError(e) }
        }
      }
    }
  }

  /**
   * Posted to the root view, so it may be called from any thread; the dialog cannot be cancelled,
   * and OK leaves the screen only when closeScreen is true.
   */
  private fun showErrorMessage(title: String, message: String?, closeScreen: Boolean) {
    Log.info("LessonFragment: showErrorMessage MSG: $title - $message", "IL101")
    binder.root.post {
      AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ ->
          if (closeScreen) {
            activity?.onBackPressed()
          }
        }
        .show()
    }
  }

  /**
   * The lesson number is passed as a string into the title format together with the lesson title;
   * the path title goes to the category line.
   */
  private fun bindTitles(pathTitle: String, lessonTitle: String?, number: Int) {
    binder.title.text = getString(2131624188, number.toString(), lessonTitle)
    binder.categoryTitle.text = pathTitle
  }

  /**
   * Called whenever playback changes. It shows or hides the player, updates the play state of an
   * existing adapter, and keeps that adapter unless it is stale or shows another lesson. Otherwise
   * it rebuilds the whole item list with its callbacks, which needs a current lesson and the
   * loaded flag.
   */
  override fun onAudio(playingUrl: String, isPlaying: Boolean) {
    if (isPlaying) {
      playerFragment.showPlayer()
      // The player expands on its own only when it is playing this exact lesson and path.
      if (playerFragment.isAutoExpand() &&
        playerFragment.playingLessonId() == lessonId && playerFragment.playingPathId() == pathId
      ) {
        playerFragment.expandPlayer()
      }
    } else {
      playerFragment.hidePlayer()
    }
    if (lessonDetailsAdapter != null) {
      lessonDetailsAdapter?.isPlaying = isPlaying
      lessonDetailsAdapter?.currentKey = playingUrl
      // The list is not refreshed while it is scrolling, which avoids redrawing items under the
      // user's finger.
      if (!mainLogic.isScrolling) {
        lessonDetailsAdapter?.notifyDataSetChanged()
      }
      if (adapterStale || lessonDetailsAdapter?.lessonDetails != mainLogic.currentLesson) {
        lessonDetailsAdapter = null
      } else {
        return
      }
    }
    // Refreshes the complete button on every rebuild attempt; the null status makes it read the
    // stored state.
    initCompleteButton(null)
    if (mainLogic.currentLesson == null || !isLessonLoaded()) {
      return
    }
    adapterStale = false
    Log.w("Lesson Details: New list adapter.", "IL101")
    lessonDetailsAdapter = LessonDetailsAdapter(
      context,
      2131492952,
      playingUrl,
      isPlaying,
      fonts
    )

    // Items are added in this order: main audio, other audio, videos, Line-By-Line, Vocabulary,
    // Expansion, PDFs and the report item last; each kind gets its own viewType value.
    val lesson = mainLogic.currentLesson

    val items = ArrayList<LessonDetailsItem>()

    val preferences = InnovativeApplication.instance.component.preferences

    // Empty sections are hidden only for users with full access
    val hasFullAccess = !preferences.subscription.equals("expired", ignoreCase = true) &&
        !preferences.level.equals("basic", ignoreCase = true)

    val audioFiles = lesson.audioFiles
    if (audioFiles != null) {
      var mainAudioItem: LessonDetailsItem? = null
      for (audioFile in audioFiles) {
        val item = LessonDetailsItem()
        item.viewType = 1001
        item.type = audioFile.type
        item.url = audioFile.url
        item.isLocked = audioFile.isLocked
        // The first "Audio" item is held back and inserted at index 0. Example: types Dialog,
        // Audio, Audio give the list Audio (second file), Dialog, Audio (third file).
        if (item.type == "Audio" && mainAudioItem == null) {
          mainAudioItem = item
          continue
        }
        items.add(item)
      }
      if (mainAudioItem != null) {
        items.add(0, mainAudioItem)
      }
    }

    val videoFiles = lesson.videoFiles
    if (videoFiles != null) {
      for (videoFile in videoFiles) {
        val item = LessonDetailsItem()
        item.viewType = 1002
        item.type = videoFile.type
        item.url = videoFile.url
        item.isLocked = videoFile.isLocked
        items.add(item)
      }
    }

    // Line-By-Line
    if (!(hasFullAccess && lesson.transcripts?.isEmpty() ?: true)) {
      val item = LessonDetailsItem()
      item.viewType = 1005
      item.type = "Line-By-Line"
      item.isLocked = lesson.transcriptIsLocked
      items.add(item)
    }

    // Vocabulary
    if (!(hasFullAccess && lesson.vocabulary?.isEmpty() ?: true)) {
      val item = LessonDetailsItem()
      item.viewType = 1004
      item.type = "Vocabulary"
      item.isLocked = lesson.vocabularyIsLocked
      items.add(item)
    }

    // Expansion
    if (!(hasFullAccess && lesson.expansion?.isEmpty() ?: true)) {
      val item = LessonDetailsItem()
      item.viewType = 1006
      item.type = "Expansion"
      item.isLocked = lesson.expansionIsLocked
      items.add(item)
    }

    val lessonPdfs = lesson.lessonPdfs
    if (lessonPdfs != null) {
      for (lessonPDF in lessonPdfs) {
        val item = LessonDetailsItem()
        item.viewType = 1003
        item.type = lessonPDF.type
        item.url = lessonPDF.url
        item.isLocked = lessonPDF.isLocked
        items.add(item)
      }
    }

    // The report item has no url and is always added last.
    val reportItem = LessonDetailsItem()
    reportItem.viewType = 1007
    reportItem.type = "Report a Problem"
    items.add(reportItem)

    lessonDetailsAdapter!!.setLessonDetails(mainLogic.currentLesson, items)
    // Audio taps are ignored before loading or for a blank url. Remote lessons are tracked under
    // their tracking name, then the player is shown and playback starts only if a media controller
    // exists.
    lessonDetailsAdapter!!.setAudioFileCallback(
      ItemListCallback<AudioFile> { audio ->
        if (!isLessonLoaded()) {
          return@ItemListCallback
        }
        var url = audio.url

        if (StringUtils.isBlank(url)) {
          return@ItemListCallback
        }
        // Rechecked here so a download or removal made after the list was built decides whether
        // the url is mapped.
        isLocalLesson = storage.downloadedLessons.isDownloaded(pathId, lessonId)
        if (!isLocalLesson) {
          url = urlHelper.getTrackingName(url)!!
        }
        if (StringUtils.isNotBlank(url)) {
          Log.debug("Track audio: $url", "IL101")
          val eventEntity = EventEntity(
            "audio",
            mainLogic.currentLesson.lessonId,
            url,
            mainLogic.userId
          )
          logTracker.track(eventEntity)
          logTracker.send()
        }
        playerFragment.showPlayer()
        playerFragment.setControlsEnabled(true)
        if (playerFragment.mediaController() != null) {
          // Playback uses the file's own url, not the tracking name derived above.
          playAudioTracks(audio.url, mainLogic.currentLesson)
        }
      }
    )
    // Opens a video in VideoActivity with its url, local flag, lesson title and forced landscape
    // orientation, after tracking the view.
    lessonDetailsAdapter!!.setUnitCallback(
      ItemListCallback<String> { data ->
        if (!isLessonLoaded()) {
          return@ItemListCallback
        }
        if (StringUtils.isBlank(data)) {
          return@ItemListCallback
        }
        val effectiveUrl = if (isLocalLesson) urlHelper.getTrackingName(data)!! else data
        if (StringUtils.isNotBlank(effectiveUrl)) {
          Log.debug("Track video: $effectiveUrl", "IL101")
          val eventEntity = EventEntity(
            "video",
            mainLogic.currentLesson.lessonId,
            effectiveUrl,
            mainLogic.userId
          )
          logTracker.track(eventEntity)
          logTracker.send()
        }
        val intent = Intent()
        intent.setClass(context!!, VideoActivity::class.java)
        intent.putExtra("com.telnezo.jp.vuri", data)
        intent.putExtra("com.telnezo.jp.vlocal", isLocalLesson)
        intent.putExtra("com.telnezo.jp.vname", mainLogic.currentLesson.title)
        val current = mainLogic.currentLesson
        // Subtitles come from the first video file whose url equals the tapped url; they are
        // copied into a HashMap so the map can travel as a Serializable extra.
        val subtitles = current?.videoFiles?.firstOrNull { it.url == data }?.subtitles
        if (subtitles != null) {
          intent.putExtra("com.telnezo.jp.subtitles", HashMap(subtitles))
        }
        intent.putExtra("com.telnezo.jp.orientation", "LANDSCAPE")
        startActivity(intent)
      }
    )
    // Opens an email app with a prefilled report. If no app can take the mailto intent, a dialog
    // shows the address instead.
    lessonDetailsAdapter!!.setReportCallback(
      ItemListCallback<String> {
        var versionName = "?"
        val to: String = resources.getString(2131624330, mainLogic.siteName)
        // Example subject: path "Basics" and loaded lesson 3 "Greetings" give "Basics - #3
        // Greetings"; before loading it stays "Basics - #".
        var subject = "${pathName!!} - #"
        if (isLessonLoaded()) {
          subject = "$subject${mainLogic.currentLesson.lessonNumberInPath} ${mainLogic.currentLesson.title}"
        }
        val versionCode: String = try {
          val pInfo = activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
          val name = pInfo.versionName
          // longVersionCode exists only from Android P, so older devices read the int versionCode.
          val code = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            pInfo.longVersionCode
          else
            pInfo.versionCode.toLong()).toString()
          versionName = name
          code
        } catch (ignore: Exception) {
          "?"
        }
        val body = resources.getString(2131624332, mainLogic.siteName, subject, versionName, versionCode)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "message/rfc822"
        emailIntent.data = Uri.parse("mailto:$to?subject=" + Uri.encode(body))
        val resolveInfos = activity!!.packageManager.queryIntentActivities(emailIntent, 0)
        if (resolveInfos != null && resolveInfos.size > 0) {
          startActivity(emailIntent)
        } else {
          val errorMessage = resources.getString(2131624331, to)
          Log.info(
            "LessonFragment: onAudio: lessonDetailsAdapter MSG: $errorMessage",
            "IL101"
          )
          AlertDialog.Builder(context).setMessage(errorMessage)
            .setCancelable(true).setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.show()
        }
      }
    )
    // Opens the vocabulary screen with the offline flag from this fragment's arguments.
    lessonDetailsAdapter!!.setVocabCallback(
      ItemListCallback<String> {
        if (!isLessonLoaded()) {
          return@ItemListCallback
        }
        MainActivity.start(
          context!!,
          VocabularyFragment::class.java,
          isOffline = isOfflineFromArguments()
        )
      }
    )
    // Opens the expansion screen, passing the same offline flag.
    lessonDetailsAdapter!!.setNotesCallback(
      ItemListCallback<String> {
        if (!isLessonLoaded()) {
          return@ItemListCallback
        }
        MainActivity.start(
          context!!,
          ExpansionFragment::class.java,
          isOffline = isOfflineFromArguments()
        )
      }
    )
    // Opens the line-by-line screen, passing the same offline flag.
    lessonDetailsAdapter!!.setTranscriptCallback(
      ItemListCallback<String> {
        if (!isLessonLoaded()) {
          return@ItemListCallback
        }
        MainActivity.start(
          context!!,
          LineByLineFragment::class.java,
          isOffline = isOfflineFromArguments()
        )
      }
    )
    // Opens a PDF. A local lesson has its file checked and placed under the pdfs folder before
    // opening; a remote lesson reuses a cached file or downloads it first. Taps before loading or
    // with a blank url are ignored.
    lessonDetailsAdapter!!.setPdfCallback(
      ItemListCallback<PdfFile> { pdfFile ->
        if (!isLessonLoaded()) {
          return@ItemListCallback
        }
        if (StringUtils.isBlank(pdfFile.url)) {
          return@ItemListCallback
        }
        if (isLocalLesson) {
          val eventName = urlHelper.getTrackingName(pdfFile.url)
          val pdfF = File(pdfFile.url)
          val error = PdfViewActivity.checkPdfFile(pdfF)
          if (StringUtils.isNotBlank(error)) {
            showErrorMessage("PDF downloadLessons", error, false)
            return@ItemListCallback
          }
          val fullPath = pdfFile.url
          // The name is the part after the last separator, with ".pdf" added when missing.
          // Example: "/data/lesson3" becomes "lesson3.pdf", while "/data/A.PDF" keeps its name.
          var localPdfFileName = fullPath.substring(
            fullPath.lastIndexOf(File.separatorChar) + 1,
            fullPath.length
          )
          if (!localPdfFileName.toLowerCase(Locale.US).endsWith(".pdf")) {
            localPdfFileName += ".pdf"
          }
          Log.debug(
            "Open PDF: file name: " + localPdfFileName + "; Full: " + pdfFile.url,
            "IL101"
          )
          val localPdfDir = File(storage.directory, "pdfs")
          // mkdirs makes sure the pdfs folder exists before the file is created in it.
          localPdfDir.mkdirs()
          val pdfCopy = File(localPdfDir, localPdfFileName)
          // A failed creation, whether a false result or an I/O error, is logged and the tap is
          // dropped.
          if (!pdfCopy.exists()) {
            try {
              val result = pdfCopy.createNewFile()
              if (!result) {
                Log.error("Open PDF: can't create file", "IL101")
                return@ItemListCallback
              }
            } catch (e: IOException) {
              Log.error(
                "Open PDF: can't create file (I/O): " + e.message,
                "IL101"
              )
              return@ItemListCallback
            }
          }
          try {
            FileUtils.b(pdfF, pdfCopy)
          } catch (e: FileNotFoundException) {
            Log.error(
              "Copy PDF: " + e.message,
              "IL101"
            )
            showErrorMessage(
              "Cannot open PDF",
              "This file was removed or corrupted after downloading. Please delete this lesson and downloadLessons it again to view.",
              false
            )
            return@ItemListCallback
          }
          if (StringUtils.isNotBlank(eventName)) {
            Log.debug("Track pdf (local): ${eventName!!}", "IL101")
            val eventEntity = EventEntity(
              "pdf",
              mainLogic.currentLesson.lessonId,
              eventName,
              mainLogic.userId
            )
            logTracker.track(eventEntity)
            logTracker.send()
          }
          // The viewer receives the path of the copy under the pdfs folder, not the original file.
          val uri = Uri.fromFile(pdfCopy)
          val intent = Intent(context, PdfViewActivity::class.java)
          intent.putExtra("url", uri.path)
          intent.putExtra("header", pdfFile.type)
          try {
            startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            Log.error(
              "Open PDF: Can't start PDF activity: " + e.message,
              "IL101"
            )
            dialogs.showPdfAppMissing()
          }
        } else {
          dialogs.showProgress(resources.getString(2131624196))
          val originalUrl: String = pdfFile.url
          // A relative url is resolved against mainLogic.baseUrl with one slash between them.
          val url = if (!urlHelper.isAbsoluteUrl(originalUrl)) {
            mainLogic.baseUrl + "/" + originalUrl
          } else {
            originalUrl
          }
          // The account key is appended only when the url has no "?key=" yet, checked
          // case-insensitively. One trailing slash is dropped first, so "B/docs/a/" becomes
          // "B/docs/a?key=" plus the key; a url that already has a query gets "&key=" instead.
          val downloadUrl = if (!url.toLowerCase(Locale.US).contains("?key=")) {
            (if (url.endsWith("/")) url.substring(0, url.length - 1) else url) + (if (url.contains("?")) "&key=" else "?key=") + account.key
          } else {
            url
          }
          val component = InnovativeApplication.instance.component
          val cachedPdf = File(
            storage.directory, URLEncoder.encode(url, "UTF-8")
          )
          // Hides the progress, checks the cached file, and either shows the error or tracks the
          // event and starts the viewer.
          val openPdf: () -> Unit = {
            dialogs.hideProgress()
            val event = urlHelper.getTrackingName(originalUrl)
            val errorMessage = PdfViewActivity.checkPdfFile(cachedPdf)
            if (StringUtils.isNotBlank(errorMessage)) {
              Log.error(errorMessage, "IL101")
              showErrorMessage("PDF downloadLessons", errorMessage, false)
            } else {
              if (StringUtils.isNotBlank(event)) {
                Log.debug("Track pdf (remote): $event", "IL101")
                val eventEntity = EventEntity(
                  "pdf",
                  mainLogic.currentLesson.lessonId,
                  event!!,
                  mainLogic.userId
                )
                logTracker.track(eventEntity)
                logTracker.send()
              }
              val uri = Uri.fromFile(cachedPdf)
              val intent = Intent(context, PdfViewActivity::class.java)
              intent.putExtra("url", uri.path)
              intent.putExtra("header", pdfFile.type)
              try {
                startActivity(intent)
              } catch (e: ActivityNotFoundException) {
                Log.error(
                  "Open PDF: Can't start PDF activity: " + e.message,
                  "IL101"
                )
                dialogs.showPdfAppMissing()
              }
            }
          }
          // A cached file that exists and is not empty is opened without downloading.
          if (cachedPdf.exists() && cachedPdf.length() > 0L) {
            openPdf()
          } else {
            val interrupter = DownloadInterrupter()
            // The download runs on an IO thread and reports on the main thread; an error only
            // hides the progress, and completion opens the file.
            subscription = component.fileDownloader.download(
              downloadUrl,
              cachedPdf,
              interrupter
            ).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {},
                { dialogs.hideProgress() },
                { openPdf() }
              )
          }
        }
      }
    )
    // Swiping left opens the next lesson in lessonIdsAndPathIds and swiping right the previous
    // one, wrapping at both ends, by starting MainActivity with a new argument bundle.
    val listener: SwipeTouchListener =
      object : SwipeTouchListener() {
        private fun openLesson(next: Boolean) {
          var currentIndex = -1
          var animation = 1
          if (lessonIdsAndPathIds != null) {
            val index =
              lessonIdsAndPathIds!!.indexOfFirst { it.lessonId == lessonId && it.pathId == pathId }

            // Example with three lessons: index 2 going next gives 0, and index 0 going back gives
            // 2. If the lesson is not found (index -1), next gives 0 and back gives -2, which the
            // bounds check below rejects.
            currentIndex = if (next) {
              if (index == lessonIdsAndPathIds!!.size - 1) 0 else index + 1
            } else if (index == 0) {
              lessonIdsAndPathIds!!.size - 1
            } else {
              index - 1
            }
          }
          if (lessonIdsAndPathIds == null) {
            return
          }
          val size = lessonIdsAndPathIds!!.size
          // The check also rejects an empty list, where next would give index 0.
          if (currentIndex < 0 || size <= currentIndex) {
            return
          }
          val bundle = Bundle()
          val target = lessonIdsAndPathIds!![currentIndex]
          val isDownloaded = storage.downloadedLessons.isDownloaded(target.pathId, target.lessonId)
          bundle.putBoolean("com.telnezo.jp.isOffline", isOfflineFromArguments())
          // The flag is passed on so the next screen also loads path names by id from
          // CategoryListHolder.
          if (pathNamesById != null) {
            bundle.putBoolean("com.innovatiove.extra.lessonCategoryMap", true)
          }
          bundle.putInt("com.innovatiove.extra.lesson.number", target.ordinalNumber)
          bundle.putInt("com.innovatiove.extra.lesson.lessonId", lessonIdsAndPathIds!![currentIndex].lessonId)
          val nextPathName = if (pathNamesById == null) {
            pathName
          } else {
            // With the map, the name comes from the target lesson's own path, which may differ
            // from the current one.
            pathNamesById!![lessonIdsAndPathIds!![currentIndex].pathId]
          }
          bundle.putString("com.innovatiove.extra.pathName", nextPathName)
          bundle.putInt("com.innovatiove.extra.pathId", lessonIdsAndPathIds!![currentIndex].pathId)
          bundle.putString("com.innovatiove.extra.levelName", levelName)
          bundle.putInt("com.innovatiove.extra.categoryNumber", categoryNumber)
          bundle.putInt("com.innovatiove.extra.levelNumber", levelNumber)
          // The offline flag of the opened lesson follows its download state
          bundle.putBoolean("com.telnezo.jp.isOffline", isDownloaded)
          val context = context!!
          val isOffline = isOfflineFromArguments()
          // Going back uses animation 2, going forward keeps 1.
          if (!next) {
            animation = 2
          }
          val intent = MainActivity.createIntent(context, LessonFragment::class.java, bundle, isOffline, false)
          intent.putExtra("com.telnezo.jp.ANIMATION", animation)
          // SINGLE_TOP delivers the intent to an existing MainActivity at the top instead of
          // stacking another copy.
          intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
          context.startActivity(intent)
        }

        override fun onSwipeLeft(distance: Float) {
          openLesson(true)
        }

        override fun onSwipeRight(distance: Float) {
          openLesson(false)
        }
      }
    // The same listener is given to the list view and the adapter, so swipes are caught on the
    // list and on its items.
    binder.lessonList.setOnTouchListener(listener)
    lessonDetailsAdapter!!.setSwipeListener(listener)
    binder.lessonList.adapter = lessonDetailsAdapter
  }

  override fun onAudioStopped() {}

  /**
   * Inflates the binding, resolves the repositories, reads the arguments, binds titles and fonts,
   * starts loadLesson, embeds the player and records this lesson as last viewed.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binder = FragmentLessonBinding.inflate(inflater, container, false)
    // Starts unloaded, so taps before the details arrive are ignored.
    setLessonLoaded(false)

    pathsRepo = InnovativeApplication.instance.component.pathsRepository
    lessonDetailsRepository = InnovativeApplication.instance.component.lessonDetailsRepository
    completionRepository = InnovativeApplication.instance.component.completionRepository
    app = InnovativeApplication.instance
    pathsRepository = pathsRepo

    pathName = ""
    levelName = ""

    // Without arguments no ids are read and loadLesson is not called, so the screen keeps its
    // empty state.
    if (arguments != null) {
      val intent = arguments!!
      lessonNumberInPath = intent.getInt("com.innovatiove.extra.lesson.number", 0)
      // The default of -1 stands for no lesson id in the arguments.
      lessonId = intent.getInt("com.innovatiove.extra.lesson.lessonId", -1)
      lessonTitle = intent.getString("com.innovatiove.extra.lesson.lessonTitle", "")
      pathName = intent.getString("com.innovatiove.extra.pathName")
      pathId = intent.getInt("com.innovatiove.extra.pathId", 0)
      levelName = intent.getString("com.innovatiove.extra.levelName")
      categoryNumber = intent.getInt("com.innovatiove.extra.categoryNumber", 0)
      levelNumber = intent.getInt("com.innovatiove.extra.levelNumber", 0)

      lessonIdsAndPathIds = CategoryListHolder.instance.lessonIds
      intent.getInt("com.innovatiove.extra.legacyCategoryId", -1)

      // Autoplay is on unless the arguments turn it off.
      playerFragment.setAutoPlay(
        intent.getBoolean(
          "com.innovative.extra.lesson.autoplay",
          true
        )
      )
      // The extra is compared with true, so a missing value or a non-Boolean value leaves
      // pathNamesById null.
      if (intent.getSerializable("com.innovatiove.extra.lessonCategoryMap") == true) {
        pathNamesById = CategoryListHolder.instance.pathTitles
      }

      // getString returns null for absent keys, so both names are reset to empty strings, which
      // the later !! uses on pathName and levelName depend on.
      if (pathName == null) {
        pathName = ""
      }
      if (levelName == null) {
        levelName = ""
      }

      isLocalLesson = storage.downloadedLessons.isDownloaded(pathId, lessonId)
      if (lessonIdsAndPathIds == null) {
        // With no shared list, the path is loaded in the background and setPath builds the list
        // for swiping; failures leave it null, which makes swipes do nothing.
        GlobalScope.launch {
          try {
            val loadedPath = pathsRepo.getPath(pathId)
            if (loadedPath != null) {
              setPath(loadedPath)
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
      bindTitles(pathName ?: "", lessonTitle, lessonNumberInPath)
    }

    val headingFont = fonts.buttonFont
    binder.buttonDownloadText.typeface = headingFont
    binder.buttonMarkComplete.typeface = headingFont

    binder.title.typeface = fonts.titleFont
    binder.categoryTitle.typeface = fonts.subtitleFont
    if (arguments != null) {
      loadLesson()
    }

    // Places the player in its container and enables its controls.
    replaceFragment(2131296303, playerFragment)
    playerFragment.setControlsEnabled(true)
    // Opens the full player when it plays this lesson or plays nothing yet (both ids ≤ 0);
    // otherwise it jumps to the lesson that is playing.
    playerFragment.setOnPlayerClickListener(
      View.OnClickListener {
        if (playerFragment.playingLessonId() == lessonId && playerFragment.playingPathId() == pathId ||
          playerFragment.playingLessonId() <= 0 && playerFragment.playingPathId() <= 0
        ) {
          playerFragment.openFullPlayer()
        } else {
          playerFragment.openPlayingLesson()
        }
      }
    )

    // Records the last viewed lesson on an IO thread; EmptyCompletableObserver ignores the result.
    InnovativeApplication.instance.component.newestLessonsRepository
      .saveLastViewed(account.login, mainLogic.currentLanguage, pathId, lessonId)
      .subscribeOn(Schedulers.io())
      .subscribe(EmptyCompletableObserver())

    return binder.root
  }

  @Suppress("DEPRECATION")
  companion object {

    /**
     * Click listener that cancels the dialog it belongs to.
     */
    val CANCEL_IMAGE_LOADING = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }

    /**
     * Builds the argument bundle this fragment reads in onCreateView; values it does not set, such
     * as the lesson number or level, fall back to their defaults there.
     */
    fun buildArguments(
      lessonId: Int,
      pathTitle: String,
      pathId: Int,
      isOffline: Boolean
    ): Bundle {
      val arguments = Bundle()
      arguments.putInt("com.innovatiove.extra.lesson.lessonId", lessonId)
      arguments.putString("com.innovatiove.extra.pathName", pathTitle)
      arguments.putInt("com.innovatiove.extra.pathId", pathId)
      arguments.putBoolean("com.telnezo.jp.isOffline", isOffline)
      return arguments
    }
  }

  /**
   * Builds one track per unlocked audio file, in file order, each titled as path name plus "#" and
   * the lesson number. The tracks, the offline flag and the path name go to the player together
   * with the url to start from.
   */
  private fun playAudioTracks(audioUrl: String?, lessonDetails: LessonDetails) {
    val tracks = ArrayList<AudioTrack>()
    lessonDetails.audioFiles?.forEach { audioFile ->
      if (!audioFile.isLocked) {
        tracks.add(
          AudioTrack(
            pathName + " #" + lessonDetails.lessonNumberInPath,
            audioFile.type!!,
            isLocalLesson,
            audioFile.url ?: "",
            lessonDetails.lessonNumberInPath,
            lessonDetails.lessonId,
            lessonDetails.pathId,
            pathName!!
          )
        )
      }
    }

    val bundle = Bundle()
    bundle.putParcelableArrayList("com.telnezo.jp.tracks", tracks)
    // A missing argument bundle counts as online.
    bundle.putBoolean("com.telnezo.jp.isOffline", arguments?.getBoolean("com.telnezo.jp.isOffline") ?: false)
    bundle.putString("com.telnezo.jp.path_name", pathName)
    playerFragment.mediaController()!!.e().d(audioUrl, bundle)
  }

  /**
   * Returns false when there are no arguments or the flag is absent.
   */
  private fun isOfflineFromArguments(): Boolean =
    arguments?.getBoolean("com.telnezo.jp.isOffline") ?: false

  /**
   * Drops the adapter and disposes the composite container before the fragment is destroyed.
   */
  override fun onDestroy() {
    if (lessonDetailsAdapter != null) {
      lessonDetailsAdapter = null
    }
    compositeDisposable.dispose()
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Stops queue updates while paused; onResume subscribes again.
   */
  override fun onPause() {
    super.onPause()
    queueUnsubscriber?.unsubscribe()
  }

  /**
   * Forces the next onAudio call to build a fresh adapter after the screen returns.
   */
  override fun onStart() {
    super.onStart()
    adapterStale = true
  }

  /**
   * Flushes tracked events and cancels any PDF download that is still running.
   */
  override fun onStop() {
    super.onStop()
    logTracker.send()
    subscription?.dispose()
  }

}
