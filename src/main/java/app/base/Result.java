package app.base;

/**
 * The outcome of a computation, as a continuation is resumed with it.
 */
public final class Result {

    public static final Companion Companion = new Companion();

    private Result() {
    }

    /**
     * Wraps a successful value: the value itself stands for its result.
     */
    public static Object constructorImpl(Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
