/*
 * Edit screen for one task. It reads the Task passed as the serializable "model" extra, shows its
 * title and description in the two fields, and when the button is pressed saves the edited values
 * through TaskDao.update, then finishes so that MainActivity reloads its list on resume.
 */
package com.fenvivel.justdoitmultilingual;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvivel.justdoitmultilingual.Room.TaskDatabase;

import data.Task;
import data.TaskDao;

public class UpdateActivity extends AppCompatActivity {
    public Task editingTask;
    public TextInputEditText titleInput, descInput;
    public MaterialButton updateButton;
    public TaskDao taskDao;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Editing your task ...");

        taskDao = TaskDatabase.getInstance(this).taskDao();
        titleInput = findViewById(R.id.title);
        descInput = findViewById(R.id.desc);
        updateButton = findViewById(R.id.btnUpdate);

        // The launching Intent must carry a Task under "model"; without it editingTask is null and
        // reading its title throws.
        editingTask = (Task) getIntent().getSerializableExtra("model");
        titleInput.setText(editingTask.title);
        descInput.setText(editingTask.description);

        updateButton.setOnClickListener(view -> {
            // A new Task keeps editingTask's id so that update targets the same stored task; only
            // title and description come from the fields.
            Task task = new Task(editingTask.id, titleInput.getText().toString(), descInput.getText().toString());
            taskDao.update(task);
            finish();
        });

    }
}
