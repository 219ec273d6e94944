/*
 * Base for a coroutine context element. It stores the key passed to its constructor and routes
 * fold, plus, get and minusKey to the shared Element default implementations, so subclasses only
 * supply their own data.
 */
package app.coroutines;

import app.functions.Function2;
import app.jvm.Intrinsics;

public abstract class AbstractCoroutineElement implements CoroutineContext.Element {

    private final CoroutineContext.Key key;

    /**
     * Creates an abstract coroutine context element with [key] instance.
     */
    public AbstractCoroutineElement(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
    
    @Override public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
    
    @Override public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }
    
    /**
     * Returns the key fixed at construction; because the field is private and final, a subclass
     * cannot change it.
     */
    @Override public CoroutineContext.Key getKey() {
        return key;
    }

    @Override public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
    
}
