/*
 * Shows a dialog with a list of help questions. Tapping a question replaces the list with its
 * answer, and the answer is looked up in a second string array by the same index. The toolbar back
 * button and the dialog's own back press both go through back(), which either returns to the list
 * or closes the dialog. One answer holds a clickable span that downloads a PDF to public external
 * storage on an IO thread, checks the file and opens it in PdfViewActivity. If write-storage
 * permission is missing, the span asks for it first.
 */
package com.telnezo.jp.presentation.screens.myTeacher.help

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.core.data.networking.downloading.DownloadInterrupter
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.PdfViewActivity
import com.telnezo.jp.presentation.screens.myTeacher.MtDialogFragment
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.italic
import com.obvefen.obvefen101.databinding.MtHelplistLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder

class MyTeacherHelpListFragment : MtDialogFragment(R.layout.mt_helplist_layout) {

    private val binder: MtHelplistLayoutBinding by viewBinding(MtHelplistLayoutBinding::bind)

    private val fontsManager: FontsManagerImpl by lazy { FontsManagerImpl(requireContext()) }

    /**
     * If an answer is showing, hides it and the back arrow and shows the list again. Otherwise
     * closes the dialog. Both the toolbar arrow and HelpDialog.onBackPressed call this, so the two
     * back paths act the same.
     */
    fun back() {
        when (binder.answerLayout.isVisible) {
            true -> {
                binder.toolbar.back.visibility = View.GONE
                binder.answerLayout.visibility = View.GONE
                binder.questionsList.visibility = View.VISIBLE
            }
            false -> close()
        }
    }

    override fun initToolbar(
        title: String,
        viewToolbar: View,
        backVisible: Boolean,
        closeVisible: Boolean,
        isCenterTitle: Boolean,
        backgroundColor: Int
    ) {
        super.initToolbar(
            title,
            viewToolbar,
            backVisible,
            closeVisible,
            isCenterTitle,
            backgroundColor
        )

        // Runs after the base setup, so the title, back and close tints and the title text set
        // here are the last ones applied.
        viewToolbar.requireViewById<TextView>(R.id.title).let { titleView ->
            context?.let { context ->
                titleView.setTextColor(context.color(R.color.primary_text_color))
            }
        }
        viewToolbar.requireViewById<ImageView>(R.id.back).setColorFilter(
            requireContext().color(R.color.primary_text_color)
        )
        viewToolbar.requireViewById<ImageView>(R.id.close).setColorFilter(
            requireContext().color(R.color.primary_text_color)
        )

        title.let(viewToolbar.requireViewById<TextView>(R.id.title)::setText)
        viewToolbar.setBackgroundColor(backgroundColor)

        // Close works from either panel; it does not step back to the list first.
        binder.toolbar.close.setOnClickListener { close() }
    }

    /**
     * The same position indexes mt_questions_list and mt_answers_list, so the two arrays must stay
     * in matching order. A position beyond the answers array throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun showAnswer(position: Int) {
        binder.answerLayout.visibility = View.VISIBLE
        binder.toolbar.back.visibility = View.VISIBLE
        binder.questionsList.visibility = View.GONE

        // Setting the listener on every call replaces the one set before, so only one handler is
        // ever attached.
        binder.toolbar.back.setOnClickListener { back() }
        binder.questionText.text = requireContext().resources.getStringArray(R.array.mt_questions_list)[position]

        // Formatting is chosen by position. Answer 0 has its "PLUS" text italicised. Answers 3 and
        // 4 get a hanging indent. Answer 5 gets the PDF link. Every other answer is shown as plain
        // spannable text.
        when (position) {
            0 -> binder.answerText.text = SpannableStringBuilder(
                requireContext().resources.getStringArray(R.array.mt_answers_list)[position]
            ).italic("PLUS")
            3, 4 -> {
                // LeadingMarginSpan.Standard(0, 50) leaves the first line unindented and indents
                // each wrapped line by 50 px, with the span covering the whole answer.
                SpannableStringBuilder(requireContext().resources.getStringArray(R.array.mt_answers_list)[position]).let { builderBeforePosition ->
                    builderBeforePosition.setSpan(
                        LeadingMarginSpan.Standard(0, 50),
                        0,
                        builderBeforePosition.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binder.answerText.text = builderBeforePosition
                    // LinkMovementMethod is what lets clickable spans in the text react to taps.
                    binder.answerText.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else -> {
                val allString = SpannableStringBuilder(requireContext().resources.getStringArray(R.array.mt_answers_list)[position])
                val evaluateFiles = "Student Manual"
                // The answer text must contain "Student Manual". If it does not, indexOf returns
                // -1 and setSpan rejects the negative start. If the phrase starts at 40, for
                // example, the span covers 40 to 54.
                if (position == 5) {
                    val sendLink = resources.getString(R.string.answers_send_link_url)
                    val evaluateFilesPosition = allString.indexOf(evaluateFiles)
                    allString.setSpan(
                        UrlClickablePDFSpan(sendLink, evaluateFiles),
                        evaluateFilesPosition,
                        evaluateFilesPosition + evaluateFiles.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binder.answerText.text = allString
                binder.answerText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Returns HelpDialog so that a system back press is routed through back() instead of simply
     * dismissing the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupActualSize()
        return HelpDialog(requireActivity(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.questionText.setTypeface(fontsManager.helveticaLtBold, Typeface.BOLD)

        val adapter = ArrayAdapter<String>(requireContext(), R.layout.mt_textview, R.id.title)
        with(adapter) { addAll(resources.getStringArray(R.array.mt_questions_list).asList()) }

        // The adapter gets the question strings and a callback that passes the tapped position to
        // showAnswer.
        binder.questionsList.also {
            it.adapter = MyTeacherHelpAdapter(activity as AppCompatActivity, resources.getStringArray(
                R.array.mt_questions_list
            ).asList()) { position ->
                showAnswer(position)
            }
        }

        val title = getString(R.string.settings_help)
        // The back arrow starts hidden because the question list is the first panel shown.
        initToolbar(
            title,
            binder.toolbar.root,
            backVisible = false,
            closeVisible = true,
            backgroundColor = requireContext().color(R.color.myTeacherBackground)
        )
    }

    /**
     * An inner class so it can call the fragment's back(). While an answer is open, a back press
     * returns to the list.
     */
    inner class HelpDialog(context: Context, theme: Int) : Dialog(context, theme) {
        override fun onBackPressed() {
            back()
        }
    }

    /**
     * remoteUrl is the download source. localHeader is passed to the viewer as its "header" extra.
     */
    inner class UrlClickablePDFSpan internal constructor(
        private val remoteUrl: String,
        private val localHeader: String
    ) : ClickableSpan() {

        /**
         * Resolved from the application component on first use, which happens on a click.
         */
        private val storage: Storage by lazy { innovativeApplication.component.mainStorage }
        val innovativeApplication: InnovativeApplication
            get() = context!!.applicationContext as InnovativeApplication

        /**
         * True when WRITE_EXTERNAL_STORAGE has not been granted.
         */
        fun isNeedPermission(): Boolean {
            return ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        }

        @SuppressLint("CheckResult")
        override fun onClick(widget: View) {
            // Without the permission this tap only shows the request and downloads nothing. A
            // later tap repeats the check.
            if (isNeedPermission()) {
                requestPermission()
                return
            }

            (context as BaseActivity).dialogs.showWaitDialog(context!!.resources.getString(R.string.pdf_download_message))

            val downloadFileService = innovativeApplication.component.downloadFileService
            val interrupter = DownloadInterrupter()
            val pdfFile = File(storage.publicExternalDirectory, URLEncoder.encode(remoteUrl, "UTF-8"))

            // The download runs on the IO scheduler and the callbacks run on the main thread,
            // because they touch dialogs and start an activity. The three lambdas are onNext
            // (ignored), onError and onComplete.
            downloadFileService
                .downloadToFile(
                    remoteUrl,
                    pdfFile,
                    interrupter
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    // On error the wait dialog is hidden before the error is shown, so the two
                    // never stay on screen together.
                    Log.error("error downloading pdf: " + throwable.message)
                    (this@MyTeacherHelpListFragment.context as BaseActivity).dialogs.hideWaitDialog()
                    (this@MyTeacherHelpListFragment.context as BaseActivity).dialogs.showError(
                        resources.getString(R.string.download_pdf_error_title),
                        resources.getString(R.string.download_pdf_error_message)
                    )
                }) {
                    (this@MyTeacherHelpListFragment.context as BaseActivity).dialogs.hideWaitDialog()
                    // Completion can still carry a failure recorded in the interrupter, and that
                    // case shows the same error as onError.
                    if (interrupter.isThereError()) {
                        (this@MyTeacherHelpListFragment.context as BaseActivity).dialogs.showError(
                            resources.getString(R.string.download_pdf_error_title),
                            resources.getString(R.string.download_pdf_error_message)
                        )
                    } else {
                        // A non-empty string from checkResponseInPdfFile is shown as the error
                        // message, and return@subscribe leaves only this completion callback, so
                        // the viewer is not opened.
                        val response = PdfViewActivity.checkResponseInPdfFile(pdfFile)
                        if (StringUtils.isNotEmpty(response)) {
                            (this@MyTeacherHelpListFragment.context as BaseActivity).dialogs
                                .showError("PDF downloadLessons error", response!!)
                            return@subscribe
                        }
                        // The viewer receives the local file path taken from the file URI, not the
                        // remote URL.
                        val uri = Uri.fromFile(pdfFile)
                        val intent = Intent(this@MyTeacherHelpListFragment.context, PdfViewActivity::class.java).apply {
                            putExtra("url", uri.path)
                            putExtra("header", localHeader)
                        }
                        // If the activity cannot be started, the error is logged and a dialog is
                        // shown instead of crashing.
                        try {
                            this@MyTeacherHelpListFragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.error("Download PDF: Can't start PDF activity: " + e.message)
                            (this@MyTeacherHelpListFragment.context as BaseActivity).dialogs.showError(
                                resources.getString(R.string.cant_start_pdf_error_title),
                                resources.getString(R.string.cant_start_pdf_error_message)
                            )
                        }
                    }
                }
        }

        /**
         * The request goes to the hosting BaseActivity with this request code, so that activity
         * receives the permission result.
         */
        fun requestPermission() {
            ActivityCompat.requestPermissions(
                context!! as BaseActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
            )
        }

        /**
         * Draws the link in a fixed blue without the usual underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0070E0")
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * Request code that identifies this storage-permission request in the permission result.
         */
        private const val PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1233

        fun instance(): MyTeacherHelpListFragment = MyTeacherHelpListFragment()
    }
}
