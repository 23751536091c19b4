/*
 * Roots lesson storage in the app's external files directory on the device. The directory is
 * resolved on first access and then cached.
 */
package com.telnezo.jp.data.files.storage.lessons

import android.content.Context
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.utils.Logger
import java.io.File

class DeviceLessonsStorage(
    context: Context,
    language: Language,
    account: Account,
    logger: Logger
) : BaseLessonsStorage(context, language, account, logger) {

    private var root: File? = null
    override val rootPackage: File
        get() {
            if (root == null) {
                // The value is cached only after it is found. While the platform returns null,
                // every access throws again, and isStorageAvailable turns that into false.
                root = context.getExternalFilesDir(null) ?: throw LessonsStorage.NoRootPackageException("DeviceLessonsStorage cannot found root package")
            }
            return root!!
        }
}
