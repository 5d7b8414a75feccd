/*
 * Builds one Room database named tasks.db on first use and hands that same object to every later
 * caller.
 */
package com.fenvivel.justdoitmultilingual.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import data.Task;
import data.TaskDao;

/** The app's one Room database; both screens query it on the main thread. */
@Database(entities = Task.class, version = 1, exportSchema = false)
public abstract class TaskDatabase extends RoomDatabase {
    /**
     * The field is public and mutable, and tests set it to null so that the next getInstance
     * builds a new database.
     */
    public static TaskDatabase instance;

    public abstract TaskDao taskDao();

    /**
     * The method is synchronized so two threads cannot each build a database.
     */
    public static synchronized TaskDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the cached database
            // holds no activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), TaskDatabase.class, "tasks.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
