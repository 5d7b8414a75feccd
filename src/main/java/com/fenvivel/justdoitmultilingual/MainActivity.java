/*
 * Main screen of a task list. onCreate applies the language saved in "Settings", inflates the
 * layout, gets the TaskDao and wires a TaskAdapter, with this activity as its TaskListener, to the
 * RecyclerView. The insert button writes new tasks through the same adapter list and DAO that
 * onResume later uses to rebuild the list from the database. The options menu switches night mode,
 * stored under "night" in the "MODE" preferences, or opens a language dialog whose choice is
 * handled by LanguageClickListener.
 */
package com.fenvivel.justdoitmultilingual;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvivel.justdoitmultilingual.Room.TaskDatabase;

import java.util.List;
import java.util.Locale;

import adapter.LanguageClickListener;
import adapter.TaskAdapter;
import adapter.TaskListener;

import data.Task;
import data.TaskDao;

public class MainActivity extends AppCompatActivity implements TaskListener {

    /**
     * Every new Task starts with this id; the real id is the value taskDao.insert returns, cast to
     * int and written back into the task.
     */
    public final static int DEFAULT_ID = 0;

    public SharedPreferences modePreferences;
    public SharedPreferences.Editor modeEditor;
    public boolean nightMode;

    public TextInputEditText titleInput,descInput;
    public RecyclerView taskRecyclerView;
    public MaterialButton insertButton;

    public TaskAdapter taskAdapter;
    public TaskDao taskDao;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The language is applied before setContentView so that the layout's strings are looked up
        // with the chosen locale.
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        String language = preferences.getString("My_Lang", "");
        setAppLanguage(language);

        setContentView(R.layout.activity_main);

        taskDao = TaskDatabase.getInstance(this).taskDao();

        titleInput = findViewById(R.id.title);
        descInput = findViewById(R.id.desc);
        insertButton = findViewById(R.id.btnInsert);
        taskRecyclerView = findViewById(R.id.taskRecyclerView);

        taskAdapter = new TaskAdapter(this);
        taskRecyclerView.setAdapter(taskAdapter);
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        insertButton.setOnClickListener(v -> {
            String title = titleInput.getText().toString() , desc = descInput.getText().toString();
            // A task is saved when at least one field is non-empty, so a title with no description
            // is accepted; text of only spaces also counts as non-empty, since only isEmpty is
            // checked.
            if (!title.isEmpty() || !desc.isEmpty()) {
                Task task = new Task(DEFAULT_ID ,title , desc);
                // The adapter list receives this same Task object that is then passed to insert,
                // and the new id is written back into it so that it can be edited at once.
                taskAdapter.tasks.add(task);
                taskAdapter.notifyDataSetChanged();
                task.id = (int) taskDao.insert(task);
                // The inputs are cleared only after insert has returned.
                titleInput.setText("");
                descInput.setText("");
                Toast.makeText(MainActivity.this, getString(R.string.inserted), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, getString(R.string.cannot_save_blank), Toast.LENGTH_SHORT).show();
            }
        });
        modePreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // Only switches night mode on here; when the stored flag is false, the current default
        // mode is left as it is.
        nightMode = modePreferences.getBoolean("night" , false);
        if (nightMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.mode){

            // nightMode holds the value read in onCreate; this branch applies the opposite mode
            // and stores it under the same "night" key that onCreate reads.
            if (nightMode){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                modeEditor = modePreferences.edit();
                modeEditor.putBoolean("night" , false);
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                modeEditor = modePreferences.edit();
                modeEditor.putBoolean("night" , true);
            }
            modeEditor.apply();
            return true;

        } else if (id == R.id.more) {

            final String[] listItems = new String[]{"Spanish", "French", "German", "Hindi","English"};
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
            mBuilder.setTitle(getString(R.string.choose_language));
            // -1 means no language is preselected; the listener gets the index of the tapped item
            // in listItems.
            mBuilder.setSingleChoiceItems(listItems, -1, new LanguageClickListener(MainActivity.this));

            AlertDialog mDialog = mBuilder.create();
            mDialog.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is emptied and refilled from getAll each time the activity resumes, so changes
        // saved elsewhere, such as by UpdateActivity before it finishes, show up on return.
        taskAdapter.tasks.clear();
        taskAdapter.notifyDataSetChanged();
        List<Task> tasks = taskDao.getAll();
        for (int i=0; i<tasks.size(); i++){
            Task task = tasks.get(i);
            taskAdapter.tasks.add(task);
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a Locale from the stored code, makes it the JVM default, pushes it into the base
     * context's resource configuration, then saves the code under "My_Lang" in "Settings", the
     * same key onCreate reads, so the call from onCreate writes back the value it just loaded.
     */
    public final void setAppLanguage(String language){
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("My_Lang", language);
        editor.apply();
    }
}
