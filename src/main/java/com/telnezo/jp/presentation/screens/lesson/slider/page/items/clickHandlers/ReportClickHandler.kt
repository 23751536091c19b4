/*
 * Builds a problem-report email for the current lesson and opens a mail app, or shows the address
 * in a dialog when no app can handle it. send reads the lesson number and title from
 * currentLessonHolder, adds the app's version name and code, formats them into
 * R.string.report_subject and sends a mailto intent.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.Log

class ReportClickHandler(
    private val context: Context,
    private val currentLessonHolder: CurrentLessonHolder,
    private val language: Language,
) {

    fun send(pathName: String) {
        val reportsEmailAddress =
            context.resources.getString(R.string.report_email, language.podName)
        // For pathName "Basics" and lesson 3 titled "Greetings", this gives "Basics - #3
        // Greetings".
        val reportsSubject =
            pathName + " - #" + currentLessonHolder.currentLesson.lessonNumberInPath + " " + currentLessonHolder.currentLesson.title
        var appVersionCode = "?"
        val appVersionName: String
        // If getPackageInfo throws, both version values stay "?"; a null versionName also becomes
        // "?".
        appVersionName = try {
            val appInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName: String = appInfo.versionName ?: "?"
            appVersionCode = PackageInfoCompat.getLongVersionCode(appInfo).toString()
            versionName
        } catch (e: Exception) {
            "?"
        }
        val emailSubject = context.resources.getString(
            R.string.report_subject,
            language.podName,
            reportsSubject,
            appVersionName,
            appVersionCode
        )
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme; the
            // subject goes both into the encoded query and into EXTRA_SUBJECT.
            data = Uri.parse("mailto:$reportsEmailAddress?subject=${Uri.encode(emailSubject)}")
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        }
        val intentList =
            context.packageManager.queryIntentActivities(emailIntent, 0)
        // Checking for a matching app first means startActivity is only called when something can
        // handle it; the fallback dialog shows the address so the user can write by hand.
        if (intentList.size > 0) {
            context.startActivity(emailIntent)
        } else {
            val message = context.resources.getString(
                R.string.no_email_apps_message,
                reportsEmailAddress
            )
            Log.warn("LessonUIFragment: onAudio: lessonDetailsAdapter MSG: $message")
            AlertDialog.Builder(context).apply {
                setMessage(message)
                setCancelable(true)
                setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
    }
}
