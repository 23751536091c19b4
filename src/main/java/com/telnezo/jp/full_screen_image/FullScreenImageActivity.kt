/*
 * Shows one image full screen with pinch zoom, taken from the URL in the intent extra or, when no
 * URL is given, from Reader. When a URL is given, Picasso loads it and the progress bar stays
 * visible until the callback reports success or error; the Reader path hides the bar at once.
 * start() is the way in and packs the URL into the intent. onDestroy cancels any pending Picasso
 * load and clears the drawable.
 */
package com.telnezo.jp.full_screen_image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.telnezo.jp.R
import com.jaeger.library.StatusBarUtil
import com.jsibbold.zoomage.ZoomageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class FullScreenImageActivity : AppCompatActivity() {

    lateinit var imageView: ZoomageView
    private lateinit var progressBar: ProgressBar
    /**
     * The callback uses progressBar, which is only valid because onCreate assigns it before any
     * load starts.
     */
    private val loadingPicassoCallback = object : Callback {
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
        setContentView(R.layout.full_screen_image_activity)
        StatusBarUtil.setTransparent(this)
        imageView = findViewById<ZoomageView>(R.id.image)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        Writer(this)
        val imageUrl = intent.getStringExtra(EXTRA_URL)
        // start(context, null) puts a null extra, so it lands in the Reader branch.
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).into(imageView, loadingPicassoCallback)
        } else {
            progressBar.visibility = View.GONE
            Reader(this).readImageAndSetInto(imageView)
        }

        val btnClose = findViewById<ImageView>(R.id.btn_close)!!
        btnClose.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        fun start(context: Context, url: String?) {
            val starter = Intent(context, FullScreenImageActivity::class.java)
            starter.putExtra(EXTRA_URL, url)
            context.startActivity(starter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The load is cancelled first so a late result no longer reaches the view of a finished
        // activity.
        Picasso.get().cancelRequest(imageView)
        imageView.setImageDrawable(null)
    }
}
