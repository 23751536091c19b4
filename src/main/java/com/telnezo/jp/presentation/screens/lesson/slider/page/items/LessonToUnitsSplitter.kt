/*
 * Turns a LessonDetails into the clickable units shown on a lesson page and collects them in one
 * PreparedLessonUnits. prepareLessonUnits builds a unit for each of the lesson's transcripts,
 * vocabulary, expansion, PDFs, videos and audios, giving each one the matching injected click
 * handler. All units from one call share a single LockoutScreenHandler built from the given
 * NavController. The play-state helpers mark a media unit as playing when its URL equals the URL
 * now playing.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import androidx.navigation.NavController
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LineByLineClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.VocabularyClickHandler

/**
 * The handlers live as long as the splitter and are passed to every unit it builds; reportSender
 * goes only to the report unit.
 */
class LessonToUnitsSplitter(
    private val reportSender: ReportClickHandler,
    private val mediaClickHandler: MediaClickHandler,
    private val lineByLineClickHandler: LineByLineClickHandler,
    private val vocabularyClickHandler: VocabularyClickHandler,
    private val pdfClickHandler: PdfClickHandler,
    private val expansionClickHandler: ExpansionClickHandler
) {

    /**
     * index is the item's position in lesson.audioFiles. The same position in originalLesson is
     * checked too, so a match in either copy marks the item as playing.
     */
    private fun isThisAudioPlaying(
        index: Int,
        lesson: LessonDetails,
        originalLesson: LessonDetails,
        nowPlaying: String
    ): Boolean {
        // When nowPlaying is empty, no item counts as playing.
        if (nowPlaying.isEmpty()) return false
        if (lesson.audioFiles.isNullOrEmpty()) return false
        return lesson.audioFiles?.get(index)
            ?.url == nowPlaying || originalLesson.audioFiles?.get(index)?.url == nowPlaying
    }

    /**
     * Same test as the audio helper, applied to videoFiles.
     */
    private fun isThisVideoPlaying(
        index: Int,
        lesson: LessonDetails,
        originalLesson: LessonDetails,
        nowPlaying: String
    ): Boolean {
        if (nowPlaying.isEmpty()) return false
        if (lesson.videoFiles.isNullOrEmpty()) return false
        return lesson.videoFiles?.get(index)
            ?.url == nowPlaying || originalLesson.videoFiles?.get(index)?.url == nowPlaying
    }

    /**
     * A section of the result is filled only when its source list in lesson is non-null; otherwise
     * that field keeps PreparedLessonUnits' default. The report unit is set in every case.
     */
    fun prepareLessonUnits(
        lesson: LessonDetails,
        originalLesson: LessonDetails,
        isDownloaded: Boolean,
        isOffline: Boolean,
        pathName: String,
        nowPlaying: String,
        hasActivePremium: Boolean,
        findNavController: NavController,
    ): PreparedLessonUnits {
        // Created once per call and shared by every unit below, so all lock screens navigate
        // through this controller.
        val lockoutScreenHandler = LockoutScreenHandler(findNavController)
        val result = PreparedLessonUnits()
        // Audio labels, compared in lower case, that are moved to the end of the audio list in
        // this order.
        val lessonAudiosPriority = listOf("lesson audio", "review", "dialogue")
        // Locked unless the user has premium and the list has at least one entry, so premium with
        // an empty list still gives a locked unit.
        lesson.transcripts?.let { transcripts ->
            result.transcript = LineByLineUnit(
                lockoutScreenHandler = lockoutScreenHandler,
                isLocked = !((hasActivePremium && transcripts.isNotEmpty())),
                lessonDetails = lesson,
                clickHandler = lineByLineClickHandler,
                isOffline = isDownloaded,
                findNavController = findNavController
            )
        }
        lesson.vocabulary?.let { vocabulary ->
            result.vocabulary = VocabularyUnit(
                lockoutScreenHandler = lockoutScreenHandler,
                locked = !(hasActivePremium && vocabulary.isNotEmpty()),
                lessonDetails = lesson,
                vocabularyClickHandler = vocabularyClickHandler,
                isOffline = isDownloaded,
                findNavController = findNavController
            )
        }
        lesson.expansion?.let { expansion ->
            result.expansion = ExpansionUnit(
                lockoutScreenHandler = lockoutScreenHandler,
                locked = !(hasActivePremium && expansion.isNotEmpty()),
                lessonDetails = lesson,
                expansionClickHandler = expansionClickHandler,
                isOffline = isDownloaded,
                findNavController = findNavController
            )
        }
        // Each PDF unit takes its lock state from its own PdfFile, not from hasActivePremium.
        lesson.lessonPdfs?.let { pdfs ->
            val otherPdfs = pdfs.map {
                PdfUnit(
                    lockoutScreenHandler = lockoutScreenHandler,
                    pdfItem = it,
                    isOffline = isDownloaded,
                    pdfClickHandler = pdfClickHandler
                )
            }.toMutableList()
            // The first "Lesson Notes" PDF becomes the notes entry, and every PDF of that type is
            // removed. For example, types [Lesson Notes, Grammar, Lesson Notes, Lesson Transcript]
            // end as one notes PDF, one transcript PDF and otherPdfs = [Grammar]. A PDF with a
            // null type is not matched here and stays in otherPdfs.
            result.lessonNotesPdf = otherPdfs.firstOrNull { it.pdfItem.type == "Lesson Notes" }?.let { lessonNotes ->
                otherPdfs.removeAll { it.pdfItem.type == "Lesson Notes" }
                lessonNotes
            }
            result.transcriptPdf = otherPdfs.firstOrNull { it.pdfItem.type == "Lesson Transcript" }?.let { transcript ->
                otherPdfs.removeAll { it.pdfItem.type == "Lesson Transcript" }
                transcript
            }
            result.otherPdfs = otherPdfs
        }
        lesson.videoFiles?.let { videos ->
            val resultVideoList = videos.mapIndexed { index, video ->
                VideoUnit(
                    lockoutScreenHandler = lockoutScreenHandler,
                    videoFile = video,
                    clickHandler = mediaClickHandler,
                    isDownloaded = isDownloaded,
                    isOffline = isOffline,
                    pathTitle = pathName
                ).apply {
                    // Set while indices still match lesson.videoFiles, before the main video is
                    // taken out.
                    isPlaying =
                        isThisVideoPlaying(index, lesson, originalLesson, nowPlaying)
                }
            }.toMutableList()
            // A main video exists only when layoutType is "Video". It is the first file in source
            // order, and the other videos are then sorted by label.
            result.mainVideo = if (lesson.layoutType == "Video") resultVideoList.firstOrNull() else null

            result.mainVideo?.let {
                resultVideoList.removeAt(0)
            }
            result.otherVideos = resultVideoList.sortedBy { it.text }
        }

        lesson.audioFiles?.let { audios ->
            val resultLessonAudios = audios.mapIndexed { index, audio ->
                AudioUnit(
                    lockoutScreenHandler = lockoutScreenHandler,
                    audioFile = audio,
                    mediaClickHandler = mediaClickHandler,
                    isDownloaded = isDownloaded,
                    isOffline = isOffline,
                    pathTitle = pathName
                ).apply {
                    // Set before sorting, so index still refers to the position in
                    // lesson.audioFiles.
                    isPlaying =
                        isThisAudioPlaying(index, lesson, originalLesson, nowPlaying)
                }

            }.sortedBy { it.text }.run {
                // A dirty way to set the order
                val priorityItems = lessonAudiosPriority.flatMap { priorityText ->
                    filter { it.text.lowercase() == priorityText }
                }
                // Each priority text keeps all its matches above, and all items with that
                // text are filtered out here. So two "Review" audios both stay in the result.
                val otherItems =
                    filterNot { lessonAudiosPriority.contains(it.text.lowercase()) }
                // Audios without a priority label come first, in label order, followed by the
                // "lesson audio", "review" and "dialogue" matches in that order. For example,
                // [Dialogue, Bonus, Review] becomes [Bonus, Review, Dialogue].
                otherItems + priorityItems
            }

            result.lessonAudios = resultLessonAudios
        }

        result.reportProblem = ReportProblemUnit(
            lockoutScreenHandler = lockoutScreenHandler,
            pathTitle = pathName,
            reportSender = reportSender,
        )
        return result
    }
}
