/*
 * Builds a DownloadRepository on top of a FileRepository through
 * AppModule.provideDownloadRepository.
 */
package app.di;

import app.di.support.Accessor;
import app.di.support.Checks;
import app.download.DownloadRepository;
import app.files.FileRepository;

/**
 * ***********************************************************************************
 * static provide() method for a value created by {@link AppModule}
 * ***********************************************************************************
 */
public abstract class ProvideDownloadRepositoryAccessor implements Accessor {

    /**
     * The FileRepository comes from ProvideFileRepositoryAccessor, which needs only the
     * application Context, so the build order is Context, then files, then downloads.
     */
    public static DownloadRepository provide(AppModule instance,
                                             FileRepository fileRepository
    ) {
        // The result is checked before return.
        return Checks.checkProvided(instance.provideDownloadRepository(fileRepository));
    }
}
