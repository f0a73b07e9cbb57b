package app.di.support;

import dagger.internal.Preconditions;

/**
 * Null check of values returned by {@code @Provides} methods.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
