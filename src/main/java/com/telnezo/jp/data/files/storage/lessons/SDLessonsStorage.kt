/*
 * Finds, on first use, a directory on removable external storage for lessons and caches it for
 * later reads of rootPackage. If no removable location exists, every read throws
 * NoRootPackageException.
 */
package com.telnezo.jp.data.files.storage.lessons

import android.content.Context
import android.os.Environment
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.utils.Logger
import java.io.File

class SDLessonsStorage(
	context: Context,
	language: Language,
	account: Account,
	logger: Logger
) : BaseLessonsStorage(context, language, account, logger) {

	/**
	 * Stays null until initRootIfNeed finds a removable location. It is never cleared once set, so
	 * later reads skip the lookup.
	 */
	private var root: File? = null

	override val rootPackage: File
		get() {
			initRootIfNeed()
			// The non-null assertion holds because initRootIfNeed either sets root or throws.
			return root!!
		}

	private fun initRootIfNeed() {
		logger.log("SDLessonsStorage.initRootIfNeed")
		if (root != null) return
		// Checks the primary external storage first. When it is removable, its whole directory
		// becomes the candidate root.
		if (Environment.isExternalStorageRemovable()) {
			root = Environment.getExternalStorageDirectory()
			logger.log("SDLessonsStorage.initRootIfNeed: Environment.isExternalStorageRemovable() == true. Root is ${root?.absolutePath}")
		}
		// A removable app-specific directory takes precedence when one exists
		var dest: File? = null
		for (dir in context.getExternalFilesDirs(null)!!) {
			// If external storage is on a SD card.
			if (dir != null && Environment.isExternalStorageRemovable(dir)) {
				dest = dir
				break
			}
		}
		logger.log("SDLessonsStorage.initRootIfNeed: SDK >= LOLLIPOP. Root is ${dest?.absolutePath}")
		if (dest != null) {
			root = dest
		}
		// Root is still null only when neither the primary storage nor any app-specific directory
		// is removable. Nothing is cached in that case, so the next access searches again.
		if (root == null) {
			throw generateError()
		}
	}

	private fun generateError(): Exception {
		logger.log("SDLessonsStorage cannot found root package")
		return LessonsStorage.NoRootPackageException("SDLessonsStorage cannot found root package")
	}

}
