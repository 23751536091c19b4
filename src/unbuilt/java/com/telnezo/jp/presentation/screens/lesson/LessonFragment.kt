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

@Suppress("DEPRECATION")
class LessonFragment : Fragment() , LoadingLayoutActions{

    private var blurTransformation: RenderScriptBlur? = null
    private var constraintSet: ConstraintSet? = null
    private var transparentBackground = false
    private lateinit var assetViewer: AssetViewer
    private lateinit var app: InnovativeApplication
    private lateinit var networkManager: NetworkManager
    private lateinit var binder: FragmentLessonBinding
    private lateinit var pathsRepository: PathsRepository
    private lateinit var completionRepository: CompletionRepository
    private var defaultImage: Bitmap? = null
    private var screenSize: Int = 0
    private var lessonNumberInPath: Int = 0
    private var forcePath: Boolean = false
    private var lessonId: Int = 0
    private var pathId: Int = 0
    private var pathName: String? = null

    private val downloader by lazy { InnovativeApplication.instance.component.downloader }

    private fun getDataFromIntent() {
        val arguments = arguments!!
        lessonId = arguments.getInt(LessonActivity.LESSON_ID, 0)
        // LESSON_POSITION is zero-based, so it gets 1 added for display: position 0 is shown as
        // lesson 1.
        lessonNumberInPath = arguments.getInt("LESSON_POSITION", 0) + 1
        forcePath = arguments.getBoolean("FORCE_PATH", false)
        pathId = arguments.getInt(LessonActivity.PATH_ID, 0)
        // Runs on Main because applyPath and the loader touch views. The finally block hides the
        // loader whether the path loaded or failed.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val path = pathsRepository.getPath(pathId)
                applyPath(path)
            } catch (e: Exception) {
                // Logs only the cause, or "Unknown Error" when there is none, not the exception's
                // own message.
                Log.e("Can't load category: " + (e.cause ?: Exception("Unknown Error")), "IL101")
            } finally {
                loader().hide()
            }
        }
    }

    private fun loadData(lessonId: Int) {
        GlobalScope.launch {
            try {
                val details = app.lessonsManager.getLessonDetails(lessonId, this@LessonFragment.lessonId)
                // Switches back to Main before handing the details or the error to view code.
                withContext(Dispatchers.Main) { handleData(details) }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { handleError(e) }
            }
        }
    }

    private fun handleData(details: LessonDetails?) {
        // A null result is ignored, leaving the current screen as it is.
        if (details != null) {
            activity?.runOnUiThread(HandleDataTask(this, details))
        }
    }

    private fun handleError(e: Throwable?) {
        // The apology image is built only once and later reused as the offset for the
        // no-connection message.
        if (defaultImage == null) {
            try {
                this.binder.loading.hide()
                defaultImage = ImageUtils.textToImage(getString(R.string.we_are_sorry), application.getIllColor(R.color.colorAccent), 15)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
        // The first callback leaves the screen; the second shows the no-connection message, which
        // has a retry action.
        networkManager.handleError(e, activity, { activity!!.onBackPressed() }, Runnable { showNoConnectionError() })
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        try {
            // Lesson details are reloaded on every resume. Any failure here, such as null
            // arguments, is only printed.
            arguments!!.getInt(LessonActivity.LESSON_ID, 0).let { loadData(it) }
            lessonId = arguments!!.getInt(LessonActivity.LESSON_ID, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI() {
        binder.title.movementMethod = ScrollingMovementMethod()
        // While the title is touched, the parent may not intercept events, so the title scrolls
        // instead of the pager.
        binder.title.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits so that ACTION_UP is matched for any
            // pointer.
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the TextView still handle the event and do its own scrolling.
            false
        }

        assetViewer.setView(mainMediaViewPager)
        assetViewer.assetDownloadButton = binder.assetDownloadButton

        assetViewer.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(i: Int) {
                // Page 1 uses the video title settings; every other page uses the text ones.
                if (i == 1) {
                    binder.title.maxLines = getInteger(R.integer.video_title_lines)
                    binder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getDimension(R.dimen.title_text_size_video))
                } else {
                    binder.title.maxLines = getInteger(R.integer.text_title_lines)
                    binder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getDimension(R.dimen.title_text_size))
                }

                binder.title.requestLayout()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        assetViewer.onSnapToView = Runnable {
            lessonHolder().onResume()
            loader().hide()
        }

        binder.backButton.setOnClickListener(InitButtonsBackListener(this))
        binder.completeButton.setOnClickListener(CompleteClickListener(this))
    }

    private fun setInitialImage(intent: Intent) {
        val imagePath = intent.getStringExtra(LessonAdapter.EXTRA_IMAGE)
        setDefaultImage(imagePath, mainImageView)
    }

    private fun setDefaultImage(imagePath: String, imageView: ImageView) {
        try {
            // Throws if blurTransformation was never set; that is caught and logged below.
            val image = ImageUtils.getBlurredImageFromCacheImageIfExist(imagePath, screenSize, screenSize, 5, blurTransformation!!)
            image.transform(downloader)

            image.target(imageView)

        } catch (e: Exception) {
            Log.e(MainActivity.TAG, e.toString())
            e.printStackTrace()
        }

    }

    private fun unSetInitialImage() {
        // The flag makes the saved constraints apply only once. It is cleared before applyTo, so a
        // failed apply is not retried.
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

    private fun setCompleteState(isCompleted: Boolean) {
        if (isCompleted) {
            binder.completeButton.setImageResource(R.drawable.done_icon)
        } else {
            binder.completeButton.setImageResource(R.drawable.empty_icon)
        }
    }

    private class HandleLocalErrorAction1(fragment: LessonFragment) : () -> Unit {
        internal var fragment: LessonFragment = fragment
        override fun invoke() {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    private class HandleLocalErrorAction2(fragment: LessonFragment) : () -> Unit {
        internal var fragment: LessonFragment = fragment
        override fun invoke() {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    private class HandleRemoteErrorAction(fragment: LessonFragment) : () -> Unit {
        internal var fragment: LessonFragment = fragment
        override fun invoke() {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    private class InitButtonsBackListener(fragment: LessonFragment) : View.OnClickListener {
        internal var fragment: LessonFragment = fragment
        override fun onClick(view: View) {
            if (fragment.activity != null) {
                fragment.activity!!.onBackPressed()
            }
        }
    }

    class HandleDataTask(
            private val fragment: LessonFragment,
            private val details: LessonDetails
    ) : Runnable {
        override fun run() {
            fragment
                    .updateTitles(fragment.pathName ?: "", details.title, fragment.lessonNumberInPath)
            fragment.binder.title.setSelected(true)
            fragment.binder.categoryTitle.setSelected(true)
            fragment.refreshDownloadButton()
        }
    }

    private class CompleteClickListener(fragment: LessonFragment) : View.OnClickListener {
        internal var fragment: LessonFragment = fragment
        override fun onClick(view: View) {
            // Acts only while the fragment is resumed, so the fragment is an active lifecycle
            // owner for the observer.
            if (fragment.isResumed)
            {
                val lessonDetails = fragment.lessonHolder().currentLesson
                val completed = fragment.completionRepository.isCompleted(lessonDetails.lessonId)

                // Toggles completion: the requested state is the opposite of the current one.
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

                            // Null emissions are skipped. Status 1001 waits for a later emission,
                            // and unknown codes are ignored.
                            if (it == null) return@Observer
                            // resource status codes: 1000 done, 1001 in progress, 1002 failed
                            when (it.status) {
                                1001 -> return@Observer
                                1000 -> onCompleted()
                                1002 -> onFailed(it.error)
                            }
                        })
            }
        }
    }

    @Suppress("DEPRECATION")
    companion object {

        /**
         * Cancels the dialog it is attached to.
         */
        val CANCEL_IMAGE_LOADING = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }

    }


    private fun showNoConnectionError() {
        this.binder.loading.setOffset(defaultImage)
        this.binder.loading.showMessage(resources.getString(R.string.no_internet_connection),
                null,
                resources.getString(R.string.close),
                { activity!!.onBackPressed() }, {
            // Retry reads the arguments again and reloads the path.
            getDataFromIntent()
        })
    }
}
