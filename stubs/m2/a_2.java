/* Stand-in for the Kotlin runtime's pair under a shortened name. */
package m2;

public class a_2 {
    public final Object first;
    public final Object second;

    public a_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
