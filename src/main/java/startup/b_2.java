package startup;

import android.content.Context;

import java.util.List;

/**
 * An initializer that AppInitializer creates: a() gives the classes it depends on, b(Context)
 * creates its result.
 */
public interface b_2 {
    List a();

    Object b(Context context);
}
