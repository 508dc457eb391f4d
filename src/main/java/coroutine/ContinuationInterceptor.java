/*
 * Context element that wraps a continuation and later releases the wrapped one; defaultValue is a
 * constant zero.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext.Element;

public interface ContinuationInterceptor extends Element {
    int defaultValue = beginDefaultValue();

    static int beginDefaultValue() {
        return 0;
    }

    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
