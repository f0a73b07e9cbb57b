package app.di.support;

import dagger.internal.Factory;

/**
 * The Dagger {@link Factory} shape of the generated {@code Provide*Accessor} classes.
 */
public interface Accessor<T> extends Factory<T> {
}
