package app.di3;

import app.report5.ReportSubmitter;
import injection.Provider;
import injection.internal.Preconditions;
import reporting.ReportSender;

public final class ProvideVfFactory implements Provider<ReportSubmitter> {
  /**
   * Static, so a caller already holding a ReportSender needs no factory object. The result passes
   * through checkProvidesNotNull.
   */
  public static ReportSubmitter provide(InteractorModule instance, ReportSender reportSender) {
    return Preconditions.checkProvidesNotNull(instance.provideReportInteractor(reportSender));
  }
}
