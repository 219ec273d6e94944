/*
 * A single dispatcher that sends every block to SharedScheduler.instance along with
 * SchedulerSettings.taskContext and a false flag.
 */
package dispatch;

import coroutine.TaskDispatcher;

import limits.ParallelismChecks;

import app.coroutines.CoroutineContext;

final class LimitedDispatcher extends TaskDispatcher {
    public static final LimitedDispatcher instance = new LimitedDispatcher();

    private LimitedDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        SharedScheduler.instance.dispatchTask(block, SchedulerSettings.taskContext, false);
    }

    @Override
    public TaskDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        // A request at or above SchedulerSettings.maxParallelism returns this same dispatcher; a
        // smaller request goes to the superclass.
        return parallelism >= SchedulerSettings.maxParallelism ? this : super.limitedParallelism(parallelism);
    }
}
