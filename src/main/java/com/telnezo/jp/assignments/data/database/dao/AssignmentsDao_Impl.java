/*
 * Stores and reads assignments, their questions, the links attached to questions and to assignment
 * descriptions, and the options a user has chosen, all in a Room-managed SQLite database scoped by
 * login and language columns. The constructor builds one insert, delete or update adapter per
 * entity plus a set of reusable single statements, all bound to the shared RoomDatabase. Each
 * public write runs its adapter or statement between beginTransaction, setTransactionSuccessful
 * and endTransaction, so an exception rolls that write back. Assignment reads walk their cursor
 * twice: the first pass collects ids, then fetchQuestionsWithLinks and fetchDescriptionLinks load
 * related rows with IN queries, and fetchQuestionsWithLinks in turn calls fetchQuestionLinks.
 * Composite inserts hand off to the interface's default bodies in AssignmentsDao.DefaultImpls,
 * passing this DAO as receiver.
 */
package com.telnezo.jp.assignments.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions;
import com.telnezo.jp.assignments.data.database.dao.entities.ChosenOptionEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.utils.typeConvertors.StringListTypeConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Every method works against the one RoomDatabase given to the constructor. The adapters and
 * shared statements below are created once there and reused on every call, so the SQL text of each
 * is fixed for the life of this object.
 */
public final class AssignmentsDao_Impl implements AssignmentsDao {
  /**
   * Shared database handle. Every adapter, shared statement and query in this class runs against
   * it, and its beginTransaction/endTransaction pairs are what make each public write atomic.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters, one per table written. Each pairs an INSERT OR REPLACE text with a bind
   * method whose 1-based index order must follow that text's column list exactly; adding or moving
   * a column means changing both.
   */
  private final EntityInsertionAdapter<AssignmentEntity> __insertionAdapterOfAssignmentEntity;

  private final EntityInsertionAdapter<QuestionLinkEntity> __insertionAdapterOfQuestionLinkEntity;

  private final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

  private final EntityInsertionAdapter<AssignmentDescriptionLinkEntity> __insertionAdapterOfAssignmentDescriptionLinkEntity;

  private final EntityInsertionAdapter<ChosenOptionEntity> __insertionAdapterOfChosenOptionEntity;

  /**
   * Delete adapters. Each deletes by a key made of id-like columns plus login and language, so the
   * same assignment or question stored for another user or language is left alone.
   */
  private final EntityDeletionOrUpdateAdapter<AssignmentEntity> __deletionAdapterOfAssignmentEntity;

  private final EntityDeletionOrUpdateAdapter<QuestionEntity> __deletionAdapterOfQuestionEntity;

  private final EntityDeletionOrUpdateAdapter<AssignmentDescriptionLinkEntity> __deletionAdapterOfAssignmentDescriptionLinkEntity;

  /**
   * Update adapter for questions, used only by updateQuestionAnswer to rewrite a whole stored
   * question row.
   */
  private final EntityDeletionOrUpdateAdapter<QuestionEntity> __updateAdapterOfQuestionEntity;

  /**
   * Reusable single-statement writes for clear, clearOptions, clearAnswer and updatePoints. Each
   * is acquired before binding and released in a finally block after its transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearOptions;

  private final SharedSQLiteStatement __preparedStmtOfClearAnswer;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePoints;

  /**
   * Turns a question's option list into the single text stored in the Options column and back
   * again. The question insert and update binds use it for writing, and fetchQuestionsWithLinks
   * uses it for reading.
   */
  private final StringListTypeConvertor __stringListTypeConvertor = new StringListTypeConvertor();

  /**
   * Only stores the database and builds the adapters; no SQL runs here, because each adapter or
   * statement is compiled only when it is first acquired.
   */
  public AssignmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignmentEntity = new EntityInsertionAdapter<AssignmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing row on the table's primary key or
        // a unique constraint removes that row and inserts this one. Re-inserting an assignment
        // therefore overwrites every stored column, Points included, with the entity's values. The
        // 21 placeholders match bind indexes 1 to 21 below.
        return "INSERT OR REPLACE INTO `assignments` (`AssignmentId`,`Title`,`Description`,`Status`,`Hash`,`Locked`,`HandGraded`,`Completed`,`IsRetake`,`SkippableQuestions`,`MultipleChoiceQuestionsOnly`,`CompletionDate`,`GradingDate`,`AssignedDate`,`TotalCountOfQuestions`,`Points`,`MaxPoints`,`TutorName`,`TutorImage`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final AssignmentEntity entity) {
        // The id goes in as a long. Each nullable text field binds SQL NULL when its getter
        // returns null and the string otherwise, so a null title is stored as NULL and not as
        // text.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getHash() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHash());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The query methods turn the
        // stored value back into a boolean with != 0, so any non-zero value reads as true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isHandGraded() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isCompleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isRetake() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isSkippableQuestions() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = entity.isMultipleChoiceQuestionsOnly() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        if (entity.getCompletionDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCompletionDate());
        }
        if (entity.getGradingDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGradingDate());
        }
        if (entity.getAssignedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAssignedDate());
        }
        statement.bindLong(15, entity.getCountOfQuestions());
        // Points and MaxPoints are floats widened to double for bindDouble. The reads use
        // getFloat, so the value comes back at float precision.
        statement.bindDouble(16, entity.getPoints());
        statement.bindDouble(17, entity.getMaxPoints());
        if (entity.getTutorName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTutorName());
        }
        if (entity.getTutorImage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTutorImage());
        }
        if (entity.getLogin() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLanguage());
        }
      }
    };
    // Adapter for links that belong to a single question. fetchQuestionLinks reads these rows
    // back, grouping them by question_id.
    this.__insertionAdapterOfQuestionLinkEntity = new EntityInsertionAdapter<QuestionLinkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The only numeric key written is question_id, which is also the only column
        // fetchQuestionLinks matches on when it reads the links back.
        return "INSERT OR REPLACE INTO `assignment_question_links` (`question_id`,`type`,`src`,`lesson_id`,`path_id`,`login`,`language`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final QuestionLinkEntity entity) {
        statement.bindLong(1, entity.getQuestionId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getSrc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSrc());
        }
        // Lesson and path ids are boxed and may be null. Only a present value is unboxed for
        // bindLong, so a missing id is stored as SQL NULL and no unboxing exception occurs.
        if (entity.getLessonId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLessonId());
        }
        if (entity.getPathId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPathId());
        }
        if (entity.getLogin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLanguage());
        }
      }
    };
    // Question adapter. Its column list is the same one that fetchQuestionsWithLinks selects and
    // the update adapter sets.
    this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes a question together with its assignment_id, the column fetchQuestionsWithLinks
        // uses to place questions under their assignment. As with assignments, a clashing row is
        // replaced whole, so a stored Answer is overwritten by whatever the entity carries, null
        // included.
        return "INSERT OR REPLACE INTO `assignment_questions` (`id`,`assignment_id`,`OrderNumber`,`AnswerType`,`Feedback`,`Text`,`Description`,`AudioUrl`,`Answer`,`CorrectAnswer`,`Points`,`PointsPossible`,`Options`,`ViewMode`,`isSkippableQuestions`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final QuestionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAssignmentId());
        statement.bindLong(3, entity.getOrderNum());
        if (entity.getAnswerType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswerType());
        }
        if (entity.getFeedback() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFeedback());
        }
        if (entity.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getText());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAudioUrl());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAnswer());
        }
        if (entity.getCorrectAnswer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCorrectAnswer());
        }
        statement.bindDouble(11, entity.getPoints());
        statement.bindDouble(12, entity.getPointsPossible());
        // The options list is reduced to one string by the converter. If the converter yields null
        // the column becomes NULL, and fetchQuestionsWithLinks later passes that null back to the
        // converter's from method.
        final String _tmp = __stringListTypeConvertor.to(entity.getOptions());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        if (entity.getViewMode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getViewMode());
        }
        // Per-question skip flag, stored as 1 or 0 like the assignment flags.
        final int _tmp_1 = entity.isSkippableQuestions() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        if (entity.getLogin() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLanguage());
        }
      }
    };
    // Adapter for links attached to an assignment's description. fetchDescriptionLinks reads these
    // rows back by assignment_id.
    this.__insertionAdapterOfAssignmentDescriptionLinkEntity = new EntityInsertionAdapter<AssignmentDescriptionLinkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binds in the same column order as the question link adapter, but the first column is
        // assignment_id instead of question_id.
        return "INSERT OR REPLACE INTO `assignment_description_links` (`assignment_id`,`type`,`src`,`lesson_id`,`path_id`,`login`,`language`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final AssignmentDescriptionLinkEntity entity) {
        statement.bindLong(1, entity.getAssignmentId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getSrc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSrc());
        }
        if (entity.getLessonId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLessonId());
        }
        if (entity.getPathId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPathId());
        }
        if (entity.getLogin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLanguage());
        }
      }
    };
    // Adapter for the option a user picked on one question of one assignment.
    this.__insertionAdapterOfChosenOptionEntity = new EntityInsertionAdapter<ChosenOptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows written here are read back by queryOption and queryOptions, which filter on login,
        // language and assignment, and, for queryOption, also on question.
        return "INSERT OR REPLACE INTO `assignments_chosen_options` (`assignment_id`,`question_id`,`option`,`login`,`language`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final ChosenOptionEntity entity) {
        // Both ids are bound as longs. Option, login and language may each be stored as NULL.
        statement.bindLong(1, entity.getAssignmentId());
        statement.bindLong(2, entity.getQuestionId());
        if (entity.getOption() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOption());
        }
        if (entity.getLogin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLanguage());
        }
      }
    };
    // Delete adapter for assignments, used by delete(AssignmentEntity...).
    this.__deletionAdapterOfAssignmentEntity = new EntityDeletionOrUpdateAdapter<AssignmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An assignment row is deleted only when id, login and language all match. Only the
        // assignments table is touched; the questions, links and chosen options of that assignment
        // stay in their own tables.
        return "DELETE FROM `assignments` WHERE `AssignmentId` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final AssignmentEntity entity) {
        statement.bindLong(1, entity.getId());
        // A null login or language binds NULL, and in SQL a comparison with = NULL is never true,
        // so an entity with either field null deletes nothing. The same holds for the other delete
        // adapters and for the clear statements.
        if (entity.getLogin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
      }
    };
    // Delete adapter for questions, used by delete(QuestionEntity...).
    this.__deletionAdapterOfQuestionEntity = new EntityDeletionOrUpdateAdapter<QuestionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A question is matched on id together with assignment_id, login and language, so a
        // question with the same id under another assignment is not removed.
        return "DELETE FROM `assignment_questions` WHERE `id` = ? AND `assignment_id` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final QuestionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAssignmentId());
        if (entity.getLogin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLanguage());
        }
      }
    };
    // Delete adapter for description links, used by delete(AssignmentDescriptionLinkEntity...).
    this.__deletionAdapterOfAssignmentDescriptionLinkEntity = new EntityDeletionOrUpdateAdapter<AssignmentDescriptionLinkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Description links are matched by their src text instead of a numeric id, plus
        // assignment, login and language. Every row sharing those four values is removed by one
        // entity, and a null src matches nothing.
        return "DELETE FROM `assignment_description_links` WHERE `src` = ? AND `assignment_id` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final AssignmentDescriptionLinkEntity entity) {
        if (entity.getSrc() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSrc());
        }
        statement.bindLong(2, entity.getAssignmentId());
        if (entity.getLogin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLanguage());
        }
      }
    };
    // Update adapter for whole question rows.
    this.__updateAdapterOfQuestionEntity = new EntityDeletionOrUpdateAdapter<QuestionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, not just Answer, so the stored row ends up equal to the
        // passed entity. The WHERE part uses the same key values as the SET part, so the key
        // columns keep their values. OR ABORT makes a constraint clash fail the statement and
        // throw instead of replacing rows. If no row matches, nothing is written and nothing is
        // inserted.
        return "UPDATE OR ABORT `assignment_questions` SET `id` = ?,`assignment_id` = ?,`OrderNumber` = ?,`AnswerType` = ?,`Feedback` = ?,`Text` = ?,`Description` = ?,`AudioUrl` = ?,`Answer` = ?,`CorrectAnswer` = ?,`Points` = ?,`PointsPossible` = ?,`Options` = ?,`ViewMode` = ?,`isSkippableQuestions` = ?,`login` = ?,`language` = ? WHERE `id` = ? AND `assignment_id` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final QuestionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAssignmentId());
        statement.bindLong(3, entity.getOrderNum());
        if (entity.getAnswerType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswerType());
        }
        if (entity.getFeedback() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFeedback());
        }
        if (entity.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getText());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAudioUrl());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAnswer());
        }
        if (entity.getCorrectAnswer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCorrectAnswer());
        }
        statement.bindDouble(11, entity.getPoints());
        statement.bindDouble(12, entity.getPointsPossible());
        final String _tmp = __stringListTypeConvertor.to(entity.getOptions());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        if (entity.getViewMode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getViewMode());
        }
        final int _tmp_1 = entity.isSkippableQuestions() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        if (entity.getLogin() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLanguage());
        }
        // Indexes 18 to 21 bind the WHERE clause. They repeat the values bound at 1, 2, 16 and 17,
        // which is why the row is found by the entity's own key.
        statement.bindLong(18, entity.getId());
        statement.bindLong(19, entity.getAssignmentId());
        if (entity.getLogin() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLanguage());
        }
      }
    };
    // Shared statements follow. They are bound by hand in the methods that use them, in the order
    // of the ? marks in their text.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every assignment row for one language and login. Rows in assignment_questions,
        // in both link tables and in assignments_chosen_options are not affected by this
        // statement.
        final String _query = "DELETE FROM assignments WHERE language = ? AND login = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfClearOptions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all chosen options of one assignment for one language and login. A later
        // queryOptions call with the same values then returns an empty list.
        final String _query = "DELETE FROM assignments_chosen_options WHERE language = ? AND login = ? AND assignment_id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfClearAnswer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets Answer to NULL on every question of one assignment for one language and login and
        // leaves the other columns as they were. After this, isAssignmentStarted reports 0 for
        // that assignment unless rows under another login or language still hold answers, because
        // that query does not filter on those columns.
        final String _query = "UPDATE assignment_questions SET Answer = NULL WHERE language = ? AND login = ? AND assignment_id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePoints = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only AssignmentId is in the WHERE clause, so every assignments row with that id, under
        // any login or language, gets the new points value.
        final String _query = "UPDATE assignments SET Points = ? WHERE AssignmentId = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: no type converter has to be supplied from outside, because the only
    // one used, StringListTypeConvertor, is created by this class itself.
    return Collections.emptyList();
  }

  @Override
  public void insertAssignments(final AssignmentWithQuestions assignment) {
    // The interface's default body runs with this DAO as receiver inside one transaction, so every
    // write it makes through this DAO commits together. An exception before
    // setTransactionSuccessful rolls all of them back when endTransaction runs. The inner insert
    // methods open their own transactions, and these nest inside this one.
    __db.beginTransaction();
    try {
      AssignmentsDao.DefaultImpls.insertAssignments(AssignmentsDao_Impl.this, assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAssignments(final AssignmentEntity... assignment) {
    // This is Room's check that a blocking call is not made while a coroutine-based transaction is
    // open. It runs before this method's own transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the entities in array order and returns the row id of each insert in that same
      // order; an empty array gives an empty list. setTransactionSuccessful is reached only if
      // every insert succeeded.
      final List<Long> _result = __insertionAdapterOfAssignmentEntity.insertAndReturnIdsList(assignment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAssignmentsWithQuestions(final List<AssignmentWithQuestions> assignments) {
    // No transaction is opened at this level, unlike the single-assignment overload above, which
    // wraps its call in one. How the list is grouped into writes is left to the default body.
    AssignmentsDao.DefaultImpls.insertAssignmentsWithQuestions(AssignmentsDao_Impl.this, assignments);
  }

  @Override
  public List<Long> insertQuestionLink(final List<QuestionLinkEntity> link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertAssignments: all links in the list are written in one transaction,
      // and their row ids are returned in list order.
      final List<Long> _result = __insertionAdapterOfQuestionLinkEntity.insertAndReturnIdsList(link);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertQuestion(final QuestionEntity... question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Questions are inserted in array order, and a failure on any of them rolls back the ones
      // written before it in this call.
      final List<Long> _result = __insertionAdapterOfQuestionEntity.insertAndReturnIdsList(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAssignmentLink(final AssignmentDescriptionLinkEntity... link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Description links go in under one transaction. Their returned row ids follow the order of
      // the argument array.
      final List<Long> _result = __insertionAdapterOfAssignmentDescriptionLinkEntity.insertAndReturnIdsList(link);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestionWithLinks(final QuestionWithLinks questionWithLinks) {
    // Runs the default body for one question and its links inside a single transaction, so every
    // write it makes commits or rolls back as one.
    __db.beginTransaction();
    try {
      AssignmentsDao.DefaultImpls.insertQuestionWithLinks(AssignmentsDao_Impl.this, questionWithLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestionsWithLinks(final List<QuestionWithLinks> questionWithLinks) {
    // Delegates without a transaction here, unlike insertQuestionWithLinks. Any grouping of the
    // writes for the list is left to the default body.
    AssignmentsDao.DefaultImpls.insertQuestionsWithLinks(AssignmentsDao_Impl.this, questionWithLinks);
  }

  @Override
  public long insertOption(final ChosenOptionEntity option) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity insert that returns the row id of the one chosen option written. Because of
      // OR REPLACE, a clashing option row is replaced and not added.
      final long _result = __insertionAdapterOfChosenOptionEntity.insertAndReturnId(option);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssignmentEntity... assignment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity in array order. The affected-row count it returns is not
      // used, so a caller cannot tell whether any row matched.
      __deletionAdapterOfAssignmentEntity.handleMultiple(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionEntity... question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All questions passed in are deleted in one transaction. An entity that matches no row is
      // simply skipped by the database.
      __deletionAdapterOfQuestionEntity.handleMultiple(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssignmentDescriptionLinkEntity... link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each link by src, assignment, login and language in one transaction.
      __deletionAdapterOfAssignmentDescriptionLinkEntity.handleMultiple(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite its name, this rewrites the whole stored question row from the entity, not just its
   * answer.
   */
  @Override
  public void updateQuestionAnswer(final QuestionEntity questionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update to the one entity. The count of changed rows is dropped, so an entity
      // that matches no stored row passes without error.
      __updateAdapterOfQuestionEntity.handle(questionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String language, final String login) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if the cached one is already
    // in use. The bindings are made before the transaction starts, and the release in the outer
    // finally returns the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. That number is ignored here, so
        // clearing when nothing is stored is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clearOptions(final int assignmentId, final String language, final String login) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOptions.acquire();
    int _argIndex = 1;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    _argIndex = 3;
    // The assignment id is the third placeholder, after language and login, which matches the
    // order in the statement text.
    _stmt.bindLong(_argIndex, assignmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOptions.release(_stmt);
    }
  }

  @Override
  public void clearAnswer(final int assignmentId, final String language, final String login) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAnswer.acquire();
    int _argIndex = 1;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, assignmentId);
    try {
      __db.beginTransaction();
      try {
        // Runs the UPDATE inside its own transaction. The number of questions changed is not
        // reported to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAnswer.release(_stmt);
    }
  }

  @Override
  public void updatePoints(final int assignmentId, final float points) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoints.acquire();
    int _argIndex = 1;
    // The float is widened to double and bound first, because Points = ? comes before the WHERE
    // placeholder in the statement text.
    _stmt.bindDouble(_argIndex, points);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, assignmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePoints.release(_stmt);
    }
  }

  @Override
  public int isAssignmentStarted(final int assignmentId) {
    // count(Answer) counts only non-NULL answers, so the CASE yields 1 when at least one question
    // of the assignment has an answer and 0 otherwise. For example, three questions with one
    // answer give count 1 and result 1; an empty string still counts as an answer. The filter is
    // the assignment id alone, across every login and language, and ASSIGNMENT_ID matches the
    // assignment_id column because SQLite column names ignore case.
    final String _sql = "SELECT CASE WHEN count(Answer) > 0 THEN 1 ELSE 0 END AS isAssignmentHaveAnswer FROM assignment_questions WHERE ASSIGNMENT_ID=? AND Answer IS NOT Null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assignmentId);
    __db.assertNotSuspendingTransaction();
    final RoomDatabase _db = __db;
    final Cursor _cursor = DBUtil.query(_db, _statement, false);
    try {
      // An aggregate query without GROUP BY returns one row even when nothing matches, so this
      // branch is the normal path. The 0 below covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      int _result = 0;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every assignment for one language and login, each with its questions (and their links)
   * and its description links.
   */
  @Override
  public List<AssignmentWithQuestions> query(final String language, final String login) {
    final String _sql = "SELECT * FROM assignments WHERE language = ? AND login = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    __db.assertNotSuspendingTransaction();
    // The assignment rows and their related rows are read in one transaction, like the
    // single-assignment query.
    __db.beginTransaction();
    try {
    // The parent cursor is walked twice, once for ids and once to build results. It therefore
    // stays open until the inner finally, and the statement is released only after the cursor is
    // closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "Hash");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfIsHandGraded = CursorUtil.getColumnIndexOrThrow(_cursor, "HandGraded");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Completed");
      final int _cursorIndexOfIsRetake = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRetake");
      final int _cursorIndexOfSkippableQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "SkippableQuestions");
      final int _cursorIndexOfMultipleChoiceQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "MultipleChoiceQuestionsOnly");
      final int _cursorIndexOfCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletionDate");
      final int _cursorIndexOfGradingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "GradingDate");
      final int _cursorIndexOfAssignedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignedDate");
      final int _cursorIndexOfCountOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCountOfQuestions");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfMaxPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPoints");
      final int _cursorIndexOfTutorName = CursorUtil.getColumnIndexOrThrow(_cursor, "TutorName");
      final int _cursorIndexOfTutorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "TutorImage");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Both maps are keyed by AssignmentId and give each assignment an empty list up front. The
      // fetch helpers only append to lists already in a map, so an assignment with no questions or
      // links gets an empty list, never null.
      final LongSparseArray<ArrayList<QuestionWithLinks>> _collectionQuestionLinks = new LongSparseArray<ArrayList<QuestionWithLinks>>();
      final LongSparseArray<ArrayList<AssignmentDescriptionLinkEntity>> _collectionDescriptionLinks = new LongSparseArray<ArrayList<AssignmentDescriptionLinkEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        // containsKey keeps the first list stored for an id. If the cursor held the same id twice,
        // both rows would share that one list.
        if (!_collectionQuestionLinks.containsKey(_tmpKey)) {
          _collectionQuestionLinks.put(_tmpKey, new ArrayList<QuestionWithLinks>());
        }
        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionDescriptionLinks.containsKey(_tmpKey_1)) {
          _collectionDescriptionLinks.put(_tmpKey_1, new ArrayList<AssignmentDescriptionLinkEntity>());
        }
      }
      // Rewinds to before the first row so that the second loop's moveToNext starts at row 0.
      // Without it the loop would see no rows, because the first pass ended past the last row.
      _cursor.moveToPosition(-1);
      // Related rows are loaded before any result is built, because the second pass takes the
      // already filled lists straight out of the maps.
      fetchQuestionsWithLinks(_collectionQuestionLinks);
      fetchDescriptionLinks(_collectionDescriptionLinks);
      // Sized by the row count, which is the number of assignments returned.
      final List<AssignmentWithQuestions> _result = new ArrayList<AssignmentWithQuestions>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AssignmentEntity _item;
        final int _tmpId;
        // AssignmentId is read with getInt for the entity, but with getLong for the map lookups
        // below, which matches the long keys used when the maps were filled.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        final boolean _tmpIsHandGraded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHandGraded);
        _tmpIsHandGraded = _tmp_1 != 0;
        final boolean _tmpIsCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
        _tmpIsCompleted = _tmp_2 != 0;
        final boolean _tmpIsRetake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRetake);
        _tmpIsRetake = _tmp_3 != 0;
        final boolean _tmpIsSkippableQuestions;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSkippableQuestions);
        _tmpIsSkippableQuestions = _tmp_4 != 0;
        final boolean _tmpIsMultipleChoiceQuestionsOnly;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMultipleChoiceQuestionsOnly);
        _tmpIsMultipleChoiceQuestionsOnly = _tmp_5 != 0;
        final String _tmpCompletionDate;
        if (_cursor.isNull(_cursorIndexOfCompletionDate)) {
          _tmpCompletionDate = null;
        } else {
          _tmpCompletionDate = _cursor.getString(_cursorIndexOfCompletionDate);
        }
        final String _tmpGradingDate;
        if (_cursor.isNull(_cursorIndexOfGradingDate)) {
          _tmpGradingDate = null;
        } else {
          _tmpGradingDate = _cursor.getString(_cursorIndexOfGradingDate);
        }
        final String _tmpAssignedDate;
        if (_cursor.isNull(_cursorIndexOfAssignedDate)) {
          _tmpAssignedDate = null;
        } else {
          _tmpAssignedDate = _cursor.getString(_cursorIndexOfAssignedDate);
        }
        final int _tmpCountOfQuestions;
        _tmpCountOfQuestions = _cursor.getInt(_cursorIndexOfCountOfQuestions);
        final float _tmpPoints;
        _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
        final float _tmpMaxPoints;
        _tmpMaxPoints = _cursor.getFloat(_cursorIndexOfMaxPoints);
        final String _tmpTutorName;
        if (_cursor.isNull(_cursorIndexOfTutorName)) {
          _tmpTutorName = null;
        } else {
          _tmpTutorName = _cursor.getString(_cursorIndexOfTutorName);
        }
        final String _tmpTutorImage;
        if (_cursor.isNull(_cursorIndexOfTutorImage)) {
          _tmpTutorImage = null;
        } else {
          _tmpTutorImage = _cursor.getString(_cursorIndexOfTutorImage);
        }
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
        _item = new AssignmentEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpStatus,_tmpHash,_tmpIsLocked,_tmpIsHandGraded,_tmpIsCompleted,_tmpIsRetake,_tmpIsSkippableQuestions,_tmpIsMultipleChoiceQuestionsOnly,_tmpCompletionDate,_tmpGradingDate,_tmpAssignedDate,_tmpCountOfQuestions,_tmpPoints,_tmpMaxPoints,_tmpTutorName,_tmpTutorImage,_tmpLogin,_tmpLanguage);
        // The lists taken from the maps are the same objects the fetch helpers filled. They are
        // passed on to AssignmentWithQuestions as they are.
        final ArrayList<QuestionWithLinks> _tmpQuestionsList = _collectionQuestionLinks.get(_cursor.getLong(_cursorIndexOfId));
        final ArrayList<AssignmentDescriptionLinkEntity> _tmpDescriptionLinksList = _collectionDescriptionLinks.get(_cursor.getLong(_cursorIndexOfId));
        final AssignmentWithQuestions _item_1 = new AssignmentWithQuestions(_item,_tmpQuestionsList,_tmpDescriptionLinksList);
        _result.add(_item_1);
      }
      // Marks the transaction successful only after every row was built. If anything above throws,
      // endTransaction in the outer finally ends it without that mark.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns null when the user has not chosen an option for that question.
   */
  @Override
  public ChosenOptionEntity queryOption(final int assignmentId, final int questionId,
      final String language, final String login) {
    // Looks up the chosen option for one question of one assignment. If more than one row matches,
    // the first row the cursor yields is used.
    final String _sql = "SELECT * FROM assignments_chosen_options WHERE language = ? AND login = ? AND assignment_id = ? AND question_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, assignmentId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final ChosenOptionEntity _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpAssignmentId;
        _tmpAssignmentId = _cursor.getLong(_cursorIndexOfAssignmentId);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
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
        _result = new ChosenOptionEntity(_tmpAssignmentId,_tmpQuestionId,_tmpOption,_tmpLogin,_tmpLanguage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every chosen option of an assignment for one language and login.
   */
  @Override
  public List<ChosenOptionEntity> queryOptions(final int assignmentId, final String language,
      final String login) {
    // No ORDER BY is given, so the rows come in whatever order SQLite returns them. An empty list
    // is returned when nothing matches.
    final String _sql = "SELECT * FROM assignments_chosen_options WHERE language = ? AND login = ? AND assignment_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, assignmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Sized by the cursor's row count, so the list holds exactly one entity per matching row.
      final List<ChosenOptionEntity> _result = new ArrayList<ChosenOptionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChosenOptionEntity _item;
        final long _tmpAssignmentId;
        _tmpAssignmentId = _cursor.getLong(_cursorIndexOfAssignmentId);
        final long _tmpQuestionId;
        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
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
        _item = new ChosenOptionEntity(_tmpAssignmentId,_tmpQuestionId,_tmpOption,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-assignment version of query(language, login). It uses the same two-pass walk and
   * transaction, but only the first row becomes the result.
   */
  @Override
  public AssignmentWithQuestions query(final int assignmentId, final String language,
      final String login) {
    final String _sql = "SELECT * FROM assignments WHERE language = ? AND login = ? AND AssignmentId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, assignmentId);
    __db.assertNotSuspendingTransaction();
    // Because all reads happen before this transaction ends, the assignment row and the question
    // and link rows fetched afterwards are read together.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
        final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "Hash");
        final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
        final int _cursorIndexOfIsHandGraded = CursorUtil.getColumnIndexOrThrow(_cursor, "HandGraded");
        final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Completed");
        final int _cursorIndexOfIsRetake = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRetake");
        final int _cursorIndexOfSkippableQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "SkippableQuestions");
        final int _cursorIndexOfMultipleChoiceQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "MultipleChoiceQuestionsOnly");
        final int _cursorIndexOfCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletionDate");
        final int _cursorIndexOfGradingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "GradingDate");
        final int _cursorIndexOfAssignedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignedDate");
        final int _cursorIndexOfCountOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCountOfQuestions");
        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
        final int _cursorIndexOfMaxPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPoints");
        final int _cursorIndexOfTutorName = CursorUtil.getColumnIndexOrThrow(_cursor, "TutorName");
        final int _cursorIndexOfTutorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "TutorImage");
        final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final LongSparseArray<ArrayList<QuestionWithLinks>> _collectionQuestionLinks = new LongSparseArray<ArrayList<QuestionWithLinks>>();
        final LongSparseArray<ArrayList<AssignmentDescriptionLinkEntity>> _collectionDescriptionLinks = new LongSparseArray<ArrayList<AssignmentDescriptionLinkEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionQuestionLinks.containsKey(_tmpKey)) {
            _collectionQuestionLinks.put(_tmpKey, new ArrayList<QuestionWithLinks>());
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionDescriptionLinks.containsKey(_tmpKey_1)) {
            _collectionDescriptionLinks.put(_tmpKey_1, new ArrayList<AssignmentDescriptionLinkEntity>());
          }
        }
        // Rewinds after the id pass. The build step below then uses moveToFirst, which lands on
        // row 0 either way.
        _cursor.moveToPosition(-1);
        // Related rows are fetched for every id in the cursor, even though only the first row is
        // turned into the result.
        fetchQuestionsWithLinks(_collectionQuestionLinks);
        fetchDescriptionLinks(_collectionDescriptionLinks);
        final AssignmentWithQuestions _result;
        if (_cursor.moveToFirst()) {
          final AssignmentEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpHash;
          if (_cursor.isNull(_cursorIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
          }
          final boolean _tmpIsLocked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp != 0;
          final boolean _tmpIsHandGraded;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsHandGraded);
          _tmpIsHandGraded = _tmp_1 != 0;
          final boolean _tmpIsCompleted;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
          _tmpIsCompleted = _tmp_2 != 0;
          final boolean _tmpIsRetake;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRetake);
          _tmpIsRetake = _tmp_3 != 0;
          final boolean _tmpIsSkippableQuestions;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSkippableQuestions);
          _tmpIsSkippableQuestions = _tmp_4 != 0;
          final boolean _tmpIsMultipleChoiceQuestionsOnly;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfMultipleChoiceQuestionsOnly);
          _tmpIsMultipleChoiceQuestionsOnly = _tmp_5 != 0;
          final String _tmpCompletionDate;
          if (_cursor.isNull(_cursorIndexOfCompletionDate)) {
            _tmpCompletionDate = null;
          } else {
            _tmpCompletionDate = _cursor.getString(_cursorIndexOfCompletionDate);
          }
          final String _tmpGradingDate;
          if (_cursor.isNull(_cursorIndexOfGradingDate)) {
            _tmpGradingDate = null;
          } else {
            _tmpGradingDate = _cursor.getString(_cursorIndexOfGradingDate);
          }
          final String _tmpAssignedDate;
          if (_cursor.isNull(_cursorIndexOfAssignedDate)) {
            _tmpAssignedDate = null;
          } else {
            _tmpAssignedDate = _cursor.getString(_cursorIndexOfAssignedDate);
          }
          final int _tmpCountOfQuestions;
          _tmpCountOfQuestions = _cursor.getInt(_cursorIndexOfCountOfQuestions);
          final float _tmpPoints;
          _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
          final float _tmpMaxPoints;
          _tmpMaxPoints = _cursor.getFloat(_cursorIndexOfMaxPoints);
          final String _tmpTutorName;
          if (_cursor.isNull(_cursorIndexOfTutorName)) {
            _tmpTutorName = null;
          } else {
            _tmpTutorName = _cursor.getString(_cursorIndexOfTutorName);
          }
          final String _tmpTutorImage;
          if (_cursor.isNull(_cursorIndexOfTutorImage)) {
            _tmpTutorImage = null;
          } else {
            _tmpTutorImage = _cursor.getString(_cursorIndexOfTutorImage);
          }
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
          _item = new AssignmentEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpStatus,_tmpHash,_tmpIsLocked,_tmpIsHandGraded,_tmpIsCompleted,_tmpIsRetake,_tmpIsSkippableQuestions,_tmpIsMultipleChoiceQuestionsOnly,_tmpCompletionDate,_tmpGradingDate,_tmpAssignedDate,_tmpCountOfQuestions,_tmpPoints,_tmpMaxPoints,_tmpTutorName,_tmpTutorImage,_tmpLogin,_tmpLanguage);
          final ArrayList<QuestionWithLinks> _tmpQuestionsList = _collectionQuestionLinks.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<AssignmentDescriptionLinkEntity> _tmpDescriptionLinksList = _collectionDescriptionLinks.get(_cursor.getLong(_cursorIndexOfId));
          _result = new AssignmentWithQuestions(_item,_tmpQuestionsList,_tmpDescriptionLinksList);
        } else {
          // No assignment matched the id, language and login, so null is returned. The transaction
          // is still marked successful.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends each description-link row to the list of its assignment_id in the given map. All keys
   * are read in one IN query, or in chunks when there are too many keys.
   */
  private void fetchDescriptionLinks(
      @NonNull final LongSparseArray<ArrayList<AssignmentDescriptionLinkEntity>> _map) {
    // An empty map means there are no parent rows, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Room caps bound parameters per statement at MAX_BIND_PARAMETER_CNT (999). Larger maps are
    // split into sub-maps of at most that many keys, and this method runs again on each; for
    // example, 2000 keys give calls with 999, 999 and 2 keys. With the true flag, the sub-maps
    // hold the caller's own list objects, so rows appended in the recursive calls land in the
    // original lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        AssignmentsDao_Impl.invokeFetchDescriptionLinks(AssignmentsDao_Impl.this, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The IN list gets one ? per key, so for three keys the text ends in IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `assignment_id`,`type`,`src`,`lesson_id`,`path_id`,`login`,`language` FROM `assignment_description_links` WHERE `assignment_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the statement's only parameters, so the argument count equals the key
    // count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order starting at index 1, filling the placeholders one to one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is looked up by name. If it were missing, the method would return and leave
      // the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "assignment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 6 follow the order of the SELECT list above. Changing that column list
      // means changing these numbers too.
      final int _cursorIndexOfAssignmentId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfSrc = 2;
      final int _cursorIndexOfLessonId = 3;
      final int _cursorIndexOfPathId = 4;
      final int _cursorIndexOfLogin = 5;
      final int _cursorIndexOfLanguage = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Since the IN list is built from the map's keys, each returned row finds its list. The
        // null check skips any row whose key has none.
        final ArrayList<AssignmentDescriptionLinkEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpAssignmentId;
          // Rows are matched on assignment_id alone, so description links stored under any login
          // or language are attached.
          _tmpAssignmentId = _cursor.getInt(_cursorIndexOfAssignmentId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpSrc;
          if (_cursor.isNull(_cursorIndexOfSrc)) {
            _tmpSrc = null;
          } else {
            _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
          }
          final Integer _tmpLessonId;
          if (_cursor.isNull(_cursorIndexOfLessonId)) {
            _tmpLessonId = null;
          } else {
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
          }
          final Integer _tmpPathId;
          if (_cursor.isNull(_cursorIndexOfPathId)) {
            _tmpPathId = null;
          } else {
            _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
          }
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
          final AssignmentDescriptionLinkEntity _item_1 = new AssignmentDescriptionLinkEntity(_tmpAssignmentId,_tmpType,_tmpSrc,_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works the same way as fetchDescriptionLinks, but keyed by question_id, so each link row is
   * appended to the list of its question. Apart from its own chunked recursion,
   * fetchQuestionsWithLinks is its only caller, passing the ids of the questions it has just read.
   */
  private void fetchQuestionLinks(
      @NonNull final LongSparseArray<ArrayList<QuestionLinkEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        AssignmentsDao_Impl.invokeFetchQuestionLinks(AssignmentsDao_Impl.this, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The IN list gets one placeholder per question id, and the ids are bound in map order below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `question_id`,`type`,`src`,`lesson_id`,`path_id`,`login`,`language` FROM `assignment_question_links` WHERE `question_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "question_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfQuestionId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfSrc = 2;
      final int _cursorIndexOfLessonId = 3;
      final int _cursorIndexOfPathId = 4;
      final int _cursorIndexOfLogin = 5;
      final int _cursorIndexOfLanguage = 6;
      while (_cursor.moveToNext()) {
        // Links are matched to questions only by question_id. The login and language on the link
        // rows are read but not compared.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<QuestionLinkEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpQuestionId;
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpSrc;
          if (_cursor.isNull(_cursorIndexOfSrc)) {
            _tmpSrc = null;
          } else {
            _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
          }
          final Integer _tmpLessonId;
          if (_cursor.isNull(_cursorIndexOfLessonId)) {
            _tmpLessonId = null;
          } else {
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
          }
          final Integer _tmpPathId;
          if (_cursor.isNull(_cursorIndexOfPathId)) {
            _tmpPathId = null;
          } else {
            _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
          }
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
          final QuestionLinkEntity _item_1 = new QuestionLinkEntity(_tmpQuestionId,_tmpType,_tmpSrc,_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads the questions of every assignment id in the map, attaches each question's links, and
   * appends each pair to the list of that question's assignment_id.
   */
  private void fetchQuestionsWithLinks(
      @NonNull final LongSparseArray<ArrayList<QuestionWithLinks>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks work the same way as in fetchDescriptionLinks. Each chunk's recursive call also loads
    // the links for that chunk's questions.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        AssignmentsDao_Impl.invokeFetchQuestionsWithLinks(AssignmentsDao_Impl.this, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The query has no ORDER BY, so each assignment's list follows SQLite's row order and not
    // OrderNumber, which is only carried in the entity. Questions are matched by assignment_id
    // alone, across every login and language.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`assignment_id`,`OrderNumber`,`AnswerType`,`Feedback`,`Text`,`Description`,`AudioUrl`,`Answer`,`CorrectAnswer`,`Points`,`PointsPossible`,`Options`,`ViewMode`,`isSkippableQuestions`,`login`,`language` FROM `assignment_questions` WHERE `assignment_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor, like the parent one, is walked twice: once to gather question ids and once to
    // build the questions.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // The key for the parent map is assignment_id, while column 0, id, keys the link map below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "assignment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAssignmentId = 1;
      final int _cursorIndexOfOrderNum = 2;
      final int _cursorIndexOfAnswerType = 3;
      final int _cursorIndexOfFeedback = 4;
      final int _cursorIndexOfText = 5;
      final int _cursorIndexOfDescription = 6;
      final int _cursorIndexOfAudioUrl = 7;
      final int _cursorIndexOfAnswer = 8;
      final int _cursorIndexOfCorrectAnswer = 9;
      final int _cursorIndexOfPoints = 10;
      final int _cursorIndexOfPointsPossible = 11;
      final int _cursorIndexOfOptions = 12;
      final int _cursorIndexOfViewMode = 13;
      final int _cursorIndexOfSkippableQuestions = 14;
      final int _cursorIndexOfLogin = 15;
      final int _cursorIndexOfLanguage = 16;
      // Maps each question id to its links. Every question gets an empty list first, so a question
      // without links still gets a non-null, empty list.
      final LongSparseArray<ArrayList<QuestionLinkEntity>> _collectionCollection = new LongSparseArray<ArrayList<QuestionLinkEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionCollection.containsKey(_tmpKey)) {
          _collectionCollection.put(_tmpKey, new ArrayList<QuestionLinkEntity>());
        }
      }
      // Rewinds so that the build loop starts again from the first question row after the id pass.
      _cursor.moveToPosition(-1);
      // Links must be loaded before the build loop, which takes each question's list straight from
      // this map.
      fetchQuestionLinks(_collectionCollection);
      while (_cursor.moveToNext()) {
        // Each question goes to the list of its own assignment_id. With assignments 5 and 7 in the
        // map, a question row with assignment_id 7 is appended only to the list under key 7.
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<QuestionWithLinks> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final QuestionEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpAssignmentId;
          _tmpAssignmentId = _cursor.getInt(_cursorIndexOfAssignmentId);
          final int _tmpOrderNum;
          _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
          final String _tmpAnswerType;
          if (_cursor.isNull(_cursorIndexOfAnswerType)) {
            _tmpAnswerType = null;
          } else {
            _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
          }
          final String _tmpFeedback;
          if (_cursor.isNull(_cursorIndexOfFeedback)) {
            _tmpFeedback = null;
          } else {
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpAudioUrl;
          if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
            _tmpAudioUrl = null;
          } else {
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
          }
          final String _tmpAnswer;
          if (_cursor.isNull(_cursorIndexOfAnswer)) {
            _tmpAnswer = null;
          } else {
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
          }
          final String _tmpCorrectAnswer;
          if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
            _tmpCorrectAnswer = null;
          } else {
            _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
          }
          final float _tmpPoints;
          _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
          final float _tmpPointsPossible;
          _tmpPointsPossible = _cursor.getFloat(_cursorIndexOfPointsPossible);
          final List<String> _tmpOptions;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfOptions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfOptions);
          }
          // The stored Options text, or null, is turned back into a list by the same converter
          // used for writing.
          _tmpOptions = __stringListTypeConvertor.from(_tmp);
          final String _tmpViewMode;
          if (_cursor.isNull(_cursorIndexOfViewMode)) {
            _tmpViewMode = null;
          } else {
            _tmpViewMode = _cursor.getString(_cursorIndexOfViewMode);
          }
          final boolean _tmpIsSkippableQuestions;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSkippableQuestions);
          _tmpIsSkippableQuestions = _tmp_1 != 0;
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
          _item_1 = new QuestionEntity(_tmpId,_tmpAssignmentId,_tmpOrderNum,_tmpAnswerType,_tmpFeedback,_tmpText,_tmpDescription,_tmpAudioUrl,_tmpAnswer,_tmpCorrectAnswer,_tmpPoints,_tmpPointsPossible,_tmpOptions,_tmpViewMode,_tmpIsSkippableQuestions,_tmpLogin,_tmpLanguage);
          // Questions that share an id share one links list, because the map holds one list per
          // id.
          final ArrayList<QuestionLinkEntity> _tmpLinksList = _collectionCollection.get(_cursor.getLong(_cursorIndexOfId));
          final QuestionWithLinks _item_2 = new QuestionWithLinks(_item_1,_tmpLinksList);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Static bridge that lets the chunking lambda in fetchQuestionsWithLinks run the private fetch
   * on one sub-map. It returns Kotlin's Unit to match the function type that RelationUtil takes.
   */
  private static Unit invokeFetchQuestionsWithLinks(AssignmentsDao_Impl dao,
      LongSparseArray<ArrayList<QuestionWithLinks>> map) {
    dao.fetchQuestionsWithLinks(map);
    return Unit.INSTANCE;
  }

  /**
   * Bridge for the chunking lambda in fetchQuestionLinks. It runs the private fetch on one sub-map
   * of question ids.
   */
  private static Unit invokeFetchQuestionLinks(AssignmentsDao_Impl dao,
      LongSparseArray<ArrayList<QuestionLinkEntity>> map) {
    dao.fetchQuestionLinks(map);
    return Unit.INSTANCE;
  }

  /**
   * Bridge for the chunking lambda in fetchDescriptionLinks. It runs the private fetch on one
   * sub-map of assignment ids.
   */
  private static Unit invokeFetchDescriptionLinks(AssignmentsDao_Impl dao,
      LongSparseArray<ArrayList<AssignmentDescriptionLinkEntity>> map) {
    dao.fetchDescriptionLinks(map);
    return Unit.INSTANCE;
  }
}
