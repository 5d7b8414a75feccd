/*
 * Stand-in for AppCompat's activity under a shortened name: an AppCompatActivity whose r() gives
 * its support action bar as r_2.
 */
package d;

import androidx.appcompat.app.AppCompatActivity;

public class d_2 extends AppCompatActivity {
    private r_2 actionBar;

    public r_2 r() {
        if (actionBar == null) {
            actionBar = new r_2(getSupportActionBar());
        }
        return actionBar;
    }
}
