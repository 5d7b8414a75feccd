package com.fenvivel.justdoitmultilingual;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvivel.justdoitmultilingual.Room.TaskDatabase;

import d.d_2;
import d.r_2;

import data.Task;
import data.TaskDao;

/**
 * Edits one Task received as the Serializable extra "model"; its id is kept so update targets the
 * same record.
 */
public class UpdateActivity extends d_2 {
    public Task editingTask;
    public TextInputEditText titleInput, descInput;
    public MaterialButton updateButton;
    public TaskDao taskDao;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update);
        // set display option 4 on the action bar
        r_2 delegate = (r_2) r();
        int options = delegate.e.o();
        delegate.h = true;
        // -5 is ~4, so only bit 4 changes: options 10 becomes 14.
        delegate.e.m((options & -5) | 4);
        // set display option 2 on the action bar
        r_2 delegate2 = (r_2) r();
        int options2 = delegate2.e.o();
        // -3 is ~2, so only bit 2 changes: 14 stays 14, 8 becomes 10.
        delegate2.e.m((options2 & -3) | 2);
        ((r_2) r()).e.setTitle("Editing your task ...");

        taskDao = TaskDatabase.getInstance(this).taskDao();
        titleInput = findViewById(R.id.title);
        descInput = findViewById(R.id.desc);
        updateButton = findViewById(R.id.btnUpdate);

        // Without a "model" extra this is null and the next line throws.
        editingTask = (Task) getIntent().getSerializableExtra("model");
        titleInput.setText(editingTask.title);
        descInput.setText(editingTask.description);

        updateButton.setOnClickListener((View.OnClickListener) view -> {
            // Unlike insert in MainActivity, blank title and description are saved as they are.
            Task task = new Task(editingTask.id, titleInput.getText().toString(), descInput.getText().toString());
            taskDao.update(task);
            finish();
        });

    }
}
