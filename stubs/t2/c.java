/* Stand-in for the Kotlin runtime's parameter check under a shortened name. */
package t2;

public class c {
    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
