/*
 * Key that stands for a base key plus a cast function. matchesKey accepts either this filter or
 * its base key, and castElement runs the cast on an element.
 */
package app.coroutines;

import app.functions.Function1;
import app.jvm.Intrinsics;

public abstract class AbstractKeyFilter implements CoroutineContext.Key {

    private final Function1 safeCast;
    
    private final CoroutineContext.Key baseKey;

    public AbstractKeyFilter(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Unwrapping one level keeps the base a plain key: a filter on key A has base A, and a
        // filter built on that filter also gets base A, so it matches A but not the middle filter.
        this.baseKey = baseKey instanceof AbstractKeyFilter ? ((AbstractKeyFilter) baseKey).baseKey : baseKey;
    }

    public final boolean matchesKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || baseKey == key;
    }
    
    public final CoroutineContext.Element castElement(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // If safeCast returns null, the result is null; a non-null result that is not an Element
        // throws ClassCastException here.
        return (CoroutineContext.Element) safeCast.invoke(element);
    }
}
