/*
 * A function object that returns the SD lessons storage from the component's main storage, looked
 * up on every invocation.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage

internal object SdLessonsStorageProvider : () -> LessonsStorage {
    override fun invoke(): LessonsStorage {
        return InnovativeApplication.instance.component.mainStorage.sDLessonsStorage
    }
}
