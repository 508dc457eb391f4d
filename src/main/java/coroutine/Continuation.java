/*
 * Callback that exposes a coroutine context and is resumed with a result.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
