package app.base;

/**
 * The outcome of a computation, as a continuation is resumed with it.
 */
public final class Result {

    private Result() {
    }

    /**
     * Wraps a successful value: the value itself stands for its result.
     */
    public static Object success(Object value) {
        // There is no wrapper, so a null success is plain null.
        return value;
    }
}
