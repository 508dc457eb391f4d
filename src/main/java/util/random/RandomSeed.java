/*
 * A serializable RandomSource whose constructor ignores its marker argument.
 */
package util.random;

import java.io.Serializable;

public final class RandomSeed extends RandomSource implements Serializable {
    public RandomSeed(int marker) {
    }
}
