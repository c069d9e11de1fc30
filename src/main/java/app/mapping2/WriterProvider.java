package app.mapping2;

import app.player.PlayerEngine;
import app.sync.progress.ProgressFlowSource;

/**
 * Derives the ProgressFlowSource from a PlayerEngine fetched anew on each get().
 * ItemRepositoryProvider takes this type as its first input, so its flow source follows whichever
 * engine is passed in here.
 */
public final class WriterProvider implements pb.a_2 {
    private final ClientModule clientModule;

    private final pb.a_2<PlayerEngine> playerEngineProvider;

    public WriterProvider(ClientModule clientModule, pb.a_2<PlayerEngine> playerEngineProvider) {
        this.clientModule = clientModule;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static WriterProvider create(ClientModule clientModule,
                                        pb.a_2<PlayerEngine> playerEngineProvider) {
        return new WriterProvider(clientModule, playerEngineProvider);
    }

    public static ProgressFlowSource provide(ClientModule clientModule, PlayerEngine engine) {
        return nb.b_2.d(clientModule.provideProgressFlowSource(engine));
    }

    @Override
    public ProgressFlowSource get() {
        return provide(clientModule, playerEngineProvider.get());
    }
}
