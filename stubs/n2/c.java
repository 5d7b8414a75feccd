/* Stand-in for the Kotlin runtime's empty map under a shortened name. */
package n2;

import java.util.Collections;
import java.util.Map;

public class c {
    public static final Map c_3 = Collections.emptyMap();
}
