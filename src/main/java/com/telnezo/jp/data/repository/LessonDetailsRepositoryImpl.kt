/*
 * Serves a lesson's details cache-first: get reads the local store and, when a copy exists,
 * returns it at once while a background coroutine refreshes it from the API if the device is
 * online; when no copy exists it fetches from the API and waits for the result. Every local row is
 * keyed by lesson id, path id, the account login and the language name, so the same lesson is
 * cached separately per account and language. A lesson is stored as one parent details row plus
 * six child tables, and saveInLocal and fetchFromLocal must agree on the null flags that tell a
 * missing section from an empty one.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.core.data.LocalRepository
import com.telnezo.jp.core.data.mappers.SevenToOneMapper
import com.telnezo.jp.core.data.mappers.TripleMapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsResponse
import com.telnezo.jp.utils.Log
import com.telnezo.legacy.lessonDetails.Legacy_LessonDetailsLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class LessonDetailsRepositoryImpl(
    private val internetConnectionService: InternetConnectionService,
    private val dao: LessonsDetailsDao,
    private val api: InnovativeAPI,
    private val account: Account,
    private val language: Language,
    private val toEntityMapper: TripleMapper<LessonDetails, String, String, LessonDetailsEntity>,
    private val fromEntityMapper: SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>?, List<VideoFileEntity>?, List<PdfFileEntity>?, List<TranscriptItemEntity>?, List<LessonDetailsVocabularyEntity>?, List<ExpansionItemEntity>?, LessonDetails>
) : LessonDetailsRepository, CloudRepository, LocalRepository {

    /**
     * A refresh launched here is not tied to the caller's coroutine, so it keeps running after get
     * has returned; each launch switches to Dispatchers.IO for the actual work.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Returns the cached copy when one exists, even if stale, and the refresh it may start only
     * affects later calls; without a cached copy, any failure from the remote fetch propagates to
     * the caller.
     */
    override suspend fun get(lessonId: Int, pathId: Int): LessonDetails {
        val data = fetchFromLocal(lessonId, pathId)
        if (data != null) {
            // Refresh the cached copy in the background when online
            if (internetConnectionService.isInternetAvailable()) {
                scope.launch(Dispatchers.IO) {
                    try {
                        fetchFromRemoteAndSave(lessonId, pathId)
                    } catch (e: Exception) {
                        Log.error(
                            "Error loading lessonDetails from remote: lessonId = " + lessonId +
                                ", pathId: " + pathId + ". \n Error message" + e.message
                        )
                    }
                }
            }
        } else {
            return fetchFromRemoteAndSave(lessonId, pathId)
                ?: throw CloudRepository.NoDataInResponseException()
        }
        return data
    }

    /**
     * Overwrites the local copy of this lesson for the current account and language, using the
     * same delete-then-insert path as a remote save.
     */
    override fun update(lessonDetails: LessonDetails) {
        saveInLocal(lessonDetails)
    }

    /**
     * Legacy storage is checked before the database: a lesson found there is copied into the
     * database on each such read and returned as is. Note the legacy loader takes path id before
     * lesson id.
     */
    override suspend fun fetchFromLocal(lessonId: Int, pathId: Int): LessonDetails? {
        val legacyLesson = Legacy_LessonDetailsLogic().loadLessonDetails(pathId, lessonId)
        if (legacyLesson != null) {
            saveInLocal(legacyLesson)
            return legacyLesson
        }

        // No parent row means the lesson was never cached, so the child tables are not queried and
        // null tells get to go remote.
        val lessonDetailsEntity = dao.selectLessonDetails(
            lessonId = lessonId,
            pathId = pathId,
            login = account.login,
            language = language.name
        ) ?: return null

        // Audio is wrapped in an ArrayList because the mapper's second input is typed ArrayList,
        // unlike the other lists.
        val audio = dao.selectAudioFiles(
            lessonId = lessonId,
            pathId = pathId,
            login = account.login,
            language = language.name
        ).let(::ArrayList)

        val video = dao.selectVideoFiles(
            lessonId = lessonId,
            pathId = pathId,
            login = account.login,
            language = language.name
        )

        val lessonPdfs = dao.selectPdfFiles(
            lessonId = lessonId,
            pathId = pathId,
            login = account.login,
            language = language.name
        )

        // These flags are written by saveInLocal: a lesson saved with vocabulary == null gets
        // isVocabularyNull = true, so it reads back as null instead of an empty list. Audio, video
        // and PDFs have no flag and are read back directly.
        val transcripts = if (lessonDetailsEntity.isTranscriptNull) {
            null
        } else {
            dao.selectTranscript(
                lessonId = lessonId,
                pathId = pathId,
                login = account.login,
                language = language.name
            )
        }

        val vocabulary = if (lessonDetailsEntity.isVocabularyNull) {
            null
        } else {
            dao.selectVocabulary(
                lessonId = lessonId,
                pathId = pathId,
                login = account.login,
                language = language.name
            )
        }

        val expansion = if (lessonDetailsEntity.isExpansionNull) {
            null
        } else {
            dao.selectExpansion(
                lessonId = lessonId,
                pathId = pathId,
                login = account.login,
                language = language.name
            )
        }

        return fromEntityMapper.map(
            lessonDetailsEntity,
            audio,
            video,
            lessonPdfs,
            transcripts,
            vocabulary,
            expansion
        )
    }

    /**
     * Returns the remote result only after writing it locally; if the save throws, the caller gets
     * the exception rather than the fetched data.
     */
    private suspend fun fetchFromRemoteAndSave(lessonId: Int, pathId: Int): LessonDetails {
        return fetchFromRemote(lessonId, pathId).also(::saveInLocal)
    }

    private fun saveInLocal(fromRemote: LessonDetails): Unit {
        val poko = toEntityMapper.map(
            fromRemote,
            account.login,
            language.name
        )
        // Child rows are deleted before inserting so items dropped from the new version do not
        // linger; for example, a lesson that had three PDFs and now has one ends with one PDF row,
        // not a mix of old and new.
        dao.apply {
            deleteAudioFiles(poko.lessonId, poko.pathId, poko.login, poko.language)
            deleteVideoFiles(poko.lessonId, poko.pathId, poko.login, poko.language)
            deletePdfFiles(poko.lessonId, poko.pathId, poko.login, poko.language)
            deleteTranscript(poko.lessonId, poko.pathId, poko.login, poko.language)
            deleteVocabulary(poko.lessonId, poko.pathId, poko.login, poko.language)
            deleteExpansion(poko.lessonId, poko.pathId, poko.login, poko.language)
            poko.audioFiles?.let { items ->
                insertAudioFiles(*items.toTypedArray())
            }
            poko.videoFiles?.let { items ->
                insertVideoFiles(*items.toTypedArray())
            }
            poko.lessonPdfs?.let { items ->
                insertPdfFiles(*items.toTypedArray())
            }
            poko.transcripts?.let { items ->
                insertTranscript(*items.toTypedArray())
            }
            poko.vocabulary?.let { items ->
                insertVocabulary(*items.toTypedArray())
            }
            poko.expansion?.let { items ->
                insertExpansion(*items.toTypedArray())
            }
            // The flags are set from the mapped lists just before the parent row is inserted, so
            // the stored row records which sections were absent for fetchFromLocal to honour.
            poko.isExpansionNull = poko.expansion == null
            poko.isTranscriptNull = poko.transcripts == null
            poko.isVocabularyNull = poko.vocabulary == null
            insertLessonDetails(poko)
        }
    }

    /**
     * Calls the API with path id before lesson id plus the account key, through makeRequest, which
     * also receives the connection service; the result is returned without touching the database.
     */
    override suspend fun fetchFromRemote(lessonId: Int, pathId: Int): LessonDetails {
        return makeRequest(internetConnectionService) {
            api.getLesson(pathId, lessonId, account.key)
        }
    }

}
