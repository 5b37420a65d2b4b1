/*
 * Builds the Room database over two tables. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates the schema and runs the registered callbacks.
 * createInvalidationTracker registers both tables for change tracking. The DAO getters lazily
 * create one DAO each, bound to this database. The SQL in createAllTables, the column lists in
 * onValidateSchema and the identity hash describe the same schema, so a newly created file fails
 * validation if they disagree.
 */
package daily.notes.notepad.todolist.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import daily.notes.notepad.todolist.database.dao.DeleteDao;
import daily.notes.notepad.todolist.database.dao.DeleteDao_Impl;
import daily.notes.notepad.todolist.database.dao.SimpleNotesDao;
import daily.notes.notepad.todolist.database.dao.SimpleNotesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of NotePadDatabase, found by name when Room.databaseBuilder builds it.
 * Schema version 1 holds SimpleNotesTable for the notes and DeleteNotes for the recycle bin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotePadDatabase_Impl extends NotePadDatabase {
  // volatile so a DAO published by one thread is seen fully built by others in the unlocked check.
  private volatile SimpleNotesDao _simpleNotesDao;

  private volatile DeleteDao _deleteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version. The same identity hash is also passed after the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only NotesDesctipions and CheckList allow NULL, which matches the notNull flags of false
        // for those two in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleNotesTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ISChecklist` INTEGER NOT NULL, `NotesTitle` TEXT NOT NULL, `NotesDesctipions` TEXT, `CheckList` TEXT, `CheckItem` INTEGER NOT NULL, `Pin` INTEGER NOT NULL, `Time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeleteNotes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `simpleNotesEntity` TEXT NOT NULL, `deleteDate` INTEGER NOT NULL)");
        // room_master_table holds one row, id 42, with the schema hash checked on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash lets Room tell on open whether the file was made for this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62e71e2d22802a27516d47fd3251e4ed')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Both tables are dropped before the callbacks hear of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `SimpleNotesTable`");
        db.execSQL("DROP TABLE IF EXISTS `DeleteNotes`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // The callbacks run after createAllTables has made the tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is stored and the invalidation tracker started before the callbacks, so a
        // callback's queries run on a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table as the entities expect it, compared with what the open file holds.
        final HashMap<String, TableInfo.Column> _columnsSimpleNotesTable = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, SQL type, notNull, primary-key position (1 for id, 0 otherwise),
        // default value (none) and origin.
        _columnsSimpleNotesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("ISChecklist", new TableInfo.Column("ISChecklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("NotesTitle", new TableInfo.Column("NotesTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("NotesDesctipions", new TableInfo.Column("NotesDesctipions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("CheckList", new TableInfo.Column("CheckList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("CheckItem", new TableInfo.Column("CheckItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("Pin", new TableInfo.Column("Pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleNotesTable.put("Time", new TableInfo.Column("Time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimpleNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSimpleNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSimpleNotesTable = new TableInfo("SimpleNotesTable", _columnsSimpleNotesTable, _foreignKeysSimpleNotesTable, _indicesSimpleNotesTable);
        // Reads the table as the file actually holds it. On a mismatch, the message shows the
        // expected and found descriptions so the differing column can be seen.
        final TableInfo _existingSimpleNotesTable = TableInfo.read(db, "SimpleNotesTable");
        if (!_infoSimpleNotesTable.equals(_existingSimpleNotesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SimpleNotesTable(daily.notes.notepad.todolist.database.entity.SimpleNotesEntity).\n"
                  + " Expected:\n" + _infoSimpleNotesTable + "\n"
                  + " Found:\n" + _existingSimpleNotesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDeleteNotes = new HashMap<String, TableInfo.Column>(3);
        _columnsDeleteNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleteNotes.put("simpleNotesEntity", new TableInfo.Column("simpleNotesEntity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleteNotes.put("deleteDate", new TableInfo.Column("deleteDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeleteNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeleteNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeleteNotes = new TableInfo("DeleteNotes", _columnsDeleteNotes, _foreignKeysDeleteNotes, _indicesDeleteNotes);
        final TableInfo _existingDeleteNotes = TableInfo.read(db, "DeleteNotes");
        if (!_infoDeleteNotes.equals(_existingDeleteNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "DeleteNotes(daily.notes.notepad.todolist.database.entity.DeleteEntity).\n"
                  + " Expected:\n" + _infoDeleteNotes + "\n"
                  + " Found:\n" + _existingDeleteNotes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "62e71e2d22802a27516d47fd3251e4ed");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text shadow tables and no views, only the two tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SimpleNotesTable","DeleteNotes");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread. Both DELETEs share one transaction, so the tables are emptied
    // together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SimpleNotesTable`");
      _db.execSQL("DELETE FROM `DeleteNotes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file.
      // VACUUM then shrinks it, but only when no outer transaction is still open, since SQLite
      // can't vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters it needs, and Room checks them against those supplied
    // at build time.
    _typeConvertersMap.put(SimpleNotesDao.class, SimpleNotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeleteDao.class, DeleteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SimpleNotesDao simpleNotesDao() {
    // The unlocked check is the fast path. The second check inside the lock ensures two racing
    // threads still create only one DAO. For example, thread B blocks while A creates the DAO,
    // then finds it non-null.
    if (_simpleNotesDao != null) {
      return _simpleNotesDao;
    } else {
      synchronized(this) {
        if(_simpleNotesDao == null) {
          _simpleNotesDao = new SimpleNotesDao_Impl(this);
        }
        return _simpleNotesDao;
      }
    }
  }

  @Override
  public DeleteDao deleteDao() {
    // The same double-checked creation as simpleNotesDao, also locked on this database.
    if (_deleteDao != null) {
      return _deleteDao;
    } else {
      synchronized(this) {
        if(_deleteDao == null) {
          _deleteDao = new DeleteDao_Impl(this);
        }
        return _deleteDao;
      }
    }
  }
}
