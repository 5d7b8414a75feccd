/*
 * Stand-in for AppCompat's action bar under a shortened name: hands on to the real support action
 * bar. e is its toolbar, h tells whether home-as-up was set.
 */
package d;

import androidx.appcompat.app.ActionBar;

public class r_2 {
    public final Toolbar e;
    public boolean h;

    r_2(ActionBar bar) {
        e = new Toolbar(bar);
    }

    public static class Toolbar {
        private final ActionBar bar;

        Toolbar(ActionBar bar) {
            this.bar = bar;
        }

        /** The display options. */
        public int o() {
            return bar.getDisplayOptions();
        }

        /** Sets the display options. */
        public void m(int options) {
            bar.setDisplayOptions(options);
        }

        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
