/*
 * Checks AbstractContextElement and AbstractContextKey against Kotlin's CoroutineContext contract.
 * A lone element acts as a one-entry context, plus replaces by key, and minusKey shrinks back to
 * EmptyCoroutineContext. Nested keys match themselves and their root key but not an intermediate
 * one.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class CoroutineContextTest {

    /**
     * Anonymous subclasses give two keys that differ by identity, so an element made for one is
     * not found by lookups with the other.
     */
    private final Key keyA = new Key() { };
    private final Key keyB = new Key() { };

    private static Element element(Key key) {
        // An empty anonymous subclass is enough to build a bare element under any key.
        return new AbstractContextElement(key) { };
    }

    @Test
    public void elementIsContextOfItself() {
        Element a = element(keyA);
        List<Object> seen = new ArrayList<>();
        // On a single element, fold calls the operation once with the initial value and the
        // element itself, then returns the operation's result.
        assertEquals("done", a.fold("start", (acc, e) -> { seen.add(acc); seen.add(e); return "done"; }));
        assertEquals(List.of("start", a), seen);
        assertSame(a, a.get(keyA));
        assertNull(a.get(keyB));
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(keyA));
        assertSame(a, a.minusKey(keyB));
    }

    @Test
    public void plusReplacesSameKeyAndKeepsOthers() {
        Element a = element(keyA);
        Element a2 = element(keyA);
        Element b = element(keyB);
        assertSame(a, a.plus(EmptyContext.INSTANCE));
        assertSame(a2, a.plus(a2));

        CoroutineContext both = a.plus(b);
        assertSame(a, both.get(keyA));
        assertSame(b, both.get(keyB));
        // Counting through fold goes 0 → 1 → 2, one step per element.
        assertEquals(2, (int) both.fold(0, (n, e) -> n + 1));
        // Removing one of two keys returns the other element itself rather than a context wrapping
        // it.
        assertSame(b, both.minusKey(keyA));
        assertSame(a2, both.plus(a2).get(keyA));
        assertSame(EmptyCoroutineContext.INSTANCE, both.minusKey(keyA).minusKey(keyB));
    }

    @Test
    public void nestedKeysShareRootAndCastSafely() {
        Element a = element(keyA);
        AbstractContextKey middle = new AbstractContextKey(keyA, e -> e) { };
        AbstractContextKey top = new AbstractContextKey(middle, e -> e == a ? e : null) { };
        assertTrue(top.isSubKey$kotlin_stdlib(top));
        assertTrue(top.isSubKey$kotlin_stdlib(keyA));
        assertFalse(top.isSubKey$kotlin_stdlib(middle));
        assertSame(a, top.tryCast$kotlin_stdlib(a));
        assertNull(top.tryCast$kotlin_stdlib(element(keyB)));
    }
}
