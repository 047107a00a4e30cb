/*
 * Wraps a provider so that its value is created on the first get() and then returned on every
 * later call, acting as both a javax.inject Provider and a dagger.Lazy.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public final class ScopedProvider implements Provider, dagger.Lazy {
    /**
     * Sentinel distinct from any provided value, so a null result is still cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider provider;

    public ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    /**
     * Returns an existing ScopedProvider as is, so wrapping twice adds no layer; a null provider
     * throws from requireNonNull.
     */
    public static ScopedProvider wrap(Provider provider) {
        if (provider instanceof ScopedProvider) {
            return (ScopedProvider) provider;
        }
        return new ScopedProvider(Objects.requireNonNull(provider));
    }

    public static Provider wrapOnce(Provider provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider(provider);
    }

    @Override
    public final Object get() {
        // Double-checked locking: the delegate is asked once, then released.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    // provider.get() may re-enter this get() on the same thread, since
                    // synchronized is reentrant, and store an instance first; an identical result
                    // is accepted, and a different one throws.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
