/*
 * Stores and reads back the cached content of one lesson in SQLite through Room: a details row
 * plus audio, video, PDF, transcript, vocabulary and expansion rows, each selected or deleted by
 * login, language, path id and lesson id. The constructor prepares one insert adapter per table
 * and one reusable delete statement per child table. Converter fields turn maps, lists and
 * structured values into text, and dates into longs, on the way in, and parse them back on the way
 * out. No method here calls another, so a caller refreshing a lesson chooses the order of its
 * delete, insert and select calls, and each of those runs in its own transaction unless the caller
 * already holds one.
 */
package com.telnezo.jp.data.database.dao.lessonDetails;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnezo.jp.data.database.dao.lessonDetails.converters.ExpansionDefinitionConverter;
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ExpansionTermConverter;
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ListExpansionSamplesConverter;
import com.telnezo.jp.data.database.dao.lessonDetails.converters.ListVocabularySamplesConverter;
import com.telnezo.jp.data.database.dao.lessonDetails.converters.TranscriptLineConverter;
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionDefinition;
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionSample;
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionTerm;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsTranscriptLine;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsVocabularySample;
import com.telnezo.jp.utils.typeConvertors.DateTypeConvertor;
import com.telnezo.jp.utils.typeConvertors.StringListTypeConvertor;
import com.telnezo.jp.utils.typeConvertors.StringStringTypeConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements LessonsDetailsDao with blocking calls. Each method first checks that it is not
 * running inside a suspending transaction, then does all of its work on the calling thread before
 * returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonsDetailsDao_Impl implements LessonsDetailsDao {
  // Database that every adapter, statement and query runs against. It also supplies the begin,
  // mark-successful and end transaction calls that each insert and delete wraps around its work.
  private final RoomDatabase __db;

  // One insertion adapter per table. Each compiles its INSERT OR REPLACE text the first time it is
  // used and then binds entity getters to the placeholders by 1-based position.
  private final EntityInsertionAdapter<LessonDetailsEntity> __insertionAdapterOfLessonDetailsEntity;

  private final EntityInsertionAdapter<AudioFileEntity> __insertionAdapterOfAudioFileEntity;

  private final EntityInsertionAdapter<VideoFileEntity> __insertionAdapterOfVideoFileEntity;

  private final EntityInsertionAdapter<PdfFileEntity> __insertionAdapterOfPdfFileEntity;

  private final EntityInsertionAdapter<TranscriptItemEntity> __insertionAdapterOfTranscriptItemEntity;

  // Writes to the table lessons_vocabulary, named in the plural unlike the other lesson_ tables,
  // so hand-written SQL against it must use that exact name.
  private final EntityInsertionAdapter<LessonDetailsVocabularyEntity> __insertionAdapterOfLessonDetailsVocabularyEntity;

  private final EntityInsertionAdapter<ExpansionItemEntity> __insertionAdapterOfExpansionItemEntity;

  // Reusable DELETE statements, one per child table. Each call acquires the shared compiled
  // statement, binds it and releases it. If another call already holds it, acquire hands out a
  // separate statement, so concurrent calls do not overwrite each other's bindings.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudioFiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoFiles;

  private final SharedSQLiteStatement __preparedStmtOfDeletePdfFiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTranscript;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpansion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVocabulary;

  // Converter instances are created together with this object and shared by every call. The bind
  // methods use them when writing, and the select methods use them when reading. This converter
  // maps PostDate to a long and back, and only the lesson_details paths use it.
  private final DateTypeConvertor __dateTypeConvertor = new DateTypeConvertor();

  // Serializes a Map<String, String> into one text column. It is used for Images in lesson_details
  // and for Subtitles in lesson_video_files: from() writes and to() reads.
  private final StringStringTypeConvertor __stringStringTypeConvertor = new StringStringTypeConvertor();

  // Transcript lines converter: to() produces the stored text for the Lines column, and from()
  // parses it back into a list when reading.
  private final TranscriptLineConverter __transcriptLineConverter = new TranscriptLineConverter();

  // String list converter for the vocabulary OtherUrls column: to() writes and from() reads.
  private final StringListTypeConvertor __stringListTypeConvertor = new StringListTypeConvertor();

  // Vocabulary samples converter with the reverse direction: from() produces the stored text, and
  // to() parses it back into nested ArrayLists. Swapping the calls during a change would break
  // round-tripping.
  private final ListVocabularySamplesConverter __listVocabularySamplesConverter = new ListVocabularySamplesConverter();

  // Expansion term and definition converters both write with to() and read with from().
  private final ExpansionTermConverter __expansionTermConverter = new ExpansionTermConverter();

  private final ExpansionDefinitionConverter __expansionDefinitionConverter = new ExpansionDefinitionConverter();

  // Expansion samples converter, like the vocabulary samples one, writes with from() and reads
  // with to().
  private final ListExpansionSamplesConverter __listExpansionSamplesConverter = new ListExpansionSamplesConverter();

  // Builds every adapter and delete statement up front against the same database. No SQL runs
  // here, because each query string is compiled only when its adapter or statement is first
  // acquired.
  public LessonsDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonDetailsEntity = new EntityInsertionAdapter<LessonDetailsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 17 placeholders match the column list in order. The bind method below must use the
        // same 1-based indexes, so adding or reordering a column means changing both the list and
        // the bind calls.
        return "INSERT OR REPLACE INTO `lesson_details` (`LessonId`,`PathId`,`Login`,`Language`,`LessonNumberInPath`,`Title`,`Url`,`Description`,`PostDate`,`LayoutType`,`AudioSize`,`VideoSize`,`PdfsSize`,`Images`,`IS_TRANSCRIPT_NULL`,`IS_EXPANSION_NULL`,`IS_VOCABULARY_NULL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LessonDetailsEntity value) {
        // The two id columns are primitive ints, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        // Nullable strings bind SQL NULL explicitly, because bindString does not accept a null
        // value. Login and Language stored as NULL can never be found again by the equality
        // filters in the select and delete queries.
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        stmt.bindLong(5, value.getLessonNumberInPath());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // PostDate goes through the converter to a primitive long, so column 9 is always bound as
        // a number and never as NULL.
        final long _tmp = __dateTypeConvertor.fromDate(value.getPostDate());
        stmt.bindLong(9, _tmp);
        if (value.getLayoutType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLayoutType());
        }
        // The three sizes are boxed Integers. A null is stored as SQL NULL and read back as null,
        // which keeps it distinct from a real size of 0.
        if (value.getAudioSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAudioSize());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVideoSize());
        }
        if (value.getPdfsSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPdfsSize());
        }
        // The images map is serialized to text first. A null converter result binds NULL, and the
        // reader passes that null back into the converter's to().
        final String _tmp_1 = __stringStringTypeConvertor.from(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // The three flags are stored as 1 or 0. For example, isTranscriptNull() true binds 1 into
        // IS_TRANSCRIPT_NULL, and the reader turns any nonzero value back into true.
        final int _tmp_2 = value.isTranscriptNull() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.isExpansionNull() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4 = value.isVocabularyNull() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
      }
    };
    this.__insertionAdapterOfAudioFileEntity = new EntityInsertionAdapter<AudioFileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Audio rows have nine columns. Url comes before Locked here, and the bind indexes below
        // follow that order.
        return "INSERT OR REPLACE INTO `lesson_audio_files` (`LessonId`,`PathId`,`Login`,`Language`,`Type`,`Url`,`Locked`,`Duration`,`Level`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final AudioFileEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // Locked is stored as 1 or 0. Duration is a primitive int bound with no null check.
        final int _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getDuration());
        if (value.getLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLevel());
        }
      }
    };
    this.__insertionAdapterOfVideoFileEntity = new EntityInsertionAdapter<VideoFileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Video rows add ImageUrl and Subtitles to the audio layout, which shifts Locked to index
        // 9, Duration to 10 and Level to 11.
        return "INSERT OR REPLACE INTO `lesson_video_files` (`LessonId`,`PathId`,`Login`,`Language`,`Type`,`ImageUrl`,`Url`,`Subtitles`,`Locked`,`Duration`,`Level`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final VideoFileEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        // Subtitles is the only structured column in this table. It uses the same map converter as
        // lesson images, and a null converter result binds NULL at index 8.
        final String _tmp = __stringStringTypeConvertor.from(value.getSubtitles());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final int _tmp_1 = value.getLocked() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getDuration());
        if (value.getLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLevel());
        }
      }
    };
    this.__insertionAdapterOfPdfFileEntity = new EntityInsertionAdapter<PdfFileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // PDF rows place Locked before Url, unlike audio and video. Locked therefore binds at
        // index 6 and Url at index 7 in this adapter.
        return "INSERT OR REPLACE INTO `lesson_pdf_files` (`LessonId`,`PathId`,`Login`,`Language`,`Type`,`Locked`,`Url`,`Level`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final PdfFileEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The boolean becomes 1 or 0 because SQLite has no boolean type. Reads treat any nonzero
        // value as true.
        final int _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevel());
        }
      }
    };
    this.__insertionAdapterOfTranscriptItemEntity = new EntityInsertionAdapter<TranscriptItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Transcript rows keep their whole list of lines as one serialized text value in the Lines
        // column, next to a plain Heading string.
        return "INSERT OR REPLACE INTO `lesson_transcripts` (`LessonId`,`PathId`,`Login`,`Language`,`Heading`,`Lines`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final TranscriptItemEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeading());
        }
        // The list of lines is converted with to(). The matching read in selectTranscript uses
        // from() on the same column.
        final String _tmp = __transcriptLineConverter.to(value.getLines());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLessonDetailsVocabularyEntity = new EntityInsertionAdapter<LessonDetailsVocabularyEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Vocabulary rows have 16 columns. DictionaryId is a primitive int, OtherUrls and Samples
        // are serialized text, and the rest are nullable strings.
        return "INSERT OR REPLACE INTO `lessons_vocabulary` (`LessonId`,`PathId`,`Login`,`Language`,`DictionaryId`,`Term`,`Definition`,`Url`,`AlternateUrl`,`Transcription`,`Pronunciation`,`Traditional`,`OtherUrls`,`WordClass`,`Gender`,`Samples`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LessonDetailsVocabularyEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        // DictionaryId has no null branch, so it is always stored as a number.
        stmt.bindLong(5, value.getDictionaryId());
        if (value.getTerm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerm());
        }
        if (value.getDefinition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefinition());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getAlternateUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlternateUrl());
        }
        if (value.getTranscription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTranscription());
        }
        if (value.getPronunciation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPronunciation());
        }
        if (value.getTraditional() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTraditional());
        }
        // OtherUrls is written with the string list converter's to(); selectVocabulary reads it
        // back with from().
        final String _tmp = __stringListTypeConvertor.to(value.getOtherUrls());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getWordClass() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWordClass());
        }
        if (value.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGender());
        }
        // Samples is written with from() on this converter, the opposite of the transcript
        // converter. selectVocabulary uses to() to parse it back.
        final String _tmp_1 = __listVocabularySamplesConverter.from(value.getSamples());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfExpansionItemEntity = new EntityInsertionAdapter<ExpansionItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Expansion rows store Term, Definition and Samples as serialized text, each through its
        // own converter, after the four shared identifying columns.
        return "INSERT OR REPLACE INTO `lesson_expansions` (`LessonId`,`PathId`,`Login`,`Language`,`Term`,`Definition`,`Samples`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final ExpansionItemEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        // Term and Definition are both written with to(). Either converter returning null leaves
        // its column NULL.
        final String _tmp = __expansionTermConverter.to(value.getTerm());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __expansionDefinitionConverter.to(value.getDefinition());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Samples uses from() to write, mirroring the vocabulary samples converter.
        // selectExpansion parses it with to().
        final String _tmp_2 = __listExpansionSamplesConverter.from(value.getSamples());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAudioFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Login and Language are compared with =. In SQLite, NULL = NULL is not true, so binding
        // NULL for either value matches no row and the delete removes nothing.
        final String _query = "DELETE FROM lesson_audio_files WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same four-key filter as the audio delete, applied to lesson_video_files; the same NULL
        // rule applies to Login and Language.
        final String _query = "DELETE FROM lesson_video_files WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePdfFiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes PDF rows for one lesson with the same four-key filter and the same NULL
        // behaviour.
        final String _query = "DELETE FROM lesson_pdf_files WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTranscript = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes transcript rows for one lesson. Together with insertTranscript, this lets a
        // caller replace a lesson's transcript as a whole.
        final String _query = "DELETE FROM lesson_transcripts WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpansion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes expansion rows with the same filter. The SQL ends in a semicolon, which SQLite
        // accepts for a single statement.
        final String _query = "DELETE FROM lesson_expansions WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVocabulary = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets lessons_vocabulary, the plural table name used by the vocabulary insert and
        // select.
        final String _query = "DELETE FROM lessons_vocabulary WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
        return _query;
      }
    };
  }

  // Writes one details row in its own transaction. If a row already exists with a conflicting
  // primary or unique key, INSERT OR REPLACE deletes it and inserts this one, so saving the same
  // lesson twice updates it rather than failing.
  @Override
  public void insertLessonDetails(final LessonDetailsEntity details) {
    // Throws if called from a coroutine context that inherited a suspending transaction on another
    // thread. Such a blocking call could otherwise wait on a transaction it can never join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonDetailsEntity.insert(details);
      // Marks the transaction for commit only after the insert returns. If insert throws, this
      // line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every item in one transaction, so either all rows in the array are written or, if one
  // insert throws, none are. An empty array opens and commits a transaction without writing
  // anything.
  @Override
  public void insertAudioFiles(final AudioFileEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioFileEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committing when it was
      // marked successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Writes the given video rows in one transaction with replace-on-conflict. A partial failure
  // leaves no new rows behind.
  @Override
  public void insertVideoFiles(final VideoFileEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoFileEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the given PDF rows atomically. Rows that clash on a key replace the earlier ones
  // instead of raising a constraint error.
  @Override
  public void insertPdfFiles(final PdfFileEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPdfFileEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores transcript items in one transaction. Each item's line list is serialized by the adapter
  // before it is bound.
  @Override
  public void insertTranscript(final TranscriptItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranscriptItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores vocabulary items into lessons_vocabulary in a single transaction, serializing OtherUrls
  // and Samples as each row is bound.
  @Override
  public void insertVocabulary(final LessonDetailsVocabularyEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonDetailsVocabularyEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores expansion items atomically. Term, Definition and Samples are each serialized inside the
  // adapter's bind.
  @Override
  public void insertExpansion(final ExpansionItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpansionItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The parameters arrive as lessonId, pathId, login, language, but the WHERE clause reads Login,
  // Language, PathId, LessonId. Binding therefore reorders them: a call with lessonId 12 and
  // pathId 3 binds 3 at index 3 and 12 at index 4.
  @Override
  public void deleteAudioFiles(final int lessonId, final int pathId, final String login,
      final String language) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if it is already in use. It must be
    // handed back through release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioFiles.acquire();
    if (login == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, login);
    }
    if (language == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, language);
    }
    // The int ids widen to long for bindLong, so every int value binds unchanged.
    _stmt.bindLong(3, pathId);
    _stmt.bindLong(4, lessonId);
    // The outer finally releases the statement even when the delete or the commit throws, so the
    // next call can reuse it. The inner finally ends the transaction before that release happens.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and this method discards it.
        // Deleting when no row matches is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAudioFiles.release(_stmt);
    }
  }

  // Deletes all video rows for one lesson in a transaction. The binding order is the same as the
  // audio delete: login, language, pathId, lessonId.
  @Override
  public void deleteVideoFiles(final int lessonId, final int pathId, final String login,
      final String language) {
    __db.assertNotSuspendingTransaction();
    // Acquire and release must stay paired. Without the release in the outer finally, later calls
    // would keep compiling new statements instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoFiles.acquire();
    if (login == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, login);
    }
    if (language == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, language);
    }
    _stmt.bindLong(3, pathId);
    _stmt.bindLong(4, lessonId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVideoFiles.release(_stmt);
    }
  }

  // Deletes all PDF rows for the four keys. A null login or language deletes nothing because of
  // the equality comparison.
  @Override
  public void deletePdfFiles(final int lessonId, final int pathId, final String login,
      final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePdfFiles.acquire();
    if (login == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, login);
    }
    if (language == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, language);
    }
    _stmt.bindLong(3, pathId);
    _stmt.bindLong(4, lessonId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePdfFiles.release(_stmt);
    }
  }

  // Deletes every transcript row for the lesson, which is typically what a caller runs before
  // insertTranscript when it wants a full replacement.
  @Override
  public void deleteTranscript(final int lessonId, final int pathId, final String login,
      final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTranscript.acquire();
    if (login == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, login);
    }
    if (language == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, language);
    }
    _stmt.bindLong(3, pathId);
    _stmt.bindLong(4, lessonId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTranscript.release(_stmt);
    }
  }

  // Deletes all expansion rows matching the four keys inside its own transaction. The statement is
  // released afterwards whether the delete succeeds or not.
  @Override
  public void deleteExpansion(final int lessonId, final int pathId, final String login,
      final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpansion.acquire();
    if (login == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, login);
    }
    if (language == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, language);
    }
    _stmt.bindLong(3, pathId);
    _stmt.bindLong(4, lessonId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteExpansion.release(_stmt);
    }
  }

  // Deletes vocabulary rows from lessons_vocabulary for the given lesson, using the same reordered
  // binding and transaction pattern as the other deletes.
  @Override
  public void deleteVocabulary(final int lessonId, final int pathId, final String login,
      final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVocabulary.acquire();
    if (login == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, login);
    }
    if (language == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, language);
    }
    _stmt.bindLong(3, pathId);
    _stmt.bindLong(4, lessonId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVocabulary.release(_stmt);
    }
  }

  // Returns the first details row matching all four keys, or null when none match. If several rows
  // match, only the first row the cursor yields is turned into an entity.
  @Override
  @Nullable
  public LessonDetailsEntity selectLessonDetails(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lesson_details WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    // Takes a pooled query object with room for four arguments. It goes back to the pool in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    // The suspending-transaction check runs after binding but before the database is touched.
    // Binding alone does not access the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query without a transaction, since a single SELECT needs no commit. The false flag
    // asks for the cursor as it is, without a copied version.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, so the order of
      // SELECT * columns does not matter. A renamed or missing column throws here instead of
      // reading the wrong field.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfLessonNumberInPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonNumberInPath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostDate");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutType");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioSize");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoSize");
      final int _cursorIndexOfPdfsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfsSize");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
      final int _cursorIndexOfIsTranscriptNull = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TRANSCRIPT_NULL");
      final int _cursorIndexOfIsExpansionNull = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_EXPANSION_NULL");
      final int _cursorIndexOfIsVocabularyNull = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_VOCABULARY_NULL");
      final LessonDetailsEntity _result;
      // moveToFirst returns false for an empty result, and that branch leaves _result null.
      if(_cursor.moveToFirst()) {
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final int _tmpLessonNumberInPath;
        _tmpLessonNumberInPath = _cursor.getInt(_cursorIndexOfLessonNumberInPath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Date _tmpPostDate;
        final long _tmp;
        // PostDate is read as a long with no NULL check and handed to the date converter's toDate,
        // the reverse of the fromDate call used when binding.
        _tmp = _cursor.getLong(_cursorIndexOfPostDate);
        _tmpPostDate = __dateTypeConvertor.toDate(_tmp);
        final String _tmpLayoutType;
        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
          _tmpLayoutType = null;
        } else {
          _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
        }
        // Each size keeps NULL as null by checking isNull before getInt, which matches how the
        // insert binds a null Integer.
        final Integer _tmpAudioSize;
        if (_cursor.isNull(_cursorIndexOfAudioSize)) {
          _tmpAudioSize = null;
        } else {
          _tmpAudioSize = _cursor.getInt(_cursorIndexOfAudioSize);
        }
        final Integer _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getInt(_cursorIndexOfVideoSize);
        }
        final Integer _tmpPdfsSize;
        if (_cursor.isNull(_cursorIndexOfPdfsSize)) {
          _tmpPdfsSize = null;
        } else {
          _tmpPdfsSize = _cursor.getInt(_cursorIndexOfPdfsSize);
        }
        // Images is read as text, or null when the column is NULL, and that value, null included,
        // is passed to the map converter's to().
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        }
        final Map<String, String> _tmpImages;
        _tmpImages = __stringStringTypeConvertor.to(_tmp_1);
        final boolean _tmpIsTranscriptNull;
        final int _tmp_2;
        // Each flag column becomes true for any nonzero value. For example, a stored 1 gives true
        // and a stored 0 gives false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranscriptNull);
        _tmpIsTranscriptNull = _tmp_2 != 0;
        final boolean _tmpIsExpansionNull;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpansionNull);
        _tmpIsExpansionNull = _tmp_3 != 0;
        final boolean _tmpIsVocabularyNull;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsVocabularyNull);
        _tmpIsVocabularyNull = _tmp_4 != 0;
        // The constructor arguments follow the same order as the insert's column list. Changing
        // the entity's constructor means updating this call and the adapter together.
        _result = new LessonDetailsEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpLessonNumberInPath,_tmpTitle,_tmpUrl,_tmpDescription,_tmpPostDate,_tmpLayoutType,_tmpAudioSize,_tmpVideoSize,_tmpPdfsSize,_tmpImages,_tmpIsTranscriptNull,_tmpIsExpansionNull,_tmpIsVocabularyNull);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen in finally, so an exception from a
      // getter or converter still frees them before it propagates.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every matching audio row in cursor order. The result is an empty list when nothing
  // matches and is never null.
  @Override
  @NonNull
  public List<AudioFileEntity> selectAudioFiles(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lesson_audio_files WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      // The list is pre-sized to the cursor's row count, so adding rows in the loop does not need
      // to grow the array.
      final List<AudioFileEntity> _result = new ArrayList<AudioFileEntity>(_cursor.getCount());
      // A fresh cursor is positioned before the first row, so moveToNext visits each row once,
      // starting with the first.
      while (_cursor.moveToNext()) {
        final AudioFileEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpLocked;
        final int _tmp;
        // Locked is rebuilt from its stored 1 or 0, with any nonzero value meaning true.
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item = new AudioFileEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpType,_tmpUrl,_tmpLocked,_tmpDuration,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching video rows as a new list, empty when nothing matches. Subtitles comes
  // back through the map converter.
  @Override
  @NonNull
  public List<VideoFileEntity> selectVideoFiles(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lesson_video_files WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "Subtitles");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final List<VideoFileEntity> _result = new ArrayList<VideoFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoFileEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // Subtitles is read as text or null and parsed with to(). What a null input gives back
        // depends on the converter.
        final Map<String, String> _tmpSubtitles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubtitles);
        }
        _tmpSubtitles = __stringStringTypeConvertor.to(_tmp);
        final boolean _tmpLocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_1 != 0;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item = new VideoFileEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpType,_tmpImageUrl,_tmpUrl,_tmpSubtitles,_tmpLocked,_tmpDuration,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching PDF rows in cursor order as a list that is never null.
  @Override
  @NonNull
  public List<PdfFileEntity> selectPdfFiles(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lesson_pdf_files WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final List<PdfFileEntity> _result = new ArrayList<PdfFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PdfFileEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // Locked is read before Url here, following this table's layout, although lookups by name
        // make the read order independent of the column order.
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item = new PdfFileEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpType,_tmpLocked,_tmpUrl,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching transcript items, each with its Lines text parsed back into a list of
  // transcript lines.
  @Override
  @NonNull
  public List<TranscriptItemEntity> selectTranscript(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lesson_transcripts WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "Heading");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "Lines");
      final List<TranscriptItemEntity> _result = new ArrayList<TranscriptItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranscriptItemEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        // Lines is parsed with the transcript converter's from(), which mirrors the to() used by
        // the insert adapter.
        final List<LessonDetailsTranscriptLine> _tmpLines;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLines)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLines);
        }
        _tmpLines = __transcriptLineConverter.from(_tmp);
        _item = new TranscriptItemEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpHeading,_tmpLines);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching expansion items. Term, Definition and Samples are each rebuilt from their
  // stored text by their own converters.
  @Override
  @NonNull
  public List<ExpansionItemEntity> selectExpansion(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lesson_expansions WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "Term");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Definition");
      final int _cursorIndexOfSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "Samples");
      final List<ExpansionItemEntity> _result = new ArrayList<ExpansionItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpansionItemEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // Term and Definition are parsed with from(), the inverse of the to() calls in the
        // expansion adapter.
        final ExpansionTerm _tmpTerm;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTerm);
        }
        _tmpTerm = __expansionTermConverter.from(_tmp);
        final ExpansionDefinition _tmpDefinition;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDefinition);
        }
        _tmpDefinition = __expansionDefinitionConverter.from(_tmp_1);
        // Samples is parsed with to(), because this converter writes with from(). The read and
        // write pair is reversed compared with Term and Definition.
        final List<ExpansionSample> _tmpSamples;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSamples)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSamples);
        }
        _tmpSamples = __listExpansionSamplesConverter.to(_tmp_2);
        _item = new ExpansionItemEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpTerm,_tmpDefinition,_tmpSamples);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching vocabulary rows from lessons_vocabulary, with OtherUrls and Samples
  // rebuilt from their serialized text.
  @Override
  @NonNull
  public List<LessonDetailsVocabularyEntity> selectVocabulary(final int lessonId, final int pathId,
      final String login, final String language) {
    final String _sql = "SELECT * FROM lessons_vocabulary WHERE Login = ? AND Language = ? AND PathId = ? AND LessonId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (login == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, login);
    }
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    _statement.bindLong(3, pathId);
    _statement.bindLong(4, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
      final int _cursorIndexOfDictionaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "DictionaryId");
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "Term");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "Definition");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfAlternateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AlternateUrl");
      final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "Transcription");
      final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "Pronunciation");
      final int _cursorIndexOfTraditional = CursorUtil.getColumnIndexOrThrow(_cursor, "Traditional");
      final int _cursorIndexOfOtherUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "OtherUrls");
      final int _cursorIndexOfWordClass = CursorUtil.getColumnIndexOrThrow(_cursor, "WordClass");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "Samples");
      final List<LessonDetailsVocabularyEntity> _result = new ArrayList<LessonDetailsVocabularyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonDetailsVocabularyEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // DictionaryId is read with getInt and no NULL check, matching the insert, which always
        // binds it as a number.
        final int _tmpDictionaryId;
        _tmpDictionaryId = _cursor.getInt(_cursorIndexOfDictionaryId);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        final String _tmpDefinition;
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmpDefinition = null;
        } else {
          _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpAlternateUrl;
        if (_cursor.isNull(_cursorIndexOfAlternateUrl)) {
          _tmpAlternateUrl = null;
        } else {
          _tmpAlternateUrl = _cursor.getString(_cursorIndexOfAlternateUrl);
        }
        final String _tmpTranscription;
        if (_cursor.isNull(_cursorIndexOfTranscription)) {
          _tmpTranscription = null;
        } else {
          _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
        }
        final String _tmpPronunciation;
        if (_cursor.isNull(_cursorIndexOfPronunciation)) {
          _tmpPronunciation = null;
        } else {
          _tmpPronunciation = _cursor.getString(_cursorIndexOfPronunciation);
        }
        final String _tmpTraditional;
        if (_cursor.isNull(_cursorIndexOfTraditional)) {
          _tmpTraditional = null;
        } else {
          _tmpTraditional = _cursor.getString(_cursorIndexOfTraditional);
        }
        // OtherUrls is parsed with the string list converter's from(), the inverse of the to()
        // used when binding.
        final List<String> _tmpOtherUrls;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOtherUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOtherUrls);
        }
        _tmpOtherUrls = __stringListTypeConvertor.from(_tmp);
        final String _tmpWordClass;
        if (_cursor.isNull(_cursorIndexOfWordClass)) {
          _tmpWordClass = null;
        } else {
          _tmpWordClass = _cursor.getString(_cursorIndexOfWordClass);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // Samples is parsed with to() into nested ArrayLists, matching the from() used on insert.
        // The entity's constructor takes this concrete ArrayList type.
        final ArrayList<ArrayList<LessonDetailsVocabularySample>> _tmpSamples;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSamples)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSamples);
        }
        _tmpSamples = __listVocabularySamplesConverter.to(_tmp_1);
        _item = new LessonDetailsVocabularyEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpDictionaryId,_tmpTerm,_tmpDefinition,_tmpUrl,_tmpAlternateUrl,_tmpTranscription,_tmpPronunciation,_tmpTraditional,_tmpOtherUrls,_tmpWordClass,_tmpGender,_tmpSamples);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists type converters that must be supplied to the database from outside. It is empty because
  // every converter this class uses is created in its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
