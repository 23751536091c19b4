/*
 * Shows one image from a URL passed in the launching intent, full screen in a zoomable view, with
 * a progress bar until loading ends. Picasso loads the image and reports to loadingCallback, which
 * hides the bar and shows a toast on failure. onDestroy cancels the load and clears the image.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import com.telnezo.jp.R
import com.jaeger.library.StatusBarUtil
import com.jsibbold.zoomage.ZoomageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class FullScreenImageActivity : AppCompatActivity() {

    lateinit var imageView: ZoomageView
    private lateinit var progressBar: ProgressBar

    lateinit var src: String

    private val loadingCallback = object : Callback {
        override fun onSuccess() {
            progressBar.visibility = View.GONE
        }

        override fun onError(e: Exception?) {
            progressBar.visibility = View.GONE
            Toast.makeText(applicationContext, "Error while loading image", Toast.LENGTH_LONG).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_full_screen_image)

        StatusBarUtil.setTransparent(this)

        // src is a non-null String, so this assignment throws if the intent has no EXTRA_URL.
        src = intent.getStringExtra(EXTRA_URL)

        imageView = findViewById(R.id.image)
        progressBar = findViewById(R.id.progress_bar)
        Picasso.get().load(src).into(imageView, loadingCallback)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps a pending load from calling back into a destroyed activity. Clearing
        // the drawable releases the view's reference to the image.
        Picasso.get().cancelRequest(imageView)
        imageView.setImageDrawable(null)
    }

    companion object {
        /**
         * Key under which callers must put the image URL in the intent.
         */
        const val EXTRA_URL = "url"
    }

}
