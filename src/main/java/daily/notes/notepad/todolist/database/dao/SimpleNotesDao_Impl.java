/*
 * Persists and reads notes in SimpleNotesTable through Room on behalf of the SimpleNotesDao
 * interface. The constructor builds one prepared-statement holder per write operation, all tied to
 * the same database. Each write method wraps its statement in a transaction. Each read method maps
 * cursor rows back into SimpleNotesEntity objects. The one Converters instance turns the checklist
 * into a string when binding and back into a list when reading, so both directions must agree on
 * its format.
 */
package daily.notes.notepad.todolist.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import daily.notes.notepad.todolist.database.converters.Converters;
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity;
import daily.notes.notepad.todolist.model.CheckList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SimpleNotesDao_Impl implements SimpleNotesDao {
  // Database that every adapter and query here runs against; transactions are begun and ended on
  // it directly.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SimpleNotesEntity> __insertionAdapterOfSimpleNotesEntity;

  // Shared by the insert and update binders (checkListToString) and by all three read paths
  // (stringToCheckList); a note saved and read back round-trips through this one instance.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<SimpleNotesEntity> __deletionAdapterOfSimpleNotesEntity;

  private final EntityDeletionOrUpdateAdapter<SimpleNotesEntity> __updateAdapterOfSimpleNotesEntity;

  // Holders that hand out a reusable compiled statement; each acquire must be paired with a
  // release, as done in the finally blocks below.
  private final SharedSQLiteStatement __preparedStmtOfPinAndUnPin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotesTable;

  // Builds every adapter and statement holder up front, so the SQL text is fixed for the lifetime
  // of this object.
  public SimpleNotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimpleNotesEntity = new EntityInsertionAdapter<SimpleNotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a conflicting row is skipped rather than raising an error. nullif(?, 0)
        // turns an id of 0 into NULL, leaving the id for the table to assign: id 5 binds 5, while
        // id 0 binds NULL.
        return "INSERT OR IGNORE INTO `SimpleNotesTable` (`id`,`ISChecklist`,`NotesTitle`,`NotesDesctipions`,`CheckList`,`CheckItem`,`Pin`,`Time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SimpleNotesEntity value) {
        // Parameter positions 1 to 8 must follow the column order in the INSERT text above.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false; the read paths treat any
        // nonzero value as true.
        _tmp = value.isChecklist() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getNotesTitle());
        if (value.getNotesDesctipions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotesDesctipions());
        }
        // The checklist is stored as one string column; if the converter yields null, the column
        // is written as SQL NULL instead.
        final String _tmp_1 = __converters.checkListToString(value.getCheckList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getCheckItem());
        final int _tmp_2;
        _tmp_2 = value.getPin() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getTime());
      }
    };
    this.__deletionAdapterOfSimpleNotesEntity = new EntityDeletionOrUpdateAdapter<SimpleNotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the id identifies the row to delete; all other fields of the passed entity are
        // ignored.
        return "DELETE FROM `SimpleNotesTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SimpleNotesEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSimpleNotesEntity = new EntityDeletionOrUpdateAdapter<SimpleNotesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE resolves a constraint conflict raised by the new values by removing the
        // conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `SimpleNotesTable` SET `id` = ?,`ISChecklist` = ?,`NotesTitle` = ?,`NotesDesctipions` = ?,`CheckList` = ?,`CheckItem` = ?,`Pin` = ?,`Time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SimpleNotesEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isChecklist() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getNotesTitle());
        if (value.getNotesDesctipions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotesDesctipions());
        }
        final String _tmp_1 = __converters.checkListToString(value.getCheckList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getCheckItem());
        final int _tmp_2;
        _tmp_2 = value.getPin() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getTime());
        // The ninth parameter fills the WHERE clause with the same id bound as parameter 1, so the
        // row is found by its current id and that id stays unchanged.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfPinAndUnPin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE SimpleNotesTable SET Pin =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every note row is removed.
        String _query = "DELETE FROM SimpleNotesTable";
        return _query;
      }
    };
  }

  @Override
  public long insertNotes(SimpleNotesEntity notesEntity) {
    // Room's guard that throws if a suspending transaction is active on this thread, which would
    // otherwise deadlock or interleave with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When OR IGNORE skips the row, the underlying insert reports -1, so
      // callers can tell a skipped insert by that value.
      final long _result = __insertionAdapterOfSimpleNotesEntity.insertAndReturnId(notesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful having run, for example after an exception in the insert,
      // ending the transaction rolls the work back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotes(SimpleNotesEntity notesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting an id that is not in the table
      // silently does nothing.
      __deletionAdapterOfSimpleNotesEntity.handle(notesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotes(SimpleNotesEntity notesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSimpleNotesEntity.handle(notesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void pinAndUnPin(int id, boolean Pin) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands back the shared compiled statement when it is free, otherwise a fresh one;
    // bindings therefore have to be set on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPinAndUnPin.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Pin is parameter 1 and id is parameter 2, matching the order of the placeholders in "SET Pin
    // =? WHERE id = ?". Pinning note 7 binds 1 then 7.
    _tmp = Pin ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement goes back to its holder even when the
      // transaction throws.
      __preparedStmtOfPinAndUnPin.release(_stmt);
    }
  }

  @Override
  public void deleteNotesTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotesTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the table-wide delete inside a transaction, so a failure leaves every row in place
        // rather than a partial delete.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotesTable.release(_stmt);
    }
  }

  @Override
  public SimpleNotesEntity getNotesById(int id) {
    final String _sql = "SELECT * FROM SimpleNotesTable WHERE id = ?";
    // Takes a pooled query object sized for one argument; it is given back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no in-memory cursor copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, column positions are looked up by name, and a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfISChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "ISChecklist");
      final int _cursorIndexOfNotesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesTitle");
      final int _cursorIndexOfNotesDesctipions = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesDesctipions");
      final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckList");
      final int _cursorIndexOfCheckItem = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckItem");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "Pin");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final SimpleNotesEntity _result;
      // Only the first row is read; if nothing matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsChecklist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISChecklist);
        _tmpIsChecklist = _tmp != 0;
        final String _tmpNotesTitle;
        _tmpNotesTitle = _cursor.getString(_cursorIndexOfNotesTitle);
        final String _tmpNotesDesctipions;
        if (_cursor.isNull(_cursorIndexOfNotesDesctipions)) {
          _tmpNotesDesctipions = null;
        } else {
          _tmpNotesDesctipions = _cursor.getString(_cursorIndexOfNotesDesctipions);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCheckList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCheckList);
        }
        final List<CheckList> _tmpCheckList;
        // A NULL checklist column reaches the converter as null; what list, if any, comes back is
        // decided by the converter.
        _tmpCheckList = __converters.stringToCheckList(_tmp_1);
        final int _tmpCheckItem;
        _tmpCheckItem = _cursor.getInt(_cursorIndexOfCheckItem);
        final boolean _tmpPin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPin);
        _tmpPin = _tmp_2 != 0;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new SimpleNotesEntity(_tmpId,_tmpIsChecklist,_tmpNotesTitle,_tmpNotesDesctipions,_tmpCheckList,_tmpCheckItem,_tmpPin,_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor before releasing the query returns both resources; release puts the
      // query object back into Room's shared pool.
      _statement.release();
    }
  }

  @Override
  public List<SimpleNotesEntity> getAllNotes() {
    // Title and description are cut to their first 100 characters, so a 250-character title comes
    // back as characters 1 to 100. Entities from this list carry the shortened text, and passing
    // one to updateNotes would store the shortened text. The aliases keep the column names the
    // rest of this method expects.
    final String _sql = "SELECT id, isChecklist, SUBSTR(notesTitle, 1, 100) AS NotesTitle, SUBSTR(notesDesctipions, 1, 100) AS NotesDesctipions, checkList, checkItem, pin, time FROM SimpleNotesTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the row count so adding every row needs no regrowth.
      final List<SimpleNotesEntity> _result = new ArrayList<SimpleNotesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleNotesEntity _item;
        final int _tmpId;
        // Reads use fixed positions 0 to 7, which depend on the column order of the SELECT list
        // above; reordering that list requires changing these indices.
        _tmpId = _cursor.getInt(0);
        final boolean _tmpIsChecklist;
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _tmpIsChecklist = _tmp != 0;
        final String _tmpNotesTitle;
        _tmpNotesTitle = _cursor.getString(2);
        final String _tmpNotesDesctipions;
        if (_cursor.isNull(3)) {
          _tmpNotesDesctipions = null;
        } else {
          _tmpNotesDesctipions = _cursor.getString(3);
        }
        final String _tmp_1;
        if (_cursor.isNull(4)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(4);
        }
        final List<CheckList> _tmpCheckList;
        _tmpCheckList = __converters.stringToCheckList(_tmp_1);
        final int _tmpCheckItem;
        _tmpCheckItem = _cursor.getInt(5);
        final boolean _tmpPin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(6);
        _tmpPin = _tmp_2 != 0;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(7);
        _item = new SimpleNotesEntity(_tmpId,_tmpIsChecklist,_tmpNotesTitle,_tmpNotesDesctipions,_tmpCheckList,_tmpCheckItem,_tmpPin,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SimpleNotesEntity> getCdoLast3CreateNotes() {
    // Newest three notes by Time; a table with fewer rows yields fewer, and an empty table yields
    // an empty list. Rows with equal Time come back in no guaranteed order.
    final String _sql = "SELECT * FROM SimpleNotesTable ORDER BY Time DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfISChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "ISChecklist");
      final int _cursorIndexOfNotesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesTitle");
      final int _cursorIndexOfNotesDesctipions = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesDesctipions");
      final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckList");
      final int _cursorIndexOfCheckItem = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckItem");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "Pin");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final List<SimpleNotesEntity> _result = new ArrayList<SimpleNotesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleNotesEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsChecklist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISChecklist);
        _tmpIsChecklist = _tmp != 0;
        final String _tmpNotesTitle;
        _tmpNotesTitle = _cursor.getString(_cursorIndexOfNotesTitle);
        final String _tmpNotesDesctipions;
        if (_cursor.isNull(_cursorIndexOfNotesDesctipions)) {
          _tmpNotesDesctipions = null;
        } else {
          _tmpNotesDesctipions = _cursor.getString(_cursorIndexOfNotesDesctipions);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCheckList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCheckList);
        }
        final List<CheckList> _tmpCheckList;
        _tmpCheckList = __converters.stringToCheckList(_tmp_1);
        final int _tmpCheckItem;
        _tmpCheckItem = _cursor.getInt(_cursorIndexOfCheckItem);
        final boolean _tmpPin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPin);
        _tmpPin = _tmp_2 != 0;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new SimpleNotesEntity(_tmpId,_tmpIsChecklist,_tmpNotesTitle,_tmpNotesDesctipions,_tmpCheckList,_tmpCheckItem,_tmpPin,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No extra type converters need to be supplied for this DAO, so an immutable empty list is
  // returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
