package app.mapping2;

import app.receiver.ReportReceiver;
import app.evronix.EvroNixConfiguration;
import java.util.List;

/**
 * Supplies the report receivers derived from the report broker configuration. Each get() resolves
 * the configuration and asks the module again, so two calls need not return the same list.
 */
public final class ListProvider implements pb.a_2 {
    private final MappingModule mappingModule;

    private final pb.a_2<EvroNixConfiguration> evroNixConfigurationProvider;

    public ListProvider(MappingModule mappingModule,
                        pb.a_2<EvroNixConfiguration> evroNixConfigurationProvider) {
        this.mappingModule = mappingModule;
        this.evroNixConfigurationProvider = evroNixConfigurationProvider;
    }

    public static ListProvider create(MappingModule mappingModule,
                                      pb.a_2<EvroNixConfiguration> evroNixConfigurationProvider) {
        return new ListProvider(mappingModule, evroNixConfigurationProvider);
    }

    /**
     * Static form for callers holding a resolved configuration.
     */
    public static List<ReportReceiver> provide(MappingModule mappingModule,
                                               EvroNixConfiguration configuration) {
        return nb.b_2.d(mappingModule.provideReportReceivers(configuration));
    }

    @Override
    public List<ReportReceiver> get() {
        return provide(mappingModule, evroNixConfigurationProvider.get());
    }
}
