package permission;

import android.content.Intent;

import androidx.activity.result.c;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Turns a permission-request result Intent into permission/grant pairs made into a map; a
 * failed or empty result gives an empty map.
 */
public final class PermissionResultContract extends c {
    @Override // androidx.activity.result.c
    public final Object m(Intent intent, int i) {
        // -1 is Activity.RESULT_OK, so any other result code, or a missing Intent, yields
        // an empty map.
        if (i != -1 || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra != null && stringArrayExtra != null) {
            ArrayList grants = new ArrayList(intArrayExtra.length);
            for (int result : intArrayExtra) {
                // 0 is PackageManager.PERMISSION_GRANTED; every other code counts as not granted.
                grants.add(result == 0);
            }
            ArrayList<String> permissions = new ArrayList();
            for (String str : stringArrayExtra) {
                // A null name is dropped together with its own grant, so later names keep theirs.
                if (str != null) {
                    permissions.add(str);
                } else if (permissions.size() < grants.size()) {
                    grants.remove(permissions.size());
                }
            }
            Iterator<String> it = permissions.iterator();
            Iterator grantIterator = grants.iterator();
            ArrayList pairs = new ArrayList(Math.min(permissions.size(), grants.size()));
            // Pairing stops at the shorter list, so extra names or grants are dropped.
            while (it.hasNext() && grantIterator.hasNext()) {
                pairs.add(new Pair(it.next(), grantIterator.next()));
            }
            return MapsKt.toMap(pairs);
        }
        return MapsKt.emptyMap();
    }
}
