package com.telnezo.jp.utils.expansions

import java.io.File

/** The system's name separator, for building paths. */
val s: String = File.separator

/** Creates the file with the folders above it, keeping a file that exists. */
fun File.createFileWithPackage() {
    parentFile?.mkdirs()
    if (!exists()) createNewFile()
}

@JvmName("createFileWithPackageOf")
fun createFileWithPackage(file: File) = file.createFileWithPackage()

/** Creates the file with the folders above it, replacing a file that exists by an empty one. */
fun File.createCleanFileWithPackage() {
    if (exists()) delete()
    createFileWithPackage()
}
