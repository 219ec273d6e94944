/*
 * Guards parallelism levels: zero or a negative value throws IllegalArgumentException quoting it,
 * and 1 or more returns normally.
 */
package limits;

public final class ParallelismChecks {

    private ParallelismChecks() {
    }

    /**
     * Refuses a parallelism below 1.
     */
    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
