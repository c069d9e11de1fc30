/*
 * Turns a ReportSender into the module's ReportSubmitter, and rejects a null result with a
 * NullPointerException.
 */
package app.di3;

import app.report5.ReportSubmitter;
import dagger.internal.Preconditions;
import reporting.ReportSender;

public final class ProvideVfFactory {
  public static ReportSubmitter provide(InteractorModule instance, ReportSender reportSender) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportInteractor(reportSender));
  }
}
