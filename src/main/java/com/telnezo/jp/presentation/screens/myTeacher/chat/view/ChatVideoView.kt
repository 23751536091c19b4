/*
 * Shows a video's first frame in a masked chat bubble, with a play button that opens VideoActivity
 * for the current url. setNetworkVideoHelper must be called before setUrl. setUrl shows a cached
 * first frame through Picasso right away, or else loads the frame on the io scheduler and handles
 * the result on the main thread. At most one such load runs at a time. onVisible repeats the last
 * setUrl, and onDestroy cancels a running load.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.presentation.screens.VideoActivity
import com.telnezo.jp.utils.Log
import com.obvefen.obvefen101.R
import com.squareup.picasso.Callback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class ChatVideoView : ConstraintLayout {
	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(attrs)
	}

	private val play by lazy { requireViewById<ImageView>(R.id.play) }
	private val mask by lazy { requireViewById<View>(R.id.preview_mask) }
	private val firstFrame by lazy { requireViewById<ImageView>(R.id.first_frame) }
	private val firstFrameLoadingPlaceholder by lazy { requireViewById<FrameLayout>(R.id.first_frame_loading_placeholder) }
	private val picasso by lazy { InnovativeApplication.instance.component.picasso }
	/**
	 * Accessing this lateinit before setNetworkVideoHelper throws, so setUrl and onVisible depend
	 * on that call order.
	 */
	private lateinit var videoHelper: VideoHelper
	/**
	 * Non-null only while a first-frame load runs. It blocks a second load and is cleared in
	 * doFinally or onDestroy.
	 */
	private var disposable: Disposable? = null
	private var url: String? = null
	private var isTutorMessage = false

	private fun init(attrs: AttributeSet? = null) {
		inflate(context, R.layout.view_chat_movie, this)
		val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ChatVideoView)
		// Reads index 0 of the ChatVideoView styleable. If attrs is null, as with the one-argument
		// constructor, or the attribute is missing, ic_tutor_chat_bubble is used.
		val maskId = styledAttributes.getResourceId(0, R.drawable.ic_tutor_chat_bubble)
		styledAttributes.recycle()
		mask.setBackgroundResource(maskId)
		play.setOnClickListener {
			// Clicks do nothing until setUrl has stored a url.
			url?.let { url ->
				VideoActivity.start(context, url, false)
			}
		}
	}

	fun onDestroy() {
		disposable?.let {
			it.dispose()
			disposable = null
		}
	}

	fun onVisible() {
		url?.let {
			// Does nothing before the first setUrl. Afterwards it replays the stored url and flag,
			// which reloads the frame unless one is cached or a load is running.
			setUrl(it, isTutorMessage)
		}
	}

	fun setNetworkVideoHelper(helper: VideoHelper) {
		videoHelper = helper
	}

	fun setUrl(url: String, isTutorMessage: Boolean) {
		this.url = url
		this.isTutorMessage = isTutorMessage

		// A cached frame skips the async load. If getFirstFrameFile still returns null, Picasso
		// gets a null path.
		if (videoHelper.thereIsLocalFirstFrame(url)) {
			firstFrameLoadingPlaceholder.visibility = View.VISIBLE
			(videoHelper.getFirstFrameFile(url)?.let {
				picasso.load(it)
			} ?: picasso.load(null as String?))
				.into(firstFrame, loadingPicassoCallback)
			return
		}

		// A load is already running
		if (disposable != null) return

		disposable = videoHelper.asyncLoadFirstVideoFrame(url)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				firstFrame.visibility = View.GONE
				play.visibility = View.GONE
				firstFrameLoadingPlaceholder.visibility = View.VISIBLE
			}
			.doFinally {
				// Play shows again after success or error. On error, onSuccess never runs, so the
				// placeholder stays visible.
				disposable = null
				play.visibility = View.VISIBLE
			}
			.subscribe({
				(it.second?.let {
					picasso.load(it)
				} ?: picasso.load(null as String?))
					.into(firstFrame, loadingPicassoCallback)
			}, {
				it.printStackTrace()
				Log.error("Error loading first video frame.\nUrl: $url")
			})
	}

	private val loadingPicassoCallback = object : Callback {
		override fun onSuccess() {
			firstFrameLoadingPlaceholder.visibility = View.GONE
			play.visibility = View.VISIBLE
			firstFrame.visibility = View.VISIBLE
		}

		override fun onError(e: Exception?) {
		}
	}
}
