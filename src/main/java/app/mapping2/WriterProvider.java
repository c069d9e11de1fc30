/*
 * Derives the ProgressFlowSource that ItemRepositoryProvider needs from a PlayerEngine, using
 * ClientModule.provideProgressFlowSource.
 */
package app.mapping2;

import app.player.PlayerEngine;
import app.sync.progress.ProgressFlowSource;

public final class WriterProvider implements javax.inject.Provider {
    private final ClientModule clientModule;

    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public WriterProvider(ClientModule clientModule, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.clientModule = clientModule;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static WriterProvider create(ClientModule clientModule,
                                        javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new WriterProvider(clientModule, playerEngineProvider);
    }

    /**
     * Uses the same ClientModule as ReaderProvider, whose engine type this method takes. A null
     * flow source throws NullPointerException.
     */
    public static ProgressFlowSource provide(ClientModule clientModule, PlayerEngine engine) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(clientModule.provideProgressFlowSource(engine));
    }

    @Override
    public ProgressFlowSource get() {
        // The engine is fetched from its provider on every call, so whether it is fresh or shared
        // depends on how that provider is scoped.
        return provide(clientModule, playerEngineProvider.get());
    }
}
