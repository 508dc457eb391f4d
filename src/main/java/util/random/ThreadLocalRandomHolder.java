package util.random;

import java.util.Random;

/**
 * One Random per thread, made on first use.
 */
public final class ThreadLocalRandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
