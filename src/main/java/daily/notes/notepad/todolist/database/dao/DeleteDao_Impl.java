/*
 * Reads and writes the DeleteNotes recycle-bin table. Inserts and updates go through bound
 * adapters and deletes through shared prepared statements, each write in its own transaction that
 * commits only if the statement returns without throwing. All three reads funnel into
 * __readDeleteEntities. One Converters instance turns a note into its stored string on the way in
 * and back on the way out, and permanentlyDeleteNotes relies on the same note always giving the
 * same string. Each method first asserts it is not inside a suspending transaction, so these
 * blocking calls fail fast there.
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
import daily.notes.notepad.todolist.database.entity.DeleteEntity;
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for DeleteNotes, the recycle bin. Each row keeps the whole note in the
 * simpleNotesEntity column as the converter's JSON text, beside its deleteDate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteDao_Impl implements DeleteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeleteEntity> __insertionAdapterOfDeleteEntity;

  // Shared by both write adapters, the permanent delete and the read helper, so a note is
  // converted the same way everywhere.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<DeleteEntity> __updateAdapterOfDeleteEntity;

  // Shared statements are compiled once and handed out by acquire; each method gives its statement
  // back with release so a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  private final SharedSQLiteStatement __preparedStmtOfPermanentlyDeleteNotes;

  private final SharedSQLiteStatement __preparedStmtOfDelete7DayOldData;

  public DeleteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeleteEntity = new EntityInsertionAdapter<DeleteEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity does not claim id 0, while a nonzero
        // id that already exists has its row replaced instead of raising a conflict.
        return "INSERT OR REPLACE INTO `DeleteNotes` (`id`,`simpleNotesEntity`,`deleteDate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeleteEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, __converters.NotesToString(value.getSimpleNotesEntity()));
        stmt.bindLong(3, value.getDeleteDate());
      }
    };
    this.__updateAdapterOfDeleteEntity = new EntityDeletionOrUpdateAdapter<DeleteEntity>(__db) {
      @Override
      protected String createQuery() {
        // The fourth parameter is the id to match and the first writes that same id back; UPDATE
        // OR ABORT stops the statement on a constraint error, and if no row has the id nothing
        // changes.
        return "UPDATE OR ABORT `DeleteNotes` SET `id` = ?,`simpleNotesEntity` = ?,`deleteDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeleteEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, __converters.NotesToString(value.getSimpleNotesEntity()));
        stmt.bindLong(3, value.getDeleteDate());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from DeleteNotes";
        return _query;
      }
    };
    this.__preparedStmtOfPermanentlyDeleteNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the whole stored note string, so only rows whose text equals what the
        // converter produces for the given note are removed, every such row if there are several.
        String _query = "delete from DeleteNotes where simpleNotesEntity = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete7DayOldData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strictly less than: with a cutoff of 1000, a row deleted at 999 goes and one at exactly
        // 1000 stays; the cutoff is compared with deleteDate as stored, so the caller must use the
        // same units.
        String _query = "DELETE FROM DeleteNotes WHERE deleteDate <?";
        return _query;
      }
    };
  }

  @Override
  public void insertDeleteNotes(DeleteEntity deleteEntity) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeleteEntity.insert(deleteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeleteNotes(DeleteEntity deleteEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeleteEntity.handle(deleteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the pool even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public void permanentlyDeleteNotes(SimpleNotesEntity simpleNotesEntity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPermanentlyDeleteNotes.acquire();
    int _argIndex = 1;
    // The note is bound in the same converted form the bin row stored, so the row it came from
    // matches.
    _stmt.bindString(_argIndex, __converters.NotesToString(simpleNotesEntity));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfPermanentlyDeleteNotes.release(_stmt);
    }
  }

  @Override
  public void delete7DayOldData(long sevenDaysAgo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete7DayOldData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sevenDaysAgo);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete7DayOldData.release(_stmt);
    }
  }

  @Override
  public List<DeleteEntity> getAllDeleteNotes() {
    final String _sql = "select * from DeleteNotes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readDeleteEntities(_statement);
  }

  @Override
  public List<DeleteEntity> getDeleteNotesById(int id) {
    final String _sql = "select * from DeleteNotes where id = ?";
    // One parameter slot, filled with the id below; an id with no row gives an empty list, not
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __readDeleteEntities(_statement);
  }

  @Override
  public List<DeleteEntity> getNoteById(int id) {
    // Runs the same lookup as getDeleteNotesById; SQL keywords ignore case, so the capital Select
    // changes nothing.
    final String _sql = "Select * from DeleteNotes where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __readDeleteEntities(_statement);
  }

  /**
   * Runs a select of whole DeleteNotes rows and maps each into a DeleteEntity, rebuilding the note
   * through the converter. The cursor and the pooled query are freed on every path.
   */
  private List<DeleteEntity> __readDeleteEntities(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of a copied one, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and a missing column throws here
      // rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSimpleNotesEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleNotesEntity");
      final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
      final List<DeleteEntity> _result = new ArrayList<DeleteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeleteEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SimpleNotesEntity _tmpSimpleNotesEntity;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSimpleNotesEntity);
        // The stored string is rebuilt into a note by the same Converters that wrote it.
        _tmpSimpleNotesEntity = __converters.stringTONotes(_tmp);
        final long _tmpDeleteDate;
        _tmpDeleteDate = _cursor.getLong(_cursorIndexOfDeleteDate);
        _item = new DeleteEntity(_tmpId,_tmpSimpleNotesEntity,_tmpDeleteDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: this DAO makes its own Converters and asks the database for none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
