/*
 * Creates a PlayerEngine from an EvroNixConfiguration through ClientModule.providePlayerEngine.
 * WriterProvider takes that engine type to make a ProgressFlowSource.
 */
package app.mapping2;

import app.player.PlayerEngine;
import app.evronix.EvroNixConfiguration;

public final class ReaderProvider implements javax.inject.Provider {
    private final ClientModule clientModule;

    private final javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider;

    public ReaderProvider(ClientModule clientModule,
                          javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider) {
        this.clientModule = clientModule;
        this.evroNixConfigurationProvider = evroNixConfigurationProvider;
    }

    public static ReaderProvider create(ClientModule clientModule,
                                        javax.inject.Provider<EvroNixConfiguration> evroNixConfigurationProvider) {
        return new ReaderProvider(clientModule, evroNixConfigurationProvider);
    }

    /**
     * A separate route to an engine from ConfigProvider in app.di, which builds the same
     * PlayerEngine type from a ConfigSource and PlayerEngineModule. A null engine throws
     * NullPointerException.
     */
    public static PlayerEngine provide(ClientModule clientModule, EvroNixConfiguration configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(clientModule.providePlayerEngine(configuration));
    }

    @Override
    public PlayerEngine get() {
        // Resolves the configuration per call and keeps no engine.
        return provide(clientModule, evroNixConfigurationProvider.get());
    }
}
