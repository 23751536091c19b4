/*
 * Names the cached image file that Reader loads from the cache directory.
 */
package com.telnezo.jp.full_screen_image

const val IMAGE_FILE_NAME = "ILL_full_screen_image.png"
