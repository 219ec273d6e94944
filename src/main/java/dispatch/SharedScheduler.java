package dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the tasks it is given on worker threads that all its dispatchers share.
 */
final class SharedScheduler {

    static final SharedScheduler instance = new SharedScheduler();

    private final ThreadPoolExecutor workers;

    private SharedScheduler() {
        final AtomicInteger count = new AtomicInteger();
        workers = new ThreadPoolExecutor(SchedulerSettings.maxParallelism, SchedulerSettings.maxParallelism,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable task) {
                        Thread thread = new Thread(task, "SharedScheduler-worker-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        // idle workers end, and a new one starts for each task until maxParallelism run
        workers.allowCoreThreadTimeOut(true);
    }

    /**
     * Hands the task to a worker. Every task may block, whatever its taskContext; no task is dispatched as the tail of another.
     */
    void dispatchTask(Runnable block, int taskContext, boolean tailDispatch) {
        workers.execute(block);
    }
}
