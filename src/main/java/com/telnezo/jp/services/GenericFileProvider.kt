/*
 * Subclasses the AndroidX FileProvider and exposes a fixed authority string through its companion
 * object.
 */
package com.telnezo.jp.services

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider() {
    companion object {
        val authority: String
            get() = "com.obvefen.obvefen101.provider"
    }
}
