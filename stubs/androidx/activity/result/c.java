/* Stand-in for the activity library's result contract under a shortened name. */
package androidx.activity.result;

import android.content.Intent;

public abstract class c {
    /** Turns an activity result into the contract's output. */
    public abstract Object m(Intent intent, int resultCode);
}
