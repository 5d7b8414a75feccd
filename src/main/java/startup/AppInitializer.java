/*
 * Runs the startup initializers listed in a metadata Bundle. discoverAndInitialize keeps the keys
 * whose value equals the androidx_startup string, loads them as classes, records those that
 * implement Initializer in discovered, and then initializes each one. doInitialize builds an
 * initializer by reflection, initializes its dependencies depth-first, calls create with the
 * application context, and caches the result in instances keyed by class, so later requests for
 * that class get the cached object. A shared initializing set holds the chain in progress to
 * detect cycles, and getInstance hands out one shared instance.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.fenvivel.justdoitmultilingual.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap instances;

    public AppInitializer(Context context) {
        // Holds the application context rather than whichever Context the caller passed.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.instances = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final Object doInitialize(Class cls, HashSet initializing) {
        boolean isTracing = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Cycle example: A depends on B and B depends on A; A and B enter initializing, then B
            // asks for A, finds it here and throws, and each enclosing frame's catch wraps the
            // error in StartupException.
            if (!initializing.contains(cls)) {
                if (!this.instances.containsKey(cls)) {
                    initializing.add(cls);
                    try {
                        // Needs a no-argument constructor. Any failure below, including a cycle
                        // error from a dependency, is rethrown wrapped in StartupException.
                        Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator it = dependencies.iterator();
                            while (it.hasNext()) {
                                Class<? extends Initializer> dependency = (Class) it.next();
                                if (!this.instances.containsKey(dependency)) {
                                    doInitialize(dependency, initializing);
                                }
                            }
                        }
                        Object result = initializer.create(this.appContext);
                        // cls must leave initializing before returning, because the cycle check
                        // above runs before the instances lookup; otherwise a later initializer
                        // that depends on cls would be reported as a cycle.
                        initializing.remove(cls);
                        this.instances.put(cls, result);
                        return result;
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                }
                // A class that is already created returns its cached result without running create
                // again.
                return this.instances.get(cls);
            }
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        // A null bundle initializes nothing.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    // Only keys whose value is a String equal to the androidx_startup resource are
                    // treated as initializer class names.
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> candidate = Class.forName(key);
                        // Classes that do not implement Initializer are skipped without error.
                        if (Initializer.class.isAssignableFrom(candidate)) {
                            this.discovered.add(candidate);
                        }
                    }
                }
                // discovered is kept across calls, so a second call walks the earlier classes
                // again, but those return their cached results.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    doInitialize((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                // A name that cannot be loaded stops discovery; initializers created before it
                // stay in instances.
                throw new StartupException(e);
            }
        }
    }
}
