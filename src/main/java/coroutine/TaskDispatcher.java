package coroutine;

import app.coroutines.CoroutineContext;

import limits.ParallelismChecks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the blocks handed to it, on threads of its choosing.
 */
public abstract class TaskDispatcher {

    public abstract void dispatch(CoroutineContext context, Runnable block);

    /**
     * Returns a view of this dispatcher that runs at most parallelism of its blocks at once.
     */
    public TaskDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        return new Limited(this, parallelism);
    }

    private static final class Limited extends TaskDispatcher implements Runnable {

        private final TaskDispatcher dispatcher;
        private final int parallelism;
        private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger workers = new AtomicInteger();

        Limited(TaskDispatcher dispatcher, int parallelism) {
            this.dispatcher = dispatcher;
            this.parallelism = parallelism;
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            queue.add(block);
            if (claimWorker()) {
                dispatcher.dispatch(context, this);
            }
        }

        private boolean claimWorker() {
            while (true) {
                int running = workers.get();
                if (running >= parallelism) {
                    return false;
                }
                if (workers.compareAndSet(running, running + 1)) {
                    return true;
                }
            }
        }

        /**
         * One worker: runs the queued blocks until none is left.
         */
        @Override
        public void run() {
            do {
                Runnable block;
                while ((block = queue.poll()) != null) {
                    try {
                        block.run();
                    } catch (RuntimeException e) {
                        Thread thread = Thread.currentThread();
                        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                    }
                }
                workers.decrementAndGet();
                // a block queued while this worker was leaving found no free worker: take it up again
            } while (!queue.isEmpty() && claimWorker());
        }
    }
}
