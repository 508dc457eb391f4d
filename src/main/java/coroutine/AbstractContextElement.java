/*
 * Base for a coroutine context element that acts as a one-element context under the key given to
 * its constructor. fold hands this element to the operation. get, minusKey and plus defer to the
 * Kotlin standard library's default element behaviour, so a subclass only supplies the key.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContextElement implements Element {
    @NotNull
    private final Key key;

    public AbstractContextElement(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, @NotNull Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // A single element folds in one step: the operation runs once, with the initial value and
        // this element.
        return operation.invoke(initial, this);
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    @NotNull
    public Key getKey() {
        return this.key;
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Element.DefaultImpls.plus(this, context);
    }

}
