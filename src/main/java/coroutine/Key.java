package coroutine;

/**
 * Identifies one kind of element in a context.
 */
public interface Key {
}
