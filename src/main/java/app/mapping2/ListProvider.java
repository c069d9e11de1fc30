/*
 * Supplies the list of sync ProgressListener report receivers, built from an EvroNixConfiguration
 * via MappingModule.provideReportReceivers. ItemRepositoryProvider takes this list.
 */
package app.mapping2;

import app.sync.listen.ProgressListener;
import app.evronix.EvroNixConfiguration;
import java.util.List;

public final class ListProvider implements javax.inject.Provider {
    private final MappingModule mappingModule;

    private final javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider;

    public ListProvider(MappingModule mappingModule,
                        javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider) {
        this.mappingModule = mappingModule;
        this.evroNixConfigurationProvider = evroNixConfigurationProvider;
    }

    public static ListProvider create(MappingModule mappingModule,
                                      javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider) {
        return new ListProvider(mappingModule, evroNixConfigurationProvider);
    }

    /**
     * An empty list passes the null check and is returned as it is. Only a null list throws
     * NullPointerException.
     */
    public static List<ProgressListener> provide(MappingModule mappingModule,
                                               EvroNixConfiguration configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(mappingModule.provideReportReceivers(configuration));
    }

    @Override
    public List<ProgressListener> get() {
        // Each call resolves the configuration again and asks the module for the list anew, since
        // no result is cached here.
        return provide(mappingModule, evroNixConfigurationProvider.get());
    }
}
