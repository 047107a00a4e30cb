package unnamed;

public final class ThreadLocalContextElement implements ContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalContextKey key;

    public ThreadLocalContextElement(Object obj, ThreadLocal threadLocal) {
        this.value = obj;
        this.threadLocal = threadLocal;
        // The key is built from the ThreadLocal, so get and minusKey match on the ThreadLocal
        // instance rather than on the stored value.
        this.key = new ThreadLocalContextKey(threadLocal);
    }

    public final void restoreThreadLocal(Transformable transformable, Object obj) {
        this.threadLocal.set(obj);
    }

    /**
     * Installs this element's value and returns the thread's previous value. That previous value
     * must be passed to restoreThreadLocal afterwards to put it back.
     */
    public final Object updateThreadLocal(Transformable transformable) {
        ThreadLocal threadLocal = this.threadLocal;
        Object obj = threadLocal.get();
        threadLocal.set(this.value);
        return obj;
    }

    @Override // unnamed.Transformable
    public final Object fold(Object obj, PairFunction operation) {
        return operation.invoke(obj, this);
    }

    @Override // unnamed.Transformable
    public final ContextElement get(Handler2 key) {
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    @Override // unnamed.ContextElement
    public final Handler2 getKey() {
        return this.key;
    }

    @Override // unnamed.Transformable
    public final Transformable minusKey(Handler2 key) {
        // A single element minus its own key leaves an empty context.
        return this.key.equals(key) ? EmptyContext.INSTANCE : this;
    }

    @Override // unnamed.Transformable
    public final Transformable plus(Transformable context) {
        return BuiltinSerializers.plusContext(this, context);
    }

    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
