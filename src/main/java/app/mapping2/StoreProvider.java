package app.mapping2;

import app.evronix.EvroNixConfiguration;

/**
 * Needs only the cache module and produces the EvroNixConfiguration that DaoProvider,
 * ListProvider and ReaderProvider take as input.
 */
public final class StoreProvider implements javax.inject.Provider {
    private final CacheModule cacheModule;

    public StoreProvider(CacheModule cacheModule) {
        this.cacheModule = cacheModule;
    }

    public static StoreProvider create(CacheModule cacheModule) {
        return new StoreProvider(cacheModule);
    }

    public static EvroNixConfiguration provide(CacheModule cacheModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cacheModule.provideEvroNixConfiguration());
    }

    @Override
    public EvroNixConfiguration get() {
        return provide(cacheModule);
    }
}
