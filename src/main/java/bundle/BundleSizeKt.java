package bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeKt {
    /**
     * Only bundle and key go through t2.c.d; size is stored as given.
     */
    public static final void putSize(Bundle bundle, String key, Size size) {
        t2.c.d(bundle, "bundle");
        t2.c.d(key, "key");
        bundle.putSize(key, size);
    }

    /**
     * Same checks as putSize, for a SizeF.
     */
    public static final void putSizeF(Bundle bundle, String key, SizeF sizeF) {
        t2.c.d(bundle, "bundle");
        t2.c.d(key, "key");
        bundle.putSizeF(key, sizeF);
    }
}
