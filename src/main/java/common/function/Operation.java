package common.function;

/**
 * A function of two arguments.
 */
public interface Operation {
    Object invoke(Object first, Object second);
}
