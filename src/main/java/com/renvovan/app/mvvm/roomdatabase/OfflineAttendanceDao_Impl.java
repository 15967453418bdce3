/*
 * Keeps punches that could not be sent to the server in the offline_attendance table and reads
 * them back for syncing. The constructor prepares three statements: an insert-or-replace adapter
 * filled from a UserPunchDataModel, a delete of every row, and an update of status and reason by
 * id. Each DAO method hands a Callable to CoroutinesRoom.execute and returns its suspend result.
 * The write methods wrap their statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, so a thrown error rolls the change back. Both reads look only at rows whose
 * status is 'offline', so a row that updateOfflineData moves to another status drops out of the
 * list and the count.
 */
package com.renvovan.app.mvvm.roomdatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the offline_attendance table, in the generated style of LoginDao_Impl. Every method
 * suspends; writes run inside transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineAttendanceDao_Impl implements OfflineAttendanceDao {
  // The database that every statement and transaction here runs against; CoroutinesRoom.execute
  // also takes it to choose the thread for each block.
  private final RoomDatabase __db;

  // Holds the INSERT compiled from createQuery; for each entity it inserts, it calls bind and then
  // runs the statement.
  private final EntityInsertionAdapter<UserPunchDataModel> __insertionAdapterOfUserPunchDataModel;

  // Compiled on first acquire and reused. acquire hands out the cached statement and release
  // returns it, so every acquire needs a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared the same way as the delete statement. Its three parameters are rebound on each call, so
  // values left over from an earlier update are always overwritten.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineData;

  public OfflineAttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPunchDataModel = new EntityInsertionAdapter<UserPunchDataModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE, as the DAO declares. nullif(?, 0) lets an id of 0 take the next AUTOINCREMENT
        // key.
        return "INSERT OR REPLACE INTO `offline_attendance` (`id`,`location`,`coordinate`,`time`,`capture_type`,`comment`,`device_name`,`device_register_confirmation`,`update_current_device`,`device_identifier_list`,`new_device_id`,`selfie_image`,`date`,`status`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position 1 gets getId as a long. A non-zero id keeps that key, and under REPLACE it
      // overwrites the row already stored with that key instead of adding a second one.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserPunchDataModel value) {
        // Bind positions follow the column list above.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getLocation());
        bindString(stmt, 3, value.getCoordinate());
        bindString(stmt, 4, value.getTime());
        bindString(stmt, 5, value.getCaptureType());
        bindString(stmt, 6, value.getComment());
        bindString(stmt, 7, value.getDevice_name());
        bindString(stmt, 8, value.getDevice_register_confirmation());
        bindString(stmt, 9, value.getUpdate_current_device());
        bindString(stmt, 10, value.getDevice_identifier_list());
        bindString(stmt, 11, value.getNew_device_id());
        bindString(stmt, 12, value.getSelfie_image());
        bindString(stmt, 13, value.getDate());
        bindString(stmt, 14, value.getStatus());
        bindString(stmt, 15, value.getReason());
      }
    };
    // Removes every row whatever its status, including punches that have not been synced yet.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_attendance";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // offlineSyncId is bound as text. Because id is the integer AUTOINCREMENT key, SQLite
        // converts a numeric string such as "5" before comparing. A null id binds NULL, and id =
        // NULL matches no row.
        final String _query = "UPDATE offline_attendance SET status = ?, reason = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // A null value binds as SQL NULL, which the NOT NULL columns then refuse.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insertAttendanceDetails(final UserPunchDataModel userPunchInfo,
      final Continuation<? super Unit> continuation) {
    // The true argument marks the block as a transaction, so CoroutinesRoom runs it on the
    // database's transaction executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins before the insert, so a failed insert changes nothing.
        // setTransactionSuccessful marks the commit, and endTransaction in finally either commits
        // or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserPunchDataModel.insert(userPunchInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released only after
        // endTransaction, so no other call can reuse it while this delete is running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateOfflineData(final String status, final String reason,
      final String offlineSyncId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The parameters are bound before the transaction begins. Only the statement object is
        // shared, so the binding itself changes no data.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineData.acquire();
        // The values are bound in the order of the placeholders: status, reason, id.
        bindString(_stmt, 1, status);
        bindString(_stmt, 2, reason);
        bindString(_stmt, 3, offlineSyncId);
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped. An id that matches nothing updates zero rows and
          // still returns normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOfflineData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getOfflineAttendance(final Continuation<? super UserPunchDataModel[]> continuation) {
    // The literal 'offline' is the same status MainActivity.saveToOfflineDatabase sets before
    // inserting, so every punch saved that way shows up here until its status changes.
    final String _sql = "SELECT * FROM offline_attendance WHERE status = 'offline'";
    // 0 is the number of bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal ties the query to the coroutine, so cancelling the caller can also cancel the
    // database read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read without a transaction; the statement is released in finally once
    // the cursor is done.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserPunchDataModel[]>() {
      @Override
      public UserPunchDataModel[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name before the loop. A missing column throws
          // here rather than failing partway through the rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfCaptureType = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_type");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceRegisterConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "device_register_confirmation");
          final int _cursorIndexOfUpdateCurrentDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "update_current_device");
          final int _cursorIndexOfDeviceIdentifierList = CursorUtil.getColumnIndexOrThrow(_cursor, "device_identifier_list");
          final int _cursorIndexOfNewDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_device_id");
          final int _cursorIndexOfSelfieImage = CursorUtil.getColumnIndexOrThrow(_cursor, "selfie_image");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          // The array is sized by the row count before the cursor is walked, so each row fills one
          // slot. An empty result gives a zero-length array, never null.
          final UserPunchDataModel[] _result = new UserPunchDataModel[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final UserPunchDataModel _item;
            final int _tmpId;
            // id is read as an int to match the first constructor parameter; every other column
            // goes through getString.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new UserPunchDataModel(_tmpId,
                getString(_cursor, _cursorIndexOfLocation),
                getString(_cursor, _cursorIndexOfCoordinate),
                getString(_cursor, _cursorIndexOfTime),
                getString(_cursor, _cursorIndexOfCaptureType),
                getString(_cursor, _cursorIndexOfComment),
                getString(_cursor, _cursorIndexOfDeviceName),
                getString(_cursor, _cursorIndexOfDeviceRegisterConfirmation),
                getString(_cursor, _cursorIndexOfUpdateCurrentDevice),
                getString(_cursor, _cursorIndexOfDeviceIdentifierList),
                getString(_cursor, _cursorIndexOfNewDeviceId),
                getString(_cursor, _cursorIndexOfSelfieImage),
                getString(_cursor, _cursorIndexOfDate),
                getString(_cursor, _cursorIndexOfStatus),
                getString(_cursor, _cursorIndexOfReason));
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          // The cursor is closed and the query statement released even when building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getOfflineCount(final Continuation<? super Integer> continuation) {
    // COUNT(id) counts non-null ids among the 'offline' rows, which is the same set of rows
    // getOfflineAttendance returns.
    final String _sql = "SELECT COUNT(id) FROM offline_attendance WHERE status = 'offline'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one row.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the single COUNT value.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // If the cursor has no row at all, the count is treated as 0.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // A NULL column reads as null, as Room reads a nullable String.
  private static String getString(Cursor cursor, int index) {
    if (cursor.isNull(index)) {
      return null;
    } else {
      return cursor.getString(index);
    }
  }

  // Returns no type converters, because every column here maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
