/*
 * Picks which lesson storage and manager the rest of the app uses, and builds paths to a few
 * shared files. The SD-card pair is returned only while the stored preference asks for it and the
 * SD storage reports itself available. Otherwise the device pair is returned, and the preference
 * is switched off for good, so later reads skip the SD check. The word bank file and the PDFs
 * folder always sit in the device storage's language directory, whatever the preference says.
 */
package com.telnezo.jp.data.files.storage

import android.content.Context
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.utils.Logger
import java.io.File

class MainStorage(
    private val context: Context,
    override val deviceLessonsStorage: LessonsStorage,
    override val sDLessonsStorage: LessonsStorage,
    override val deviceLessonsManager: LessonsManager,
    override val sDLessonsManager: LessonsManager,
    private val preferences: Preferences,
    private val logger: Logger
) : Storage {

    companion object {

        private const val PUBLIC_EXTERNAL_PACKAGE_NAME = "ILL101"

        private const val PDFs_PACKAGE = "pdfs"
        private const val WORD_BANK_FILE_NAME = "wordbank.txt"
    }

    override val lessonsStorage: LessonsStorage
        get() {
            var storeLessonsInSDStorage = preferences.isStoreLessonsInSD()
            // If the SD card has gone missing, the preference is rewritten to false so this and
            // every later read returns the device storage. The preference stays false even if the
            // card comes back.
            if (storeLessonsInSDStorage && !sDLessonsStorage.isStorageAvailable()) {
                preferences.saveIsStoreLessonsInSD(false)
                storeLessonsInSDStorage = false
                logger.log("getLessonsStorage(): SDLessonsStorage is not available.")
            }

            return if (storeLessonsInSDStorage) sDLessonsStorage else deviceLessonsStorage
        }

    /**
     * Checks availability on sDLessonsStorage rather than the manager, so the chosen manager
     * always matches lessonsStorage's choice. It resets the preference the same way but without
     * logging.
     */
    override val lessonsManager: LessonsManager
        get() {
            var mustUseSDStorage = preferences.isStoreLessonsInSD()
            if (mustUseSDStorage && !sDLessonsStorage.isStorageAvailable()) {
                preferences.saveIsStoreLessonsInSD(false)
                mustUseSDStorage = false
            }
            return if (mustUseSDStorage) sDLessonsManager else deviceLessonsManager
        }

    /**
     * Always resolved against the device storage, never the SD storage, so the word bank stays in
     * one place when lessons move between storages.
     */
    override val wordBankFile: File
        get() {
            val deviceLanguagePackage = deviceLessonsStorage.languageDirectoryPath
            return File(deviceLanguagePackage, WORD_BANK_FILE_NAME)
        }

    /**
     * Uses the same device language directory as wordBankFile, so switching lessons to SD does not
     * move the PDFs folder.
     */
    override val pdfsPackage: File
        get() {
            val deviceLanguagePackage = deviceLessonsStorage.languageDirectoryPath
            return File(deviceLanguagePackage, PDFs_PACKAGE)
        }

    override val publicExternalPackageName: String = PUBLIC_EXTERNAL_PACKAGE_NAME
    override val publicExternalDirectory: File
        get() {
            // Throws when the platform returns no external files directory. Otherwise the result
            // is the fixed public package name under that directory, which this getter does not
            // create.
            val result = (context.getExternalFilesDir(null) ?: throw Exception("No External Files Dir")).let {
                val rootPath = it.absolutePath
                File(rootPath, publicExternalPackageName)
            }

            return result
        }
}
