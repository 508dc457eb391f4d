/*
 * Supplies the calling thread's ThreadLocalRandom as the BaseRandom generator, so no instance is
 * shared across threads.
 */
package platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.BaseRandom;

/**
 * Uses the platform's per-thread generator.
 */
public final class PlatformRandom extends BaseRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
