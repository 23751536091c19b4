/*
 * Launches the device camera to record a video or take a photo straight into a caller-supplied
 * file, and gives activities typed access to their InnovativeApplication.
 */
package com.telnezo.jp.utils.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.services.GenericFileProvider
import java.io.File

fun Activity.recordVideo(requestCode: Int, toFile: File) {
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    // When no installed app handles the capture intent, nothing is launched and no result ever
    // arrives for requestCode.
    if (intent.resolveActivity(packageManager) != null) {
        // getUriForFile throws IllegalArgumentException when toFile lies outside
        // GenericFileProvider's configured paths.
        val photoUri: Uri = FileProvider.getUriForFile(
            this,
            GenericFileProvider.authority,
            toFile
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, requestCode)
    }
}

fun Activity.takePicture(requestCode: Int, toFile: File) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(packageManager) != null) {
        val photoUri = FileProvider.getUriForFile(this, GenericFileProvider.authority, toFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, requestCode)
    }
}

val Activity.innovativeApplication: InnovativeApplication
    get() = application as InnovativeApplication
