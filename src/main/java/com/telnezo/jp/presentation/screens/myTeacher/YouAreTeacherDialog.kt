/*
 * Shows a blocking alert whose message comes from you_are_teacher_message. The alert offers two
 * choices: Cancel, or a button that opens the English-learning website. Either choice ends by
 * calling onClose, so the caller learns when the alert is finished.
 */
package com.telnezo.jp.presentation.screens.myTeacher

import android.app.AlertDialog
import android.content.Context
import com.telnezo.jp.R
import com.telnezo.jp.utils.expansions.openWebsite

class YouAreTeacherDialog(private val context: Context, private val onClose: () -> Unit) {

    fun show() {
        AlertDialog.Builder(context).apply {
            setTitle("Oops!")
            setMessage(R.string.you_are_teacher_message)
            // With no cancel on back press or outside tap, the buttons are the only way out, and
            // onClose always runs exactly once.
            setCancelable(false)
            setNegativeButton("Cancel") { di, _ ->
                di.dismiss()
                onClose()
            }
            setPositiveButton(R.string.website) { _, _ ->
                val link = context.resources.getString(R.string.english_learn_site)
                // Opens the site named by english_learn_site before onClose runs.
                context.openWebsite(link)
                onClose()
            }
        }.show()
    }
}
