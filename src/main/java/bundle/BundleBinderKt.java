package bundle;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderKt {
    /**
     * Stores the binder under key; only bundle and key go through t2.c.d.
     */
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        t2.c.d(bundle, "bundle");
        t2.c.d(key, "key");
        bundle.putBinder(key, binder);
    }
}
