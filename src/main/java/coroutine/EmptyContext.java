package coroutine;

import java.io.Serializable;

import checks.NullChecks;
import common.function.Operation;

/**
 * Has no elements; use the shared INSTANCE.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Object fold(Object initial, Operation operation) {
        NullChecks.checkNotNullParameter(operation, "operation");
        // The operation is never invoked; initial comes back unchanged.
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        NullChecks.checkNotNullParameter(context, "context");
        // Adding to the empty context yields the other context itself.
        return context;
    }

    @Override
    public Element get(Key key) {
        NullChecks.checkNotNullParameter(key, "key");
        return (Element)null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        NullChecks.checkNotNullParameter(key, "key");
        // Removing a key from nothing leaves this same instance.
        return (CoroutineContext)this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
