package dispatch;

/**
 * Settings of the shared scheduler.
 */
final class SchedulerSettings {

    /** The task context of blocks that may block their thread. */
    static final int taskContext = 1;

    /** The most blocks the shared scheduler runs at once. */
    static final int maxParallelism = Math.max(64, Runtime.getRuntime().availableProcessors());

    private SchedulerSettings() {
    }
}
