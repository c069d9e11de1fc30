package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import injection.Provider;
import injection.internal.Preconditions;
import reporting.ReportSender;

public final class ProvidePgFactory implements Provider<ReportSender> {
  /**
   * Builds the ReportSender type that ProvideVfFactory turns into a ReportSubmitter. The result
   * passes through checkProvidesNotNull.
   */
  public static ReportSender provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller) {
    return Preconditions.checkProvidesNotNull(instance.provideReportRepository(progressApi, apiCaller));
  }
}
