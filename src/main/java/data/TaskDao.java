/*
 * Declares the Room calls the screens use: insert, update by primary key, and read all.
 */
package data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TaskDao {
    /** Returns the new row's id. */
    @Insert
    long insert(Task task);

    @Update
    void update(Task task);

    /**
     * There is no ORDER BY, so the row order is left to SQLite.
     */
    @Query("SELECT * FROM Task")
    List<Task> getAll();
}
