package com.renvovan.app.database;

import android.content.Context;

import com.renvovan.app.mvvm.roomdatabase.LoginDatabase;

/**
 * Clears the locally stored login. The records live in the Room LoginDatabase (user_credential and
 * offline_attendance).
 */
public class DatabaseHandler {

    private final Context mContext;

    public DatabaseHandler(Context context) {
        mContext = context;
    }

    /**
     * Empties both tables before returning. Room refuses this work on the main thread, so it runs
     * on a short-lived thread that the caller waits for.
     */
    public void deleteRecords() {
        final LoginDatabase database = LoginDatabase.Companion.getInstance(mContext);
        Thread worker = new Thread(() -> database.clearAllTables(), "DatabaseHandler");
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
