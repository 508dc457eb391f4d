package util.random;

import java.util.Random;

/**
 * A random source backed by a java.util.Random.
 */
public abstract class BaseRandom extends RandomSource {
    public abstract Random getRandom();
}
