package coroutine;

/**
 * An entry of a context, itself a context holding only that entry.
 */
public interface Element extends CoroutineContext {
    Key getKey();
}
