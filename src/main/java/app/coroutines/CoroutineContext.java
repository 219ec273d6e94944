package app.coroutines;

import app.functions.Function2;
import app.jvm.Intrinsics;

/**
 * An indexed set of elements, each found by its key, that a coroutine runs with.
 */
public interface CoroutineContext {

    /**
     * Accumulates the elements from left to right, starting with initial.
     */
    Object fold(Object initial, Function2 operation);

    /**
     * Returns a context holding the elements of this one and of context; those of context replace the ones with the same key.
     */
    CoroutineContext plus(CoroutineContext context);

    /**
     * Returns the element with the key, or null.
     */
    Element get(Key key);

    /**
     * Returns a context holding the elements of this one but the one with the key.
     */
    CoroutineContext minusKey(Key key);

    /**
     * The key of an element of the context.
     */
    interface Key {
    }

    /**
     * An element of the context, itself a context that holds only it.
     */
    interface Element extends CoroutineContext {

        Key getKey();

        final class DefaultImpls {

            private DefaultImpls() {
            }

            public static Object fold(Element element, Object initial, Function2 operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static CoroutineContext plus(Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return CombinedContext.plus(element, context);
            }

            public static Element get(Element element, Key key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return element.getKey() == key ? element : null;
            }

            public static CoroutineContext minusKey(Element element, Key key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }
}
