/*
 * A coroutine context element that binds a ThreadLocal to a fixed value while a coroutine runs.
 * The coroutines runtime calls updateThreadContext when the coroutine resumes on a thread, then
 * calls restoreThreadContext with the returned old value when it suspends. The key wraps the
 * ThreadLocal itself, so two elements over the same ThreadLocal share a key and replace each other
 * in a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadLocalKey;

public final class ThreadLocalContextElement implements ThreadContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalContextElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // The key is derived from the ThreadLocal, not from the value, so get and minusKey match
        // on the ThreadLocal alone.
        this.key = new ThreadLocalKey(threadLocal);
    }

    public final void restoreThreadContext(CoroutineContext context, Object oldState) {
        // oldState must be the value that updateThreadContext returned on this same thread.
        // Otherwise the wrong value stays installed.
        this.threadLocal.set(oldState);
    }

    /**
     * Installs this element's value and returns the thread's previous value. That previous value
     * must be passed to restoreThreadContext afterwards to put it back.
     */
    public final Object updateThreadContext(CoroutineContext context) {
        ThreadLocal threadLocal = this.threadLocal;
        Object previous = threadLocal.get();
        threadLocal.set(this.value);
        return previous;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds once, applying operation to initial and this.
        return operation.invoke(initial, this);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // A lookup by any other key finds nothing, because this context holds only one element.
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing this element's key leaves an empty context. Any other key leaves this element
        // in place.
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        // Delegates to the standard Element plus, which merges the two contexts and lets entries
        // from context replace ones with the same key.
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
