/*
 * Exposes lessons managers and storages in three sets (general, device and SD card) and the public
 * external directory, package name, PDF package and word bank file.
 */
package com.telnezo.jp.domain.data.files.storage

import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import java.io.File

interface Storage {
    val lessonsManager: LessonsManager
    val lessonsStorage: LessonsStorage

    val deviceLessonsManager: LessonsManager
    val deviceLessonsStorage: LessonsStorage

    val sDLessonsManager: LessonsManager
    val sDLessonsStorage: LessonsStorage

    val publicExternalDirectory: File
    val publicExternalPackageName: String
    val pdfsPackage: File
    val wordBankFile: File
}
