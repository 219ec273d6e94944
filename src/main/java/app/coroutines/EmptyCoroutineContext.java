/*
 * Singleton context that holds no elements. get finds nothing for any key, minusKey returns
 * itself, fold returns the initial value, and plus returns the other context unchanged. Its hash
 * code is always 0.
 */
package app.coroutines;

import app.functions.Function2;
import app.jvm.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
    private EmptyCoroutineContext() {}

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // operation is never called, since there are no elements to fold over.
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding to an empty context yields the other context itself, with no new object created.
        return context;
    }
    
    public CoroutineContext.Element get(CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    @Override
    public String toString() {
      return "EmptyCoroutineContext";
    }

      @Override
      public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }
}
