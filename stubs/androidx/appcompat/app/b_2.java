/*
 * Stand-in for AppCompat's alert dialog under a shortened name: since AlertController is replaced,
 * it hands on to the framework's AlertDialog.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 {
    private final AlertDialog dialog;

    b_2(Context context, AlertController.b_2 params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(params.d);
        if (params.n) {
            builder.setSingleChoiceItems(params.k, params.o, params.m);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    /** The dialog's builder; a holds its params. */
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public b_2 a() {
            return new b_2(context, a);
        }
    }
}
