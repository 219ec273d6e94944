/*
 * Tests `LimitedDispatcher.instance`. `dispatch` runs a block off the caller's thread, on a worker
 * named `SharedScheduler-worker-`. `limitedParallelism(2)` gives a separate dispatcher that runs
 * at most two blocks at once and still runs all of them. Asking for
 * `SchedulerSettings.maxParallelism` returns the instance itself, while 0 throws
 * `IllegalArgumentException`. Each latch waits at most ten seconds, so a dispatcher that never
 * runs a block fails the test rather than hanging it.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.coroutines.EmptyCoroutineContext;

import coroutine.TaskDispatcher;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class LimitedDispatcherTest {

	@Test
	public void dispatchRunsTheBlockOnASharedWorkerThread() throws Exception {
		AtomicReference<Thread> ranOn = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);

		LimitedDispatcher.instance.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
			ranOn.set(Thread.currentThread());
			done.countDown();
		});

		assertTrue(done.await(10, TimeUnit.SECONDS));
		// The block must not run inline on the calling thread.
		assertNotEquals(Thread.currentThread(), ranOn.get());
		assertTrue(ranOn.get().getName().startsWith("SharedScheduler-worker-"));
	}

	@Test
	public void limitedParallelismNeverRunsMoreBlocksAtOnceAndRunsThemAll() throws Exception {
		TaskDispatcher two = LimitedDispatcher.instance.limitedParallelism(2);
		assertNotSame(LimitedDispatcher.instance, two);
		AtomicInteger running = new AtomicInteger();
		AtomicInteger most = new AtomicInteger();
		CountDownLatch release = new CountDownLatch(1);
		CountDownLatch started = new CountDownLatch(2);
		CountDownLatch done = new CountDownLatch(20);

		for (int i = 0; i < 20; i++) {
			two.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
				// `most` keeps the peak number of blocks running at once, and `accumulateAndGet`
				// with `max` updates it without races.
				most.accumulateAndGet(running.incrementAndGet(), Math::max);
				started.countDown();
				try {
					// `await` returns after ten seconds even without a release, so a stuck test
					// still ends.
					release.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				running.decrementAndGet();
				done.countDown();
			});
		}
		// both workers hold a block until released, so a third could only start beside them
		assertTrue(started.await(10, TimeUnit.SECONDS));
		release.countDown();

		assertTrue(done.await(10, TimeUnit.SECONDS));
		// The peak is exactly 2: the limit caps it at two, and both blocks had started before the
		// release.
		assertEquals(2, most.get());
	}

	@Test
	public void limitedParallelismAtTheSchedulersMostIsTheDispatcherItselfAndBelowOneIsRefused() {
		assertSame(LimitedDispatcher.instance, LimitedDispatcher.instance.limitedParallelism(SchedulerSettings.maxParallelism));
		try {
			LimitedDispatcher.instance.limitedParallelism(0);
			fail("accepted parallelism 0");
		} catch (IllegalArgumentException expected) {
		}
	}
}
