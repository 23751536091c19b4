/*
 * Shows a PDF from a local file path passed in the launching intent, with a toolbar that slides
 * away as the document scrolls and a download icon that hands the file to an outside viewer. It
 * also offers a check for a JSON error body saved in place of a PDF. start builds the intent whose
 * "url" and "header" extras onCreate reads. onCreate then builds the file, wires the scroll
 * listener to animateHeader and the download icon to download, and configures and loads the
 * viewer. The file field is set in onCreate and read later by download and by the load error
 * handler.
 */
package com.telnezo.jp.presentation.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.telnezo.jp.R
import com.telnezo.jp.utils.Log
import com.obvefen.obvefen101.databinding.PdfViewLayoutBinding
import com.pdfviewer.source.FileSource
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import org.json.JSONException
import org.json.JSONObject

class PdfViewActivity : BaseActivity() {

    private lateinit var binder: PdfViewLayoutBinding
    /**
     * Set from the "url" extra in onCreate; download unwraps it with !! on newer API levels, so it
     * must be set before the toolbar can call download.
     */
    private var file: File? = null

    init {
        // Set in init so the value is already in place at construction, before super.onCreate
        // runs.
        isNeedToSetOrientationOnCreate = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = DataBindingUtil.setContentView(this, LAYOUT_ID)
        // Both extras come from start; url is used as a file system path, not a network address.
        val url = intent.getStringExtra("url")
        val header = intent.getStringExtra("header")
        logger.log("onCreate PdfViewActivity with url")

        file = File(url)
        binder.run {
            val margin = resources.getDimension(R.dimen.activity_pdf_view_margin)
            // Hides the header once the page scrolls past the top margin and shows it again on the way back
            pdfView.setOnScrollYListener { oldScrollY: Float, scrollY: Float ->
                val show = scrollY > -margin && oldScrollY <= -margin
                // The two flags test opposite crossings of -margin between the previous and
                // current positions, so at most one is true per event and nothing animates between
                // crossings; e.g. margin 16, oldScrollY -20 and scrollY -10 give show true and
                // hide false.
                val hide = scrollY <= -margin && oldScrollY > -margin
                when {
                    hide -> animateHeader(this@PdfViewActivity, true)
                    show -> animateHeader(this@PdfViewActivity, false)
                }
            }

            // The header extra is formatted into the title string; the close icon finishes the
            // activity.
            innovativeApplication.toolbarConstructor.initTwoIconsToolbar(
                    getString(R.string.activity_pdf_view_header, header),
                    fontsManager.museoSans300,
                    settingsIncluded.root,
                    R.drawable.close_white, { finish() },
                    language.topBarColor, R.drawable.download_white, { download() }
            )
            // Every configuration call must come before load, which starts rendering from page 0
            // with 10 pixels between pages.
            val configurator = pdfView.Configurator(FileSource(file))
            configurator.defaultPage(0)
            configurator.enableAnnotationRendering(true)
            configurator.spacing(VERTICAL_PAGE_MARGIN.toInt())
            // Load failures are only logged, with the file's size and path to help tell a missing
            // or empty file apart.
            configurator.onError {
                val length = file?.length()
                val pathname = file?.absolutePath
                val errorStr =
                        "Error showing PDF. \n   File size: $length, Url: $pathname"
                logger.logException(errorStr, it)
            }
            configurator.load()
        }
    }

    private fun download() {
        val target = Intent(Intent.ACTION_VIEW)

        // On API 23 and lower a file Uri is passed directly; newer versions expose the file
        // through the FileProvider authority and give the receiving app temporary read permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            target.setDataAndType(Uri.fromFile(file), "application/pdf")
            target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        } else {
            target.data =
                    FileProvider.getUriForFile(this, "com.obvefen.obvefen101.provider", file!!)
            target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        try {
            // The activity finishes only when the chooser starts; if no activity can be found it
            // stays open and shows a dialog instead.
            val intent = Intent.createChooser(target, "Complete action using")
            startActivity(intent)
            finish()
        } catch (exc: ActivityNotFoundException) {
            logger.error("Open PDF: Can't start PDF activity: ${exc.message}")
            dialogs.showCantStartPDFActivity()
        }
    }

    private fun animateHeader(context: PdfViewActivity, isHide: Boolean) {
        // Hiding moves the toolbar up by its full current height so it leaves the screen; showing
        // returns it to 0, both over 300 ms.
        val height = if (isHide) -binder.settingsIncluded.toolbar.height.toFloat() else 0F

        ViewCompat.animate(binder.settingsIncluded.toolbar).run {
            translationY(height)
            setDuration(300L)
            setInterpolator(AccelerateInterpolator())
            start()
        }
    }

    companion object {

        private const val LAYOUT_ID = R.layout.pdf_view_layout
        private const val VERTICAL_PAGE_MARGIN = 10f

        // this method check json string
        fun checkResponseInPdfFile(file: File): String? {
            Log.warn("checkResponseInPdfFile...")
            var randomFile: RandomAccessFile? = null
            try {
                try {
                    var ch: Int
                    randomFile = RandomAccessFile(file, "r")
                    // Skips leading bytes 0 to 32, which covers whitespace and control characters.
                    // End of file reads -1, which also ends the loop, so an empty file returns
                    // null.
                    do {
                        ch = randomFile.read()
                    } while (ch in 0..32)

                    if (ch != '{'.toInt())
                        return null // it is not JSON string

                    // Rewinds so the whole file, skipped bytes included, is read line by line into
                    // one string.
                    randomFile.seek(0)

                    val buf = StringBuilder()
                    do {
                        val line = randomFile.readLine()
                        buf.append(line)
                    } while (line != null)

                    val obj = JSONObject(buf.toString())
                    // Takes the first entry of the "errors" array; a missing key, a non-array
                    // value or an empty array throws JSONException, which is logged and yields
                    // null.
                    return obj.getJSONArray("errors").getString(0)
                } finally {
                    // The finally block closes the file before either catch handler runs.
                    if (randomFile != null)
                        randomFile.close()
                }
            } catch (ex: JSONException) {
                Log.error("checkResponseInPdfFile: JSON error: $ex")
            } catch (ex: IOException) {
                Log.error("checkResponseInPdfFile: I/O error: $ex")
            }

            return null
        }

        /**
         * url must name a local file, since onCreate wraps it in File.
         */
        fun start(context: Context, url: String, header: String) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("header", header)
            context.startActivity(intent)
        }
    }
}
