/*
 * Maps the clicked dialog index to a language code, passes it to the activity, then rebuilds the
 * screen.
 */
package adapter;

import android.content.DialogInterface;

import com.fenvivel.justdoitmultilingual.MainActivity;

/** Applies the language chosen in the dialog, in the order of its items, and recreates the screen. */
public class LanguageClickListener implements DialogInterface.OnClickListener {
    /**
     * Each index is a dialog item position: 0 gives es and 4 gives en. An index above 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] CODES = {"es", "fr", "de", "hi", "en"};
    private final MainActivity activity;

    public LanguageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setAppLanguage(CODES[which]);
        dialog.dismiss();
        // The language is set before the screen is recreated, so the new screen loads the chosen
        // strings.
        activity.recreate();
    }
}
