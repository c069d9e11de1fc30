/*
 * Wires the report dispatcher and injects its two users. The constructor chains cached providers:
 * the context opens the database and its ReportDao, which backs the repository, and the
 * configuration carries the report client, which with the context feeds the scheduler. The
 * progress controller joins repository and scheduler; the report dispatcher joins repository and
 * client. inject(hub) gives the analytics hub a submitter over that controller, and inject(worker)
 * gives each worker the dispatcher.
 */
package component;

import android.content.Context;
import app.analytics.AnalyticsHub;
import app.progress.controller.ProgressController;
import app.report3.ReportDao;
import app.report4.ReportDispatcher;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dispatch.ReportDispatchScheduler;
import injection.ApiModule;
import injection.CacheModule;
import injection.ContextFactory;
import injection.ContextModule;
import injection.DatabaseModule;
import injection.DispatcherDatabaseFactory;
import injection.ProgressControllerFactory;
import injection.ReportDaoFactory;
import injection.ReportDispatchSchedulerFactory;
import injection.ReportDispatcherConfigurationFactory;
import injection.ReportDispatcherFactory;
import injection.ReportModule;
import injection.ReportReaderFactory;
import injection.ReportRepositoryFactory;
import injection.ReportSubmitterFactory;
import injection.ServiceModule;
import javax.inject.Provider;
import no.rensavo.sdk.android.report.dispatcher.data.db.DispatcherDatabase;
import no.rensavo.sdk.android.report.dispatcher.data.worker.ReportDispatcherWorker;
import report2.ReportDispatcherConfiguration;
import reportclient.ReportClient;
import reports.ReportRepository;

/**
 * The report dispatcher's component, in the form Dagger generates it, built from the factories
 * of injection: one database, store, scheduler and dispatcher per component.
 */
public final class DaggerReportDispatcherComponent implements ReportDispatcherComponent {
  private final Provider<Context> contextProvider;
  private final Provider<ReportDispatcherConfiguration> configurationProvider;
  private final Provider<DispatcherDatabase> dispatcherDatabaseProvider;
  private final Provider<ReportDao> reportDaoProvider;
  private final Provider<ReportRepository> reportRepositoryProvider;
  private final Provider<ReportClient> reportClientProvider;
  private final Provider<ReportDispatchScheduler> schedulerProvider;
  private final Provider<ProgressController> progressControllerProvider;
  private final Provider<ReportDispatcher> reportDispatcherProvider;
  /**
   * Kept because the submitter is built at inject time, not through a provider.
   */
  private final CacheModule cacheModule;

  @SuppressWarnings("unchecked")
  private DaggerReportDispatcherComponent(ContextModule contextModule, final ApiModule apiModule,
      final DatabaseModule databaseModule, final ReportModule reportModule,
      final ServiceModule serviceModule, CacheModule cacheModule) {
    this.cacheModule = cacheModule;
    this.contextProvider = (Provider<Context>) ContextFactory.create(contextModule);
    // Read from apiModule on first get, then held.
    this.configurationProvider = DoubleCheck.provider((Provider<ReportDispatcherConfiguration>) () -> ReportDispatcherConfigurationFactory.get(apiModule));
    // This provider comes straight from DispatcherDatabaseFactory rather than a lambda;
    // DoubleCheck still makes it one database per component.
    this.dispatcherDatabaseProvider = DoubleCheck.provider((Provider<DispatcherDatabase>) DispatcherDatabaseFactory.create(databaseModule, contextProvider));
    this.reportDaoProvider = DoubleCheck.provider((Provider<ReportDao>) () -> ReportDaoFactory.get(databaseModule, dispatcherDatabaseProvider.get()));
    this.reportRepositoryProvider = DoubleCheck.provider((Provider<ReportRepository>) () -> ReportRepositoryFactory.get(serviceModule, reportDaoProvider.get()));
    this.reportClientProvider = DoubleCheck.provider((Provider<ReportClient>) () -> ReportReaderFactory.get(reportModule, configurationProvider.get()));
    this.schedulerProvider = DoubleCheck.provider((Provider<ReportDispatchScheduler>) () -> ReportDispatchSchedulerFactory.get(reportModule, contextProvider.get(), reportClientProvider.get(), configurationProvider.get()));
    // Controller and dispatcher get the same cached repository, so the hub's submitter and each
    // worker's dispatcher work over one repository and one ReportDao.
    this.progressControllerProvider = DoubleCheck.provider((Provider<ProgressController>) () -> ProgressControllerFactory.get(serviceModule, reportRepositoryProvider.get(), schedulerProvider.get()));
    this.reportDispatcherProvider = DoubleCheck.provider((Provider<ReportDispatcher>) () -> ReportDispatcherFactory.get(reportModule, reportRepositoryProvider.get(), reportClientProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AnalyticsHub hub) {
    // ReportSubmitterFactory.get runs on every call with no DoubleCheck around it, so each inject
    // gives the hub a new submitter, all over the one controller; the first call also builds the
    // scheduler through that controller.
    hub.reportSubmitter = ReportSubmitterFactory.get(cacheModule, progressControllerProvider.get());
  }

  @Override
  public void inject(ReportDispatcherWorker worker) {
    // Every worker gets the same dispatcher instance.
    worker.dispatcher = reportDispatcherProvider.get();
  }

  public static final class Builder {
    private ContextModule contextModule;
    private ApiModule apiModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Throws IllegalStateException when either required module was never set; the other four
     * modules are new on each build.
     */
    public ReportDispatcherComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new DaggerReportDispatcherComponent(contextModule, apiModule, new DatabaseModule(),
          new ReportModule(), new ServiceModule(), new CacheModule());
    }
  }
}
