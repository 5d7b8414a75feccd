/*
 * Checks three library helpers under Robolectric. The bundle put functions store a Binder, a Size
 * and a SizeF. A permission contract turns an activity result into a map of grant flags.
 * AppInitializer finds Initializer classes named in a Bundle's metadata. The Recorded initializers
 * add their class to the shared created list, which shows run order and any repeated run.
 */
package startup;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bundle.BundleBinderKt;
import bundle.BundleSizeKt;
import permission.PermissionResultContract;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * The list is static because AppInitializer builds the initializers, not the test. Nothing
     * clears it between tests.
     */
    static final List<Class<?>> created = new ArrayList<>();

    abstract static class Recorded implements Initializer<Object> {
        public Object create(Context context) {
            created.add(getClass());
            // Returning the context makes it the value that AppInitializer stores for the class,
            // which is what the instances check expects.
            return context;
        }
    }

    public static class First extends Recorded {
        public List dependencies() {
            return List.of();
        }
    }

    public static class Second extends Recorded {
        public List dependencies() {
            return List.of(First.class);
        }
    }

    public static class Loop extends Recorded {
        public List dependencies() {
            return List.of(Loop.class);
        }
    }

    @Test
    public void bundleHelpersStoreValuesAndRefuseNull() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        BundleBinderKt.putBinder(bundle, "binder", binder);
        BundleSizeKt.putSize(bundle, "size", new Size(3, 4));
        BundleSizeKt.putSizeF(bundle, "sizeF", new SizeF(1.5f, 2f));
        assertSame(binder, bundle.getBinder("binder"));
        assertEquals(new Size(3, 4), bundle.getSize("size"));
        assertEquals(new SizeF(1.5f, 2f), bundle.getSizeF("sizeF"));
        // A null key, or a null bundle, throws NullPointerException instead of being stored.
        assertThrows(NullPointerException.class, () -> BundleBinderKt.putBinder(bundle, null, binder));
        assertThrows(NullPointerException.class, () -> BundleSizeKt.putSizeF(null, "sizeF", null));
    }

    @Test
    public void permissionResultGivesGrantsByName() {
        Intent intent = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {null, CAMERA, RECORD_AUDIO})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1, 0});
        PermissionResultContract contract = new PermissionResultContract();
        // The null name is dropped. -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so CAMERA
        // gives false and RECORD_AUDIO gives true.
        assertEquals(Map.of(CAMERA, false, RECORD_AUDIO, true), contract.m(intent, Activity.RESULT_OK));
        // A cancelled result, a null intent or an intent without the extras all give an empty map.
        assertEquals(Map.of(), contract.m(intent, Activity.RESULT_CANCELED));
        assertEquals(Map.of(), contract.m(null, Activity.RESULT_OK));
        assertEquals(Map.of(), contract.m(new Intent(), Activity.RESULT_OK));
    }

    @Test
    public void initializersRunOnceAfterDependenciesAndCycleFails() {
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.instance = null;
        Bundle bundle = new Bundle();
        bundle.putString(Second.class.getName(), "androidx.startup");
        bundle.putString(First.class.getName(), "androidx.startup");
        // Only entries whose value is androidx.startup are picked up, so Loop is ignored for now.
        bundle.putString(Loop.class.getName(), "other");
        AppInitializer initializer = AppInitializer.getInstance(context);
        initializer.discoverAndInitialize(bundle);
        // The second discovery reuses cached results, so each class appears in created once.
        initializer.discoverAndInitialize(bundle);
        // First runs before Second even though Second was put first, because a class's
        // dependencies are created before it.
        assertEquals(List.of(First.class, Second.class), created);
        assertSame(context, initializer.instances.get(Second.class));

        bundle.putString(Loop.class.getName(), "androidx.startup");
        // Once marked, Loop depends on itself, and that cycle makes discovery throw
        // StartupException.
        assertThrows(StartupException.class, () -> initializer.discoverAndInitialize(bundle));
    }
}
