package common.function;

/**
 * A function of one argument.
 */
public interface Converter {
    Object invoke(Object value);
}
