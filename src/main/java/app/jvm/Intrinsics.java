package app.jvm;

public final class Intrinsics {

    private Intrinsics() {
    }

    /**
     * Refuses a null value for the parameter of that name.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
