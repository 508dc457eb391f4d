package coroutine;

import checks.NullChecks;
import common.function.Operation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.AppUtils;

/**
 * An element that also acts as a context holding only itself.
 */
public abstract class AbstractContextElement implements Element {
    @NotNull
    private final Key key;

    public AbstractContextElement(Key key) {
        // A null key is rejected at construction.
        NullChecks.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, @NotNull Operation operation) {
        NullChecks.checkNotNullParameter(operation, "operation");
        // The operation runs exactly once, with this element as the only entry.
        return (R) operation.invoke(initial, this);
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key key) {
        // Returns null unless the lookup matches this element.
        return (E) AppUtils.getElement(this, key);
    }

    @Override
    @NotNull
    public Key getKey() {
        return this.key;
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key key) {
        return AppUtils.minusElementKey(this, key);
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        NullChecks.checkNotNullParameter(context, "context");
        return AppUtils.plusContext(this, context);
    }

}
