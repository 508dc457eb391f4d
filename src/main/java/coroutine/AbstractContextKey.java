/*
 * Key that can be nested under a base key so that one lookup matches a family of elements. The
 * constructor records the root of the base-key chain, and the safe-cast function decides whether a
 * found element belongs to this key.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContextKey implements Key {
    private final Key topmostKey;
    private final Function1 safeCast;

    public AbstractContextKey(Key baseKey, Function1 safeCast) {
        super();
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;

        // If the base is itself one of these keys, its root is reused, so every level of a chain
        // shares the same root.
        topmostKey = baseKey instanceof coroutine.AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKey$kotlin_stdlib(@NotNull Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.topmostKey == key;
    }

    @Nullable
    public final Element tryCast$kotlin_stdlib(@NotNull Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (Element) this.safeCast.invoke(element);
    }
}
