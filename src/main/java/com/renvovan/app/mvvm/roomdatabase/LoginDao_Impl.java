/*
 * Room DAO implementation for the user_credential table. One insertion adapter and one shared
 * DELETE statement are built in the constructor and reused across calls. Writes and the token
 * lookup run as coroutine suspend calls through CoroutinesRoom. getUserDetails instead returns
 * LiveData that re-queries whenever the invalidation tracker reports a change to user_credential.
 * Both reads filter on a fixed id and map the result to a model or a String, or to null.
 */
package com.renvovan.app.mvvm.roomdatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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
 * Bound to the RoomDatabase passed in, which LoginDatabase_Impl supplies; every statement here is
 * compiled against that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase db;

  // Compiles the INSERT OR REPLACE once and binds each LoginSuccessDataModel into it.
  private final EntityInsertionAdapter<LoginSuccessDataModel> __insertionAdapterOfLoginSuccessDataModel;

  // Shared by every deleteAll call; it must be released after each use so a later call can acquire
  // it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLoginSuccessDataModel = new EntityInsertionAdapter<LoginSuccessDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the AUTOINCREMENT key. INSERT
        // OR REPLACE overwrites the row when the id already exists, as the DAO declares.
        return "INSERT OR REPLACE INTO `user_credential` (`id`,`auth_token`,`company_id`,`emp_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginSuccessDataModel value) {
        // The id is always bound, so a model built with id 0 gets a generated key, while any other
        // id targets that row and replaces it.
        stmt.bindLong(1, value.getId());
        // The table declares these three columns NOT NULL with no default, so a null field binds
        // NULL and the insert fails with a constraint error.
        if (value.getAuth_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuth_token());
        }
        if (value.getCompany_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany_id());
        }
        if (value.getEmployee_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployee_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user_credential";
        return _query;
      }
    };
  }

  @Override
  public Object insertDetails(final LoginSuccessDataModel loginResDataModel,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor, suspending the caller until
    // it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfLoginSuccessDataModel.insert(loginResDataModel);
          // Marked successful before returning; if insert throws, endTransaction in finally rolls
          // the insert back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally, so the compiled statement goes
        // back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Removes every row, whatever its id.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<LoginSuccessDataModel> getUserDetails() {
    final String _sql = "SELECT * FROM user_credential WHERE id = 1";
    // Acquired with zero bind arguments and kept for the life of the LiveData, because its
    // callable runs again on each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches user_credential, so any write to that table through this database triggers a fresh
    // query delivered on the LiveData; false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"user_credential"}, false, new Callable<LoginSuccessDataModel>() {
      @Override
      public LoginSuccessDataModel call() throws Exception {
        // The cursor is closed after every run, while the statement itself stays alive for the
        // next one.
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_token");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
          final LoginSuccessDataModel _result;
          // Only the id-1 row is read. A missing row yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is a primitive int and is read without the null check the text columns need.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAuth_token;
            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
              _tmpAuth_token = null;
            } else {
              _tmpAuth_token = _cursor.getString(_cursorIndexOfAuthToken);
            }
            final String _tmpCompany_id;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompany_id = null;
            } else {
              _tmpCompany_id = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpEmployee_id;
            if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
              _tmpEmployee_id = null;
            } else {
              _tmpEmployee_id = _cursor.getString(_cursorIndexOfEmployeeId);
            }
            _result = new LoginSuccessDataModel(_tmpId,_tmpAuth_token,_tmpCompany_id,_tmpEmployee_id);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAuthToken(final Continuation<? super String> continuation) {
    final String _sql = "SELECT auth_token from user_credential WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read outside any transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // A missing id-1 row and a NULL auth_token both give null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single query, so it is released right after that run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
