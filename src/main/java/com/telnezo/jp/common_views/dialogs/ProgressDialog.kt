/*
 * Wraps an AlertDialog whose content is a horizontal row holding an indeterminate spinner and a
 * message label, for use as a wait indicator. The init block builds the views and the dialog, so
 * both exist once the constructor returns. The setters forward to the dialog or the label, which
 * lets setMessage work before or after show.
 */
package com.telnezo.jp.common_views.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.telnezo.jp.common_views.R
import com.telnezo.jp.utils.expansions.getColorById

class ProgressDialog(context: Context) {
    /**
     * Assigned only in init. Public so callers can reach the views directly.
     */
    var progressBar: ProgressBar
    var tvText: TextView
    var dialog: AlertDialog
    fun dismiss() {
        dialog.dismiss()
    }

    fun setCancelable(isCancelable: Boolean) {
        dialog.setCancelable(isCancelable)
    }

    fun setMessage(message: String) {
        tvText.text = message
    }

    fun setTitle(title: String) {
        dialog.setTitle(title)
    }

    fun show() {
        dialog.show()
    }

    init {
        val ll = LinearLayout(context).apply {
            setOrientation(LinearLayout.HORIZONTAL)
            // setPadding takes pixels, so this spacing changes in size with screen density.
            setPadding(30, 30, 30, 30)
            setGravity(Gravity.CENTER)

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }

        progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            setPadding(0, 0, 30, 0)
            // Reuses the row's LayoutParams object, so the spinner gets WRAP_CONTENT with centered
            // gravity.
            layoutParams = ll.layoutParams
        }

        val llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        tvText = TextView(context).apply {
            // Context.getColor exists from API 23 (M). Older versions fall back to getColorById.
            val textColor: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getColor(R.color.primary_text_color)
            } else {
                context.getColorById(R.color.primary_text_color)
            }

            setTextColor(textColor)
            // A float textSize is read as sp, so the text follows the user's font scale.
            textSize = 20f
            layoutParams = llParam
        }

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context).apply {
            // Defaults to cancelable, and showWaitDialog overrides this through setCancelable.
            setCancelable(true)
            setView(ll)
        }

        dialog = builder.create()

        // The window can be null, and then this step is skipped. Otherwise the attributes are
        // copied and width and height are set to WRAP_CONTENT, so the dialog fits the row.
        dialog.window?.apply {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }
}
