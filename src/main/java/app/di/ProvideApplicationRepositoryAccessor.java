/*
 * Builds an ApplicationRepository from a RestApi and the GripDatabase through
 * AppModule.provideApplicationRepository.
 */
package app.di;

import app.api.RestApi;
import app.di.support.Accessor;
import app.di.support.Checks;
import app.application.ApplicationRepository;
import com.zenredor.database.GripDatabase;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideApplicationRepositoryAccessor implements Accessor {

    /**
     * Both inputs come from other accessors. GripDatabase needs only an application Context, while
     * RestApi needs a callback, an ApiConfig and a NetworkInfo2, so both chains must finish first.
     */
    public static ApplicationRepository provide(AppModule instance,
                                                RestApi restApi,
                                                GripDatabase gripDatabase
    ) {
        // REST client first, database second, as in the parameter list; the result is checked
        // before return.
        return Checks.checkProvided(instance.provideApplicationRepository(
                restApi,
                gripDatabase
        ));
    }
}
