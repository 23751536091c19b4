/*
 * Reads a lesson's details from a JSON file kept in a folder named groupId-pathways-itemId under
 * the lessons directory, then deletes that file. loadLessonDetails joins the file's lines, parses
 * them with Gson into LessonDetailsResponse and returns the nested lesson; it calls
 * deleteLessonDetails on both the parse-failure and success paths, so a file is read at most once.
 */
package com.telnezo.legacy.lessonDetails

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.s
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class Legacy_LessonDetailsLogic {

    private val lessonsStorage by lazy {
        InnovativeApplication.getInstance().component.mainStorage.lessonsStorage
    }
    /**
     * Reading lessonsStorage here forces the lazy value during construction, so the application
     * component must already exist when this class is created.
     */
    private val legacyLessonsStorage = Legacy_LessonsStorage(lessonsStorage)

    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    fun deleteLessonDetails(groupId: Int, itemId: Int) {
        val lessonFolderPath =
            legacyLessonsStorage.lessonsStorage.lessonsDirectory.toString() + File.separator + groupId + "-pathways-" + itemId
        val lessonFilePath = File(lessonFolderPath).absolutePath + s + lessonsStorage.lessonDetailsFileName
        val lessonFile = File(lessonFilePath)
        if (lessonFile.exists())
            lessonFile.delete()
    }

    fun loadLessonDetails(groupId: Int, itemId: Int): LessonDetails? {
        val filePath = File(legacyLessonsStorage.lessonsStorage.lessonsDirectory +
                File.separator + groupId + "-pathways-" + itemId + File.separator +
                legacyLessonsStorage.lessonsStorage.lessonDetailsFileName
        )

        var lessonDetailsString = ""
        if (filePath.exists()) {
            val stringBuilder = StringBuilder()
            try {
                BufferedReader(FileReader(filePath)).use { br ->
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                }
            } catch (e: IOException) {
                // A read error is only logged; whatever text was read so far is still parsed
                // below.
                Log.error("getDataFromFile: ${e.message}")
            }

            lessonDetailsString = stringBuilder.toString()
        }
        // With no file the string stays empty; Gson returns null for empty input, which ends in
        // the catch below and a null result.
        var lessonDetailsResponse: LessonDetailsResponse? = null
        try {
            lessonDetailsResponse =
                gson.fromJson(lessonDetailsString, LessonDetailsResponse::class.java)
        } catch (exception: Exception) {
            // Malformed JSON still removes the file before null is returned.
            deleteLessonDetails(groupId, itemId)
            return null
        }
        // A successful parse deletes the file too, so a second load for the same ids returns null.
        deleteLessonDetails(groupId, itemId)
        var lessonDetails: LessonDetails? = null
        try {
            // A null response, or a data or Lesson field that Gson left null despite the non-null
            // types, throws here and yields null.
            lessonDetails =
                lessonDetailsResponse!!.data.lessonDetails
        } catch (_: Exception) {
        }
        return lessonDetails
    }

    @Keep
    data class LessonDetailsResponse(
        val data: Data
    ) {
        /**
         * Expected shape is {"data": {"Lesson": {...}}}; only the Lesson object is returned.
         */
        @Keep
        data class Data(
            @SerializedName("Lesson")
            var lessonDetails: LessonDetails
        )
    }
}
