/*
 * Builds the ReportSender from the progress API and the call wrapper, and throws if the module
 * returns null.
 */
package app.di3;

import app.api3.ApiCaller;
import app.api3.ProgressApi;
import dagger.internal.Preconditions;
import reporting.ReportSender;

public final class ProvidePgFactory {
  public static ReportSender provide(RepositoryModule instance, ProgressApi progressApi, ApiCaller apiCaller) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportRepository(progressApi, apiCaller));
  }
}
