/*
 * Supplies the ItemMetadataSource that ItemRepositoryProvider expects, built by
 * MappingModule.provideItemMetadataSource from an EvroNixConfiguration.
 */
package app.mapping2;

import app.evronix.EvroNixConfiguration;
import metadata.spi.ItemMetadataSource;

public final class DaoProvider implements javax.inject.Provider {
    private final MappingModule mappingModule;

    private final javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider;

    public DaoProvider(MappingModule mappingModule,
                       javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider) {
        this.mappingModule = mappingModule;
        this.evroNixConfigurationProvider = evroNixConfigurationProvider;
    }

    public static DaoProvider create(MappingModule mappingModule,
                                     javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider) {
        return new DaoProvider(mappingModule, evroNixConfigurationProvider);
    }

    /**
     * Takes the same EvroNixConfiguration type that ListProvider and ReaderProvider use, so all
     * three can share one configuration. A null source throws NullPointerException.
     */
    public static ItemMetadataSource provide(MappingModule mappingModule,
                                             EvroNixConfiguration configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(mappingModule.provideItemMetadataSource(configuration));
    }

    @Override
    public ItemMetadataSource get() {
        // The configuration is resolved on each call and the built source is not kept, so repeated
        // calls reach the module every time.
        return provide(mappingModule, evroNixConfigurationProvider.get());
    }
}
