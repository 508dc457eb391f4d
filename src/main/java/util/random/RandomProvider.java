package util.random;

import java.util.Random;

/**
 * Hands out the holder's Random for the calling thread.
 */
public final class RandomProvider extends BaseRandom {
    public final ThreadLocalRandomHolder holder = new ThreadLocalRandomHolder();

    @Override
    public final Random getRandom() {
        return this.holder.get();
    }
}
