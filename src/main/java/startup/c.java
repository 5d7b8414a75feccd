package startup;

/** Wraps a failure while initializing. */
public final class c extends RuntimeException {
    public c(Throwable cause) {
        super(cause);
    }
}
