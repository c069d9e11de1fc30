package app.di;

import app.player.PlayerEngine;
import app.jaldara.ProgressProvider;

/**
 * Derives the ProgressProvider from a PlayerEngine. Since get() asks playerEngineProvider afresh
 * each time, each call builds on a different engine unless that provider returns the same one.
 */
public final class LoaderProvider implements pb.a_2 {
    private final PlayerEngineModule module;

    private final pb.a_2<PlayerEngine> playerEngineProvider;

    public LoaderProvider(PlayerEngineModule module,
                          pb.a_2<PlayerEngine> playerEngineProvider) {
        this.module = module;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static LoaderProvider create(PlayerEngineModule module,
                                        pb.a_2<PlayerEngine> playerEngineProvider) {
        return new LoaderProvider(module, playerEngineProvider);
    }

    public static ProgressProvider provide(PlayerEngineModule module, PlayerEngine playerEngine) {
        return nb.b_2.d(module.provideDispatcher(playerEngine));
    }

    @Override
    public ProgressProvider get() {
        return provide(module, playerEngineProvider.get());
    }
}
