/* Stand-in for AppCompat's delegate under a shortened name. */
package d;

import androidx.appcompat.app.AppCompatDelegate;

public class f_2 {
    /** Sets the default night mode: 1 off, 2 on. */
    public static void v(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
