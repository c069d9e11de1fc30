/*
 * Derives the jaldara ProgressProvider from a PlayerEngine using
 * PlayerEngineModule.provideDispatcher. The result is the ProgressProvider input that
 * ItemsProvider takes.
 */
package app.di;

import app.player.PlayerEngine;
import app.jaldara.ProgressProvider;

public final class LoaderProvider implements javax.inject.Provider {
    private final PlayerEngineModule module;

    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public LoaderProvider(PlayerEngineModule module,
                          javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.module = module;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static LoaderProvider create(PlayerEngineModule module,
                                        javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new LoaderProvider(module, playerEngineProvider);
    }

    /**
     * A null from provideDispatcher raises NullPointerException instead of being handed on to
     * ItemsProvider.
     */
    public static ProgressProvider provide(PlayerEngineModule module, PlayerEngine playerEngine) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDispatcher(playerEngine));
    }

    @Override
    public ProgressProvider get() {
        // The engine is fetched from its provider on each call, so whether the same engine is
        // reused depends on that provider, not on this class.
        return provide(module, playerEngineProvider.get());
    }
}
