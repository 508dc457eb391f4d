package util.random;

import java.util.Random;

/**
 * Hands out whatever the holder yields, cast to Random. The cast fails with ClassCastException if
 * the holder returns any other type.
 */
public final class RandomProvider extends BaseRandom {
    public final ThreadLocalRandomHolder holder = new ThreadLocalRandomHolder();

    @Override
    public final Random getRandom() {
        Object obj = this.holder.get();
        return (Random) obj;
    }
}
