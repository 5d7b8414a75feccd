/* Stand-in for the Kotlin runtime's map builder under a shortened name. */
package n2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class f_2 {
    /** The map from each pair's first to its second, in order. */
    public static Map M(List<m2.a_2> pairs) {
        Map map = new LinkedHashMap();
        for (m2.a_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
