/*
 * Stores and loads Emotion records in the `Emotion` SQLite table through Room's adapter classes.
 * The constructor builds three reusable statement holders on the shared database: an
 * insert-or-replace adapter, an update-by-id adapter and a delete-all statement. Each write method
 * runs its adapter call inside a transaction that is marked successful only if the call returns,
 * so a thrown error rolls the whole call back. The two read methods run a SELECT, find each column
 * by name once, then turn cursor rows into Emotion objects, keeping SQL NULL as Java null.
 */
package com.valvirel.dblib.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmotionDao_Impl implements EmotionDao {
  // Database handle shared by all three adapters and both queries; every public method checks it
  // with assertNotSuspendingTransaction before touching the database.
  private final RoomDatabase __db;

  // Insert adapter; because its SQL is INSERT OR REPLACE, inserting an Emotion whose id already
  // exists replaces that row instead of failing on the conflict.
  private final EntityInsertionAdapter<Emotion> __insertionAdapterOfEmotion;

  // Update adapter; its statement takes 17 parameters, the 16 column values followed by the id
  // used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Emotion> __updateAdapterOfEmotion;

  // Delete-all statement, acquired and released on each deleteAll call rather than built anew
  // every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmotion = new EntityInsertionAdapter<Emotion>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind below: 1 is id, 14 is
        // fatigueDegree, 15 detectTime and 16 sjh; a column added or moved here needs a bind at
        // the matching index.
        return "INSERT OR REPLACE INTO `Emotion` (`id`,`anger`,`fear`,`hate`,`sad`,`happy`,`surprised`,`calm`,`heartRate`,`diastolicPressure`,`breathing`,`systolicPressure`,`hrv`,`fatigueDegree`,`detectTime`,`sjh`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emotion value) {
        // Every field is a boxed value that may be null, so each one is tested and bound as SQL
        // NULL; unboxing a null straight into bindLong would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAnger() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAnger());
        }
        if (value.getFear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFear());
        }
        if (value.getHate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHate());
        }
        if (value.getSad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSad());
        }
        if (value.getHappy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHappy());
        }
        if (value.getSurprised() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSurprised());
        }
        if (value.getCalm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCalm());
        }
        if (value.getHeartRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getHeartRate());
        }
        if (value.getDiastolicPressure() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiastolicPressure());
        }
        if (value.getBreathing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBreathing());
        }
        if (value.getSystolicPressure() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSystolicPressure());
        }
        if (value.getHrv() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHrv());
        }
        if (value.getFatigueDegree() == null) {
          stmt.bindNull(14);
        } else {
          // fatigueDegree is the only REAL value and is bound as a double, while the read methods
          // fetch it back with getFloat.
          stmt.bindDouble(14, value.getFatigueDegree());
        }
        if (value.getDetectTime() == null) {
          stmt.bindNull(15);
        } else {
          // The two text fields, detectTime and sjh, are bound as strings; all other non-null
          // fields go in as integers.
          stmt.bindString(15, value.getDetectTime());
        }
        if (value.getSjh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSjh());
        }
      }
    };
    // With UPDATE OR ABORT a constraint violation aborts the statement and throws; in update() the
    // exception skips setTransactionSuccessful, so every change in that call is rolled back.
    this.__updateAdapterOfEmotion = new EntityDeletionOrUpdateAdapter<Emotion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Emotion` SET `id` = ?,`anger` = ?,`fear` = ?,`hate` = ?,`sad` = ?,`happy` = ?,`surprised` = ?,`calm` = ?,`heartRate` = ?,`diastolicPressure` = ?,`breathing` = ?,`systolicPressure` = ?,`hrv` = ?,`fatigueDegree` = ?,`detectTime` = ?,`sjh` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emotion value) {
        // Indices 1 to 16 bind the new column values in the same order as the insert adapter, so
        // the two bind methods must be kept in step.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAnger() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAnger());
        }
        if (value.getFear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFear());
        }
        if (value.getHate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHate());
        }
        if (value.getSad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSad());
        }
        if (value.getHappy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHappy());
        }
        if (value.getSurprised() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSurprised());
        }
        if (value.getCalm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCalm());
        }
        if (value.getHeartRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getHeartRate());
        }
        if (value.getDiastolicPressure() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiastolicPressure());
        }
        if (value.getBreathing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBreathing());
        }
        if (value.getSystolicPressure() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSystolicPressure());
        }
        if (value.getHrv() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHrv());
        }
        if (value.getFatigueDegree() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getFatigueDegree());
        }
        if (value.getDetectTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDetectTime());
        }
        if (value.getSjh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSjh());
        }
        // Parameter 17 is the WHERE id; if the id is null, `id = NULL` matches no row, so that
        // entity changes nothing and counts 0 toward update's total.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still targets `Emotion`, since SQLite table names are not
        // case-sensitive.
        final String _query = "delete from emotion";
        return _query;
      }
    };
  }

  // Inserts the whole batch in one transaction and returns the row ids in input order; if any
  // element fails, the rows inserted before it are rolled back too.
  @Override
  public long[] insert(final Emotion... emotions) {
    // Room's check that this blocking call is not made inside a suspending transaction; it comes
    // before beginTransaction so nothing is opened when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfEmotion.insertAndReturnIdsArray(emotions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally commits only if setTransactionSuccessful was reached;
      // otherwise the inserts are undone and the exception keeps going up.
      __db.endTransaction();
    }
  }

  // List form of the batch insert: same single-transaction rule, and the ids come back as a List
  // in the order of the given Emotion elements.
  @Override
  public List<Long> insert(final List<Emotion> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEmotion.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one Emotion in its own transaction and returns its row id, including when the insert
  // replaced an existing row with the same id.
  @Override
  public long insert(final Emotion emotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEmotion.insertAndReturnId(emotion);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE statements changed in total; for example, three emotions of
  // which only two have ids present in the table give 2.
  @Override
  public int update(final Emotion... emotions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per element and sums the affected-row counts, so the
      // total is built in one step from 0.
      _total += __updateAdapterOfEmotion.handleMultiple(emotions);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row and returns how many were removed, 0 when the table is already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row with no ORDER BY, so the list order is whatever SQLite returns; an empty table
  // gives an empty list, not null.
  @Override
  public List<Emotion> getAllEmotion() {
    final String _sql = "SELECT * FROM emotion";
    // The query has no placeholders, so it is acquired with 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; getColumnIndexOrThrow throws if
      // a column is missing, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnger = CursorUtil.getColumnIndexOrThrow(_cursor, "anger");
      final int _cursorIndexOfFear = CursorUtil.getColumnIndexOrThrow(_cursor, "fear");
      final int _cursorIndexOfHate = CursorUtil.getColumnIndexOrThrow(_cursor, "hate");
      final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "sad");
      final int _cursorIndexOfHappy = CursorUtil.getColumnIndexOrThrow(_cursor, "happy");
      final int _cursorIndexOfSurprised = CursorUtil.getColumnIndexOrThrow(_cursor, "surprised");
      final int _cursorIndexOfCalm = CursorUtil.getColumnIndexOrThrow(_cursor, "calm");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
      final int _cursorIndexOfBreathing = CursorUtil.getColumnIndexOrThrow(_cursor, "breathing");
      final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfFatigueDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigueDegree");
      final int _cursorIndexOfDetectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detectTime");
      final int _cursorIndexOfSjh = CursorUtil.getColumnIndexOrThrow(_cursor, "sjh");
      // The list is sized from the cursor's row count so it does not have to grow while rows are
      // added.
      final List<Emotion> _result = new ArrayList<Emotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Emotion _item;
        final Long _tmpId;
        // Cursor getters such as getLong cannot report NULL, so isNull is checked first to keep a
        // NULL id as null rather than turning it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAnger;
        if (_cursor.isNull(_cursorIndexOfAnger)) {
          _tmpAnger = null;
        } else {
          _tmpAnger = _cursor.getInt(_cursorIndexOfAnger);
        }
        final Integer _tmpFear;
        if (_cursor.isNull(_cursorIndexOfFear)) {
          _tmpFear = null;
        } else {
          _tmpFear = _cursor.getInt(_cursorIndexOfFear);
        }
        final Integer _tmpHate;
        if (_cursor.isNull(_cursorIndexOfHate)) {
          _tmpHate = null;
        } else {
          _tmpHate = _cursor.getInt(_cursorIndexOfHate);
        }
        final Integer _tmpSad;
        if (_cursor.isNull(_cursorIndexOfSad)) {
          _tmpSad = null;
        } else {
          _tmpSad = _cursor.getInt(_cursorIndexOfSad);
        }
        final Integer _tmpHappy;
        if (_cursor.isNull(_cursorIndexOfHappy)) {
          _tmpHappy = null;
        } else {
          _tmpHappy = _cursor.getInt(_cursorIndexOfHappy);
        }
        final Integer _tmpSurprised;
        if (_cursor.isNull(_cursorIndexOfSurprised)) {
          _tmpSurprised = null;
        } else {
          _tmpSurprised = _cursor.getInt(_cursorIndexOfSurprised);
        }
        final Integer _tmpCalm;
        if (_cursor.isNull(_cursorIndexOfCalm)) {
          _tmpCalm = null;
        } else {
          _tmpCalm = _cursor.getInt(_cursorIndexOfCalm);
        }
        final Integer _tmpHeartRate;
        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
          _tmpHeartRate = null;
        } else {
          _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        }
        final Integer _tmpDiastolicPressure;
        if (_cursor.isNull(_cursorIndexOfDiastolicPressure)) {
          _tmpDiastolicPressure = null;
        } else {
          _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        }
        final Integer _tmpBreathing;
        if (_cursor.isNull(_cursorIndexOfBreathing)) {
          _tmpBreathing = null;
        } else {
          _tmpBreathing = _cursor.getInt(_cursorIndexOfBreathing);
        }
        final Integer _tmpSystolicPressure;
        if (_cursor.isNull(_cursorIndexOfSystolicPressure)) {
          _tmpSystolicPressure = null;
        } else {
          _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        }
        final Integer _tmpHrv;
        if (_cursor.isNull(_cursorIndexOfHrv)) {
          _tmpHrv = null;
        } else {
          _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        }
        // fatigueDegree is read as a float although it was written with bindDouble, so any extra
        // double precision is lost on a round trip.
        final Float _tmpFatigueDegree;
        if (_cursor.isNull(_cursorIndexOfFatigueDegree)) {
          _tmpFatigueDegree = null;
        } else {
          _tmpFatigueDegree = _cursor.getFloat(_cursorIndexOfFatigueDegree);
        }
        final String _tmpDetectTime;
        // The string columns need no isNull check, because getString itself returns null for a
        // NULL column.
        _tmpDetectTime = _cursor.getString(_cursorIndexOfDetectTime);
        final String _tmpSjh;
        _tmpSjh = _cursor.getString(_cursorIndexOfSjh);
        // Arguments follow the column order used throughout this class; they must match the order
        // of Emotion's constructor parameters.
        _item = new Emotion(_tmpId,_tmpAnger,_tmpFear,_tmpHate,_tmpSad,_tmpHappy,_tmpSurprised,_tmpCalm,_tmpHeartRate,_tmpDiastolicPressure,_tmpBreathing,_tmpSystolicPressure,_tmpHrv,_tmpFatigueDegree,_tmpDetectTime,_tmpSjh);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even if mapping a row
      // throws; release returns the RoomSQLiteQuery to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by id; the int argument is widened to long when bound, matching the Long id
  // stored by the adapters.
  @Override
  public Emotion getEmotion(final int id) {
    final String _sql = "SELECT * FROM emotion WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, matching the single `?` in the query.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnger = CursorUtil.getColumnIndexOrThrow(_cursor, "anger");
      final int _cursorIndexOfFear = CursorUtil.getColumnIndexOrThrow(_cursor, "fear");
      final int _cursorIndexOfHate = CursorUtil.getColumnIndexOrThrow(_cursor, "hate");
      final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "sad");
      final int _cursorIndexOfHappy = CursorUtil.getColumnIndexOrThrow(_cursor, "happy");
      final int _cursorIndexOfSurprised = CursorUtil.getColumnIndexOrThrow(_cursor, "surprised");
      final int _cursorIndexOfCalm = CursorUtil.getColumnIndexOrThrow(_cursor, "calm");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
      final int _cursorIndexOfBreathing = CursorUtil.getColumnIndexOrThrow(_cursor, "breathing");
      final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfFatigueDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigueDegree");
      final int _cursorIndexOfDetectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detectTime");
      final int _cursorIndexOfSjh = CursorUtil.getColumnIndexOrThrow(_cursor, "sjh");
      final Emotion _result;
      // Only the first row is mapped; any later rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAnger;
        if (_cursor.isNull(_cursorIndexOfAnger)) {
          _tmpAnger = null;
        } else {
          _tmpAnger = _cursor.getInt(_cursorIndexOfAnger);
        }
        final Integer _tmpFear;
        if (_cursor.isNull(_cursorIndexOfFear)) {
          _tmpFear = null;
        } else {
          _tmpFear = _cursor.getInt(_cursorIndexOfFear);
        }
        final Integer _tmpHate;
        if (_cursor.isNull(_cursorIndexOfHate)) {
          _tmpHate = null;
        } else {
          _tmpHate = _cursor.getInt(_cursorIndexOfHate);
        }
        final Integer _tmpSad;
        if (_cursor.isNull(_cursorIndexOfSad)) {
          _tmpSad = null;
        } else {
          _tmpSad = _cursor.getInt(_cursorIndexOfSad);
        }
        final Integer _tmpHappy;
        if (_cursor.isNull(_cursorIndexOfHappy)) {
          _tmpHappy = null;
        } else {
          _tmpHappy = _cursor.getInt(_cursorIndexOfHappy);
        }
        final Integer _tmpSurprised;
        if (_cursor.isNull(_cursorIndexOfSurprised)) {
          _tmpSurprised = null;
        } else {
          _tmpSurprised = _cursor.getInt(_cursorIndexOfSurprised);
        }
        final Integer _tmpCalm;
        if (_cursor.isNull(_cursorIndexOfCalm)) {
          _tmpCalm = null;
        } else {
          _tmpCalm = _cursor.getInt(_cursorIndexOfCalm);
        }
        final Integer _tmpHeartRate;
        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
          _tmpHeartRate = null;
        } else {
          _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        }
        final Integer _tmpDiastolicPressure;
        if (_cursor.isNull(_cursorIndexOfDiastolicPressure)) {
          _tmpDiastolicPressure = null;
        } else {
          _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        }
        final Integer _tmpBreathing;
        if (_cursor.isNull(_cursorIndexOfBreathing)) {
          _tmpBreathing = null;
        } else {
          _tmpBreathing = _cursor.getInt(_cursorIndexOfBreathing);
        }
        final Integer _tmpSystolicPressure;
        if (_cursor.isNull(_cursorIndexOfSystolicPressure)) {
          _tmpSystolicPressure = null;
        } else {
          _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        }
        final Integer _tmpHrv;
        if (_cursor.isNull(_cursorIndexOfHrv)) {
          _tmpHrv = null;
        } else {
          _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        }
        final Float _tmpFatigueDegree;
        if (_cursor.isNull(_cursorIndexOfFatigueDegree)) {
          _tmpFatigueDegree = null;
        } else {
          _tmpFatigueDegree = _cursor.getFloat(_cursorIndexOfFatigueDegree);
        }
        final String _tmpDetectTime;
        _tmpDetectTime = _cursor.getString(_cursorIndexOfDetectTime);
        final String _tmpSjh;
        _tmpSjh = _cursor.getString(_cursorIndexOfSjh);
        _result = new Emotion(_tmpId,_tmpAnger,_tmpFear,_tmpHate,_tmpSad,_tmpHappy,_tmpSurprised,_tmpCalm,_tmpHeartRate,_tmpDiastolicPressure,_tmpBreathing,_tmpSystolicPressure,_tmpHrv,_tmpFatigueDegree,_tmpDetectTime,_tmpSjh);
      } else {
        // No matching row gives null rather than an exception; for example, getEmotion(42) returns
        // null when no row has id 42.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as getAllEmotion: the cursor is closed and the pooled query released whether
      // or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
