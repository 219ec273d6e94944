package app.intrinsics;

import app.base.Result;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.functions.Function2;
import app.jvm.Intrinsics;

public abstract class IntrinsicsKt {

    /**
     * Returns a continuation that, once resumed, runs block with receiver and resumes completion with what it returned.
     */
    public static Continuation createCoroutineUnintercepted(final Function2 block, final Object receiver, final Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(Result.constructorImpl(block.invoke(receiver, completion)));
            }
        };
    }

    /**
     * Returns the continuation to resume: with no interceptor in the context, the continuation itself.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        return continuation;
    }
}
