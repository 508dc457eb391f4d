package coroutine;

import common.function.Operation;

/**
 * An indexed set of elements, at most one per key.
 */
public interface CoroutineContext {
    <R> R fold(R initial, Operation operation);

    CoroutineContext plus(CoroutineContext context);

    <E extends Element> E get(Key key);

    CoroutineContext minusKey(Key key);
}
