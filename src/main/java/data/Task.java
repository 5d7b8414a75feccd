/*
 * Defines a row of the Task table: a generated id, a title and a description.
 */
package data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** One to-do item, stored by Room and handed to UpdateActivity as the extra "model". */
@Entity
public class Task implements Serializable {
    /**
     * An id of 0 on insert lets Room assign one. Update finds its row by this id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String description;

    public Task(int id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
