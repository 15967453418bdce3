/*
 * Room database implementation holding the user_credential and offline_attendance tables at schema
 * version 3. createOpenHelper supplies the delegate that creates, drops, opens and validates the
 * schema, and wraps it in a SupportSQLiteOpenHelper from the configured factory. The invalidation
 * tracker watches both tables, so LiveData queries refresh after writes. Each DAO is created
 * lazily, once per database, using double-checked locking over a volatile field. clearAllTables
 * empties both tables and then compacts the file.
 */
package com.renvovan.app.mvvm.roomdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room instantiates this subclass and calls createOpenHelper and createInvalidationTracker while
 * the database is being set up.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDatabase_Impl extends LoginDatabase {
  // volatile so a DAO published inside the synchronized block is seen fully built by threads that
  // read it without locking.
  private volatile LoginDao _loginDao;

  private volatile OfflineAttendanceDao _offlineAttendanceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) sets the schema version. The two hash strings after the delegate are the
    // identity hash and a legacy hash, which Room compares with the value stored in
    // room_master_table on open to detect an unmigrated schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except the key is NOT NULL; onValidateSchema below checks the same flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_credential` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `auth_token` TEXT NOT NULL, `company_id` TEXT NOT NULL, `emp_id` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT NOT NULL, `coordinate` TEXT NOT NULL, `time` TEXT NOT NULL, `capture_type` TEXT NOT NULL, `comment` TEXT NOT NULL, `device_name` TEXT NOT NULL, `device_register_confirmation` TEXT NOT NULL, `update_current_device` TEXT NOT NULL, `device_identifier_list` TEXT NOT NULL, `new_device_id` TEXT NOT NULL, `selfie_image` TEXT NOT NULL, `date` TEXT NOT NULL, `status` TEXT NOT NULL, `reason` TEXT NOT NULL)");
        // Bookkeeping table whose fixed row 42 holds the identity hash that must match the one
        // passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adf855d00589b3d437047a94d4a8099e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during a destructive migration; afterwards each registered callback receives
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `user_credential`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_attendance`");
        // Guarded because the callback list can be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so change
        // tracking is in place for any query a callback makes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserCredential = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are the name, SQL type, not-null flag, primary key position (1 for id,
        // 0 otherwise) and default value (none).
        _columnsUserCredential.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCredential.put("auth_token", new TableInfo.Column("auth_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCredential.put("company_id", new TableInfo.Column("company_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCredential.put("emp_id", new TableInfo.Column("emp_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCredential = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCredential = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCredential = new TableInfo("user_credential", _columnsUserCredential, _foreignKeysUserCredential, _indicesUserCredential);
        final TableInfo _existingUserCredential = TableInfo.read(_db, "user_credential");
        if (! _infoUserCredential.equals(_existingUserCredential)) {
          return new RoomOpenHelper.ValidationResult(false, "user_credential(com.renvovan.app.mvvm.roomdatabase.LoginSuccessDataModel).\n"
                  + " Expected:\n" + _infoUserCredential + "\n"
                  + " Found:\n" + _existingUserCredential);
        }
        // Same check for the 15 columns of offline_attendance, all NOT NULL TEXT except the
        // INTEGER key.
        final HashMap<String, TableInfo.Column> _columnsOfflineAttendance = new HashMap<String, TableInfo.Column>(15);
        _columnsOfflineAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("coordinate", new TableInfo.Column("coordinate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("capture_type", new TableInfo.Column("capture_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("device_register_confirmation", new TableInfo.Column("device_register_confirmation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("update_current_device", new TableInfo.Column("update_current_device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("device_identifier_list", new TableInfo.Column("device_identifier_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("new_device_id", new TableInfo.Column("new_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("selfie_image", new TableInfo.Column("selfie_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAttendance = new TableInfo("offline_attendance", _columnsOfflineAttendance, _foreignKeysOfflineAttendance, _indicesOfflineAttendance);
        final TableInfo _existingOfflineAttendance = TableInfo.read(_db, "offline_attendance");
        if (! _infoOfflineAttendance.equals(_existingOfflineAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_attendance(com.renvovan.app.mvvm.roomdatabase.UserPunchDataModel).\n"
                  + " Expected:\n" + _infoOfflineAttendance + "\n"
                  + " Found:\n" + _existingOfflineAttendance);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "adf855d00589b3d437047a94d4a8099e", "845866dbc8cf75bf19038323c3c3516d");
    // Builds the open-helper configuration from the database name and the callback above; the
    // configured factory then creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_credential","offline_attendance");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the method does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_credential`");
      _db.execSQL("DELETE FROM `offline_attendance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the database
      // file, and VACUUM then reclaims space. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to its required converters, both lists coming from the static
    // getRequiredConverters methods.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoginDao.class, LoginDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineAttendanceDao.class, OfflineAttendanceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LoginDao loginDAO() {
    // Fast path without locking; the synchronized block rechecks, so two racing threads still
    // create only one DAO.
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public OfflineAttendanceDao offlineAttendaceDAO() {
    // Same lazy single-instance creation, here for the offline attendance DAO.
    if (_offlineAttendanceDao != null) {
      return _offlineAttendanceDao;
    } else {
      synchronized(this) {
        if(_offlineAttendanceDao == null) {
          _offlineAttendanceDao = new OfflineAttendanceDao_Impl(this);
        }
        return _offlineAttendanceDao;
      }
    }
  }
}
