/*
 * Interface keyed by CoroutineContext.Key: compose with another Transformable, two per-key
 * operations, and apply with an initial value and a two-argument function.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Transformable {
    Transformable compose(Transformable transformable);

    CoroutineContext.Element bind(CoroutineContext.Key key);

    Transformable map(CoroutineContext.Key key);

    Object apply(Object initial, Function2 operation);
}
