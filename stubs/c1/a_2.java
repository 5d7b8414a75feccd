/* Stand-in for the tracing library's check under a shortened name. */
package c1;

import android.os.Trace;

public class a_2 {
    /** Whether tracing is on. */
    public static boolean a() {
        return Trace.isEnabled();
    }
}
