/*
 * Turns a BinderContext into a MappingResult through StoreFactory.createMappingResult.
 * ItemRepositoryProvider builds the BinderContext, and MapperProvider needs the MappingResult.
 */
package app.mapping2;

import metadata.spi.BinderContext;
import metadata.spi.MappingResult;

public final class BinderProvider implements javax.inject.Provider {
    private final StoreFactory storeFactory;

    private final javax.inject.Provider<BinderContext> binderContextProvider;

    public BinderProvider(StoreFactory storeFactory, javax.inject.Provider<BinderContext> binderContextProvider) {
        this.storeFactory = storeFactory;
        this.binderContextProvider = binderContextProvider;
    }

    public static BinderProvider create(StoreFactory storeFactory,
                                        javax.inject.Provider<BinderContext> binderContextProvider) {
        return new BinderProvider(storeFactory, binderContextProvider);
    }

    /**
     * StoreFactory takes the module's role here. A null MappingResult throws NullPointerException,
     * and the context is passed on unchecked.
     */
    public static MappingResult provide(StoreFactory storeFactory, BinderContext context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storeFactory.createMappingResult(context));
    }

    @Override
    public MappingResult get() {
        // Fetches a fresh BinderContext from its provider for every call and caches nothing.
        return provide(storeFactory, binderContextProvider.get());
    }
}
