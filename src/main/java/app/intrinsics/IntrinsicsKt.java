package app.intrinsics;

import app.base.Result;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.functions.Function2;
import app.jvm.Intrinsics;

public abstract class IntrinsicsKt {

    /**
     * What a block returns when it suspends: it resumes its continuation itself, later.
     */
    public static final Object COROUTINE_SUSPENDED = new Object();

    /**
     * Returns a continuation that, once resumed, runs block with receiver and resumes completion with what it returned,
     * unless the block suspended.
     */
    public static Continuation createCoroutineUnintercepted(final Function2 block, final Object receiver, final Continuation completion) {
        // The names in these messages are what CoroutinesTest looks for: "<this>" for the block
        // and "completion" for its continuation.
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // The value it is resumed with is ignored. The block gets completion itself, not
                // this wrapper, so a block that suspends resumes completion directly.
                Object value = block.invoke(receiver, completion);
                // On suspension completion is left alone here, so it is resumed only once.
                if (value != COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(value));
                }
            }
        };
    }

    /**
     * Returns the continuation to resume: with no interceptor in the context, the continuation itself.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // The context is never read, so no interceptor is ever applied.
        return continuation;
    }
}
