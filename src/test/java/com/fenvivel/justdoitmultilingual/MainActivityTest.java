/*
 * Drives MainActivity under Robolectric through its public fields and options menu. The tests
 * check rows, stored tasks, toasts, night mode and language. start() launches the manifest's
 * launcher activity and records every controller in opened. After each test, close() shuts them
 * all and drops the cached TaskDatabase. Helpers that trigger posted work idle the main looper
 * before the test asserts.
 */
package com.fenvivel.justdoitmultilingual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

import com.fenvivel.justdoitmultilingual.Room.TaskDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** Screens left open would be recreated by a later test's night-mode switch. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        opened.forEach(ActivityController::close);
        // Clearing the singleton makes the next test build its database again instead of reusing
        // one built earlier.
        TaskDatabase.instance = null;
    }

    /** Starts the app as Android does: the launcher activity that the manifest names. */
    private ActivityController<MainActivity> start() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Raw types are needed because the class is known only by name at run time.
        ActivityController main = Robolectric.buildActivity((Class) Class.forName(launch.getComponent().getClassName()), launch);
        opened.add(main.create());
        // With night mode saved, onCreate switches it on and the screen is recreated at once.
        ShadowLooper.idleMainLooper();
        // The remaining lifecycle steps run after that idle, so the screen returned is already in
        // its final night mode.
        return main.start().postCreate(null).resume().visible();
    }

    /**
     * A new MenuBuilder is filled by the activity's own onCreateOptionsMenu on each call, so item
     * titles follow its current strings.
     */
    private MenuBuilder menu(MainActivity activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private void select(ActivityController<MainActivity> main, int id) {
        main.get().onOptionsItemSelected(menu(main.get()).findItem(id));
        // Idling runs work that the item posts, such as showing the language dialog or recreating
        // the screen.
        ShadowLooper.idleMainLooper();
    }

    private void insert(MainActivity activity, String title, String description) {
        activity.titleInput.setText(title);
        activity.descInput.setText(description);
        activity.insertButton.performClick();
    }

    private View row(MainActivity activity) {
        // Measuring and laying out a 500 by 500 box makes the list create a holder for position 0.
        // Without it, findViewHolderForAdapterPosition finds none.
        activity.taskRecyclerView.measure(0, 0);
        activity.taskRecyclerView.layout(0, 0, 500, 500);
        return activity.taskRecyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsListFormAndMenu() throws Exception {
        MainActivity activity = start().get();
        for (int id : new int[] {R.id.taskRecyclerView, R.id.title, R.id.desc, R.id.btnInsert}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(activity.getString(R.string.mode), menu(activity).findItem(R.id.mode).getTitle());
        assertEquals(activity.getString(R.string.more), menu(activity).findItem(R.id.more).getTitle());
    }

    @Test
    public void insertShowsSavesAndClearsButRefusesBlank() throws Exception {
        MainActivity activity = start().get();
        // A blank title with a description is still saved. Only a task with both fields blank is
        // refused, as the second insert shows.
        insert(activity, "", "Buy milk");
        assertEquals("Buy milk", text(row(activity), R.id.taskDesc));
        assertEquals("Buy milk", activity.taskDao.getAll().get(0).description);
        // Joining both fields checks in one assert that each was cleared after saving.
        assertEquals("", activity.titleInput.getText().toString() + activity.descInput.getText());
        assertEquals(activity.getString(R.string.inserted), ShadowToast.getTextOfLatestToast());

        insert(activity, "", "");
        assertEquals(activity.getString(R.string.cannot_save_blank), ShadowToast.getTextOfLatestToast());
        // The count stays 1, so the refused task reached neither the list nor the database.
        assertEquals(1, activity.taskDao.getAll().size());
    }

    @Test
    public void restartListsSavedTasks() throws Exception {
        // The second start is a new activity, and it lists what the first one saved in the cached
        // database.
        insert(start().get(), "Milk", "");
        assertEquals("Milk", text(row(start().get()), R.id.taskTitle));
    }

    @Test
    public void editJustAddedTaskUpdatesSameRecord() throws Exception {
        ActivityController<MainActivity> main = start();
        insert(main.get(), "Milk", "2 l");
        // The click only records the Intent it starts. The test then builds UpdateActivity from
        // that Intent by hand.
        row(main.get()).performClick();
        ActivityController<UpdateActivity> editing =
                Robolectric.buildActivity(UpdateActivity.class, shadowOf(main.get()).getNextStartedActivity());
        opened.add(editing);
        UpdateActivity update = editing.setup().get();
        assertEquals("2 l", update.descInput.getText().toString());
        ActionBar bar = update.getSupportActionBar();
        // 6 is DISPLAY_SHOW_HOME (2) plus DISPLAY_HOME_AS_UP (4), so the mask proves both flags
        // are set.
        assertEquals(6, bar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP));
        assertEquals("Editing your task ...", bar.getTitle());
        update.titleInput.setText("Oat milk");
        update.updateButton.performClick();
        assertTrue(update.isFinishing());

        // The edited title appears only after the screen pauses and resumes, so the list must
        // reload on resume for this to pass.
        main.pause().resume();
        assertEquals("Oat milk", text(row(main.get()), R.id.taskTitle));
    }

    @Test
    public void modeItemFlipsNightMode() throws Exception {
        SharedPreferences mode = context.getSharedPreferences("MODE", 0);
        mode.edit().putBoolean("night", true).commit();
        // 1 is MODE_NIGHT_NO and 2 is MODE_NIGHT_YES. Starting from 1 proves that the saved night
        // flag switches the mode on.
        AppCompatDelegate.setDefaultNightMode(1);
        ActivityController<MainActivity> main = start();
        assertEquals(2, AppCompatDelegate.getDefaultNightMode());
        // Each selection flips both the stored flag and the default mode, so a second selection
        // restores night.
        select(main, R.id.mode);
        assertEquals(false, mode.getBoolean("night", true));
        assertEquals(1, AppCompatDelegate.getDefaultNightMode());
        select(main, R.id.mode);
        assertEquals(true, mode.getBoolean("night", false));
        assertEquals(2, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageChoiceIsAppliedAndKept() throws Exception {
        ActivityController<MainActivity> main = start();
        select(main, R.id.more);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.choose_language), text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        ListView items = dialog.getListView();
        // English is at position 4, matching the last code in LanguageClickListener, which relies
        // on the same order.
        assertEquals("English", items.getItemAtPosition(4));
        assertEquals(ListView.INVALID_POSITION, items.getCheckedItemPosition());
        // Clicking position 0 chooses es, which is stored under My_Lang in Settings before the
        // screen is recreated.
        shadowOf(items).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals("es", context.getSharedPreferences("Settings", 0).getString("My_Lang", null));
        assertEquals("Insertar", main.get().insertButton.getText().toString());
        insert(main.get(), "", "");
        assertEquals("No se puede guardar una tarea vacía", ShadowToast.getTextOfLatestToast());
        // A new start reads the stored code again, so Spanish survives a restart.
        assertEquals("Insertar", start().get().insertButton.getText().toString());
    }
}
