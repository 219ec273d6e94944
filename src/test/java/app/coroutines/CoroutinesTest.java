/*
 * Unit tests of the coroutine primitives: starting a block with and without suspension, the named
 * null checks, and the context algebra of the empty context, one element and two combined
 * elements, checked by identity through get, minusKey, fold and plus. Two element classes with
 * separate keys and a key filter exercise lookup and casting, and a recording completion counts
 * each resumption.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.functions.Function1;
import app.functions.Function2;
import app.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutinesTest {

	private static final class Name extends AbstractCoroutineElement {
		/**
		 * Keys are compared by identity, so every Name shares this one slot and a newer Name
		 * replaces an older one.
		 */
		static final CoroutineContext.Key KEY = new CoroutineContext.Key() { };

		Name() {
			super(KEY);
		}
	}

	private static final class Job extends AbstractCoroutineElement {
		static final CoroutineContext.Key KEY = new CoroutineContext.Key() { };

		Job() {
			super(KEY);
		}
	}

	private static final class Filter extends AbstractKeyFilter {
		Filter(CoroutineContext.Key baseKey, Function1 safeCast) {
			super(baseKey, safeCast);
		}
	}

	/** A completion that keeps what it is resumed with. */
	private static final class Completion implements Continuation {
		/**
		 * Holds results in the order they were resumed, so a second resumption would show up as an
		 * extra entry.
		 */
		final List<Object> results = new ArrayList<>();

		@Override public CoroutineContext getContext() {
			return EmptyCoroutineContext.INSTANCE;
		}

		@Override public void resumeWith(Object result) {
			results.add(result);
		}
	}

	@Test
	public void startCoroutineRunsTheBlockOnceAndResumesTheCompletionWithItsValue() {
		Completion completion = new Completion();
		List<Object> calls = new ArrayList<>();

		// The block runs inside startCoroutine and receives the completion itself as its
		// continuation.
		CoroutineStartKt.startCoroutine((receiver, continuation) -> {
			calls.add(receiver);
			assertSame(completion, continuation);
			return "done";
		}, "receiver", completion);

		assertEquals(List.of("receiver"), calls);
		// A returned value reaches the completion unchanged, since Result.success returns its
		// argument.
		assertEquals(List.of("done"), completion.results);

		// a block that suspends resumes the completion itself, once
		Completion later = new Completion();
		List<Continuation> suspended = new ArrayList<>();
		CoroutineStartKt.startCoroutine((receiver, continuation) -> {
			suspended.add((Continuation) continuation);
			// The marker keeps the completion from being resumed; the block resumes it itself,
			// later.
			return IntrinsicsKt.COROUTINE_SUSPENDED;
		}, null, later);
		assertEquals(List.of(), later.results);
		suspended.get(0).resumeWith("later");
		assertEquals(List.of("later"), later.results);
	}

	@Test
	public void startCoroutineRefusesANullBlockOrCompletionByName() {
		Function2 block = (receiver, continuation) -> null;
		// Each row holds a block, a completion and the parameter name that the
		// NullPointerException message must contain; a null block is reported as <this>.
		Object[][] cases = {{null, new Completion(), "<this>"}, {block, null, "completion"}};
		for (Object[] arguments : cases) {
			try {
				CoroutineStartKt.startCoroutine((Function2) arguments[0], null, (Continuation) arguments[1]);
				fail("accepted a null " + arguments[2]);
			} catch (NullPointerException e) {
				assertTrue(e.getMessage(), e.getMessage().contains((String) arguments[2]));
			}
		}
	}

	@Test
	public void theEmptyContextHoldsNothing() {
		Name name = new Name();
		// Throws if called, proving that the empty context folds over no element.
		Function2 never = (acc, element) -> {
			throw new AssertionError("folded an element");
		};
		assertEquals("initial", EmptyCoroutineContext.INSTANCE.fold("initial", never));
		assertSame(name, EmptyCoroutineContext.INSTANCE.plus(name));
		assertNull(EmptyCoroutineContext.INSTANCE.get(Name.KEY));
		assertSame(EmptyCoroutineContext.INSTANCE, EmptyCoroutineContext.INSTANCE.minusKey(Name.KEY));
	}

	@Test
	public void anElementIsAContextOfItselfAlone() {
		Name name = new Name();
		assertSame(name, name.get(Name.KEY));
		assertNull(name.get(Job.KEY));
		// Dropping its own key leaves the empty context; any other key leaves the element itself.
		assertSame(EmptyCoroutineContext.INSTANCE, name.minusKey(Name.KEY));
		assertSame(name, name.minusKey(Job.KEY));
		assertEquals(List.of(name), name.fold(new ArrayList<>(), (acc, element) -> {
			((List<Object>) acc).add(element);
			return acc;
		}));
		Name newer = new Name();
		assertSame(newer, name.plus(newer));
	}

	@Test
	public void aContextOfTwoElementsFindsFoldsAndDropsEach() {
		Name name = new Name();
		Job job = new Job();
		CoroutineContext both = name.plus(job);

		assertSame(name, both.get(Name.KEY));
		assertSame(job, both.get(Job.KEY));
		// Removing one of two elements yields the remaining element itself, not a one-element
		// wrapper.
		assertSame(job, both.minusKey(Name.KEY));
		assertSame(name, both.minusKey(Job.KEY));
		// Fold goes left to right, so the element added first is visited first.
		assertEquals(List.of(name, job), both.fold(new ArrayList<>(), (acc, element) -> {
			((List<Object>) acc).add(element);
			return acc;
		}));
		Name newer = new Name();
		// Same key as name, so only that slot changes and job stays.
		CoroutineContext replaced = both.plus(newer);
		assertSame(newer, replaced.get(Name.KEY));
		assertSame(job, replaced.get(Job.KEY));
	}

	@Test
	public void aKeyFilterMatchesItselfAndItsFirstBaseKey() {
		Name name = new Name();
		Filter filter = new Filter(Name.KEY, element -> element instanceof Name ? element : null);
		// A filter whose base key is another filter.
		Filter onFilter = new Filter(filter, element -> null);

		assertTrue(filter.matchesKey(filter) && filter.matchesKey(Name.KEY));
		assertTrue(!filter.matchesKey(Job.KEY));
		// Through filter it accepts Name.KEY, yet it rejects filter itself.
		assertTrue(onFilter.matchesKey(Name.KEY) && !onFilter.matchesKey(filter));
		assertSame(name, filter.castElement(name));
		assertNull(filter.castElement(new Job()));
	}
}
