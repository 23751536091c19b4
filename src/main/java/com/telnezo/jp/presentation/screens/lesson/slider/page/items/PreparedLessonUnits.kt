/*
 * Holds the units prepared for one lesson page; every slot starts null and stays null until
 * assigned, with single units kept apart from the lists of extra videos, audios and PDFs.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

class PreparedLessonUnits {
    var transcriptPdf : PdfUnit? = null
    var transcript : LineByLineUnit? = null
    var vocabulary : VocabularyUnit? = null
    var expansion : ExpansionUnit? = null
    var lessonNotesPdf : PdfUnit? = null
    var mainVideo : VideoUnit? = null
    var otherVideos : List<VideoUnit>? = null
    var lessonAudios : List<AudioUnit>? = null
    var otherPdfs : List<PdfUnit>? = null
    var reportProblem: ReportProblemUnit? = null
}
