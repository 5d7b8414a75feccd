package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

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
    @Override
    public final Object m(Intent intent, int resultCode) {
        // Any result code but RESULT_OK, or a missing Intent, yields an empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] permissionNames = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults != null && permissionNames != null) {
            ArrayList grants = new ArrayList(grantResults.length);
            for (int result : grantResults) {
                // Every code but PERMISSION_GRANTED counts as not granted.
                grants.add(result == PackageManager.PERMISSION_GRANTED);
            }
            ArrayList<String> permissions = new ArrayList();
            for (String name : permissionNames) {
                // A null name is dropped together with its own grant, so later names keep theirs.
                if (name != null) {
                    permissions.add(name);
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
