/*
 * Stand-in for AppCompat's AlertController, which it replaces: holds only the dialog params that
 * b_2 shows.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public CharSequence d;
        public CharSequence[] k;
        public DialogInterface.OnClickListener m;
        public boolean n;
        public int o;
    }
}
