/*
 * Turns an image from a file, bytes or a stream into size-limited bytes.
 */
package com.telnezo.jp.services.myTeacher.utils

import java.io.File
import java.io.InputStream

interface ImageCompressor {

    fun compressImage(f: File, maxSize: Int): ByteArray?
    fun compressImage(f: ByteArray, maxSize: Int): ByteArray?
    fun compressImage(f: InputStream, maxSize: Int): ByteArray?
}
