/*
 * Decodes an image, possibly downsampled, and re-encodes it as PNG until the encoded bytes fit
 * maxSize. The file and byte-array overloads choose a sample size from the input length. The
 * stream overload decodes at full size, and passes oversized output to the byte-array overload. A
 * failed decode returns null.
 */
package com.telnezo.jp.services.myTeacher.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class ImageCompressorImpl : ImageCompressor {

    private fun getBitmapOptions(realSize: Long, maxSize: Int): BitmapFactory.Options {
        // Integer division. With realSize 12,000,000 and maxSize 5,000,000, scale is 2 and
        // sampleSize is 3. An input no larger than maxSize gives sampleSize 1, which means no
        // downsampling. A maxSize of 0 throws ArithmeticException.
        val scale = realSize / maxSize
        val sampleSize = scale + 1

        return BitmapFactory.Options().apply {
            inSampleSize = sampleSize.toInt()
        }
    }

    /**
     * A null bitmap yields an empty array; the compressImage methods return null for a failed
     * decode before calling this.
     */
    private fun internalCompressImage(image: Bitmap?): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect. The byte count shrinks only
        // when the image is decoded at a smaller size.
        image?.compress(Bitmap.CompressFormat.PNG, 100 , stream)
        val out = stream.toByteArray()
        // The bitmap is recycled once it has been encoded, so callers must not use it after this
        // call.
        image?.recycle()
        return out
    }

    override fun compressImage(f: File, maxSize: Int): ByteArray? {

        try {
            val bitmapOptions = getBitmapOptions(f.length(), maxSize)
            var image = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, bitmapOptions) } ?: return null
            var internalImage = internalCompressImage(image)
            // Each pass decodes the PNG bytes again, with a sample size taken from their current
            // length, so the image keeps getting smaller. If a decode fails, the !! throws out of
            // the method.
            while (internalImage.size > maxSize) {
                internalImage = compressImage(internalImage, maxSize)!!
            }
            return internalImage
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    override fun compressImage(f: ByteArray, maxSize: Int): ByteArray? {
        try {
            val bitmapOptions = getBitmapOptions(f.size.toLong(), maxSize)
            var image = BitmapFactory.decodeByteArray(f, 0, f.size, bitmapOptions) ?: return null
            var internalImage = internalCompressImage(image)
            while (internalImage.size > maxSize) {
                internalImage = compressImage(internalImage, maxSize)!!
            }
            return internalImage
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    override fun compressImage(f: InputStream, maxSize: Int): ByteArray? {
        try {
            // This overload decodes without options, so the first pass is at full resolution.
            var image = BitmapFactory.decodeStream(f) ?: return null
            var internalImage = internalCompressImage(image)
            while (internalImage.size > maxSize) {
                internalImage = compressImage(internalImage, maxSize)!!
            }
            return internalImage
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
    }
}
