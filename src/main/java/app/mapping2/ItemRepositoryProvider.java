/*
 * Builds the BinderContext that BinderProvider consumes by joining three inputs in
 * MappingModule.createBinderContext: a ProgressFlowSource, the sync ProgressListener list and an
 * ItemMetadataSource. These are the types WriterProvider, ListProvider and DaoProvider produce.
 * The chain therefore runs from configuration to engine to flow source, and then to this context.
 * Nothing is stored beyond the module and the three providers.
 */
package app.mapping2;

import app.sync.listen.ProgressListener;
import app.sync.progress.ProgressFlowSource;
import java.util.List;
import metadata.spi.BinderContext;
import metadata.spi.ItemMetadataSource;

public final class ItemRepositoryProvider implements javax.inject.Provider {
    private final MappingModule mappingModule;

    private final javax.inject.Provider<ProgressFlowSource> progressFlowSourceProvider;

    /**
     * Called report receivers because ListProvider fills it from provideReportReceivers. The list
     * holds app.sync ProgressListener, which is a different type from the progress4 listeners used
     * in app.di.
     */
    private final javax.inject.Provider<List<ProgressListener>> reportReceiversProvider;

    private final javax.inject.Provider<ItemMetadataSource> itemMetadataSourceProvider;

    public ItemRepositoryProvider(MappingModule mappingModule,
                                  javax.inject.Provider<ProgressFlowSource> progressFlowSourceProvider,
                                  javax.inject.Provider<List<ProgressListener>> reportReceiversProvider,
                                  javax.inject.Provider<ItemMetadataSource> itemMetadataSourceProvider) {
        this.mappingModule = mappingModule;
        this.progressFlowSourceProvider = progressFlowSourceProvider;
        this.reportReceiversProvider = reportReceiversProvider;
        this.itemMetadataSourceProvider = itemMetadataSourceProvider;
    }

    public static ItemRepositoryProvider create(MappingModule mappingModule,
                                                javax.inject.Provider<ProgressFlowSource> progressFlowSourceProvider,
                                                javax.inject.Provider<List<ProgressListener>> reportReceiversProvider,
                                                javax.inject.Provider<ItemMetadataSource> itemMetadataSourceProvider) {
        return new ItemRepositoryProvider(mappingModule, progressFlowSourceProvider, reportReceiversProvider, itemMetadataSourceProvider);
    }

    /**
     * The three inputs reach the module unchecked. Only a null BinderContext from the module
     * throws NullPointerException.
     */
    public static BinderContext provide(MappingModule mappingModule,
                                        ProgressFlowSource progressFlowSource,
                                        List<ProgressListener> reportReceivers,
                                        ItemMetadataSource itemMetadataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(mappingModule.createBinderContext(progressFlowSource, reportReceivers, itemMetadataSource));
    }

    @Override
    public BinderContext get() {
        // All three inputs are resolved eagerly and left to right before the module runs.
        // ItemsProvider differs here: it passes its listener provider through unresolved.
        return provide(mappingModule, progressFlowSourceProvider.get(), reportReceiversProvider.get(), itemMetadataSourceProvider.get());
    }
}
