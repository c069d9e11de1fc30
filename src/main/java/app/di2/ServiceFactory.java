/*
 * Builds a ProgressForwarder from a ReportCallback through PresenterModule.providePresenter, and
 * throws if that returns null.
 */
package app.di2;

import app.report.ReportCallback;
import app.sync.ProgressForwarder;
import dagger.internal.Preconditions;

public final class ServiceFactory {
  public static ProgressForwarder provideService(PresenterModule module,
      ReportCallback reportCallback) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(reportCallback));
  }
}
