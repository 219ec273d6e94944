/*
 * Stores a context as a chain in which each node adds one element after the context on its left,
 * so fold visits the oldest element first and get checks the newest first. plus folds the incoming
 * elements onto the base, removing any same-key element before appending, and minusKey keeps the
 * chain below the removed element and rebuilds the nodes after it.
 */
package app.coroutines;

import app.functions.Function2;
import app.jvm.Intrinsics;

/**
 * A context of several elements: those of left, then element, whose key none of left's has.
 */
final class CombinedContext implements CoroutineContext {

    private final CoroutineContext left;
    private final CoroutineContext.Element element;

    CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    /**
     * Adds the elements of context to base, each replacing the one of base with its key.
     */
    static CoroutineContext plus(CoroutineContext base, CoroutineContext context) {
        // Adding the empty context changes nothing, so base comes back as is.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return base;
        }
        return (CoroutineContext) context.fold(base, new Function2() {
            @Override public Object invoke(Object accumulated, Object added) {
                CoroutineContext.Element element = (CoroutineContext.Element) added;
                CoroutineContext rest = ((CoroutineContext) accumulated).minusKey(element.getKey());
                // When nothing remains, the bare element is returned rather than a node wrapping
                // the empty context; for example, base A plus A' with the same key leaves rest
                // empty and yields A' alone.
                return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
            }
        });
    }

    @Override public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return plus(this, context);
    }

    @Override public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CoroutineContext.Element found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext rest = left.minusKey(key);
        // Reusing this node when the key was absent avoids rebuilding an unchanged chain.
        if (rest == left) {
            return this;
        }
        return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
    }
}
