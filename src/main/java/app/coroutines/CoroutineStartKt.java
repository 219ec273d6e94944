/*
 * Starts a coroutine at once: it builds the coroutine from block with the receiver and completion,
 * wraps it for interception, then resumes it with a successful Unit result so its body starts
 * running.
 */
package app.coroutines;

import app.base.Result;
import app.base.Unit;
import app.functions.Function2;
import app.intrinsics.IntrinsicsKt;
import app.jvm.Intrinsics;

public abstract class CoroutineStartKt {
  public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
      Intrinsics.checkNotNullParameter(block, "<this>");
      Intrinsics.checkNotNullParameter(completion, "completion");
      IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion))
              .resumeWith(Result.success(Unit.INSTANCE));
  }

}
