/*
 * Builds a ProgressController through ServiceModule from a ReportRepository and a
 * ReportDispatchScheduler, so both must be built before this call.
 */
package injection;

import dispatch.ReportDispatchScheduler;
import app.progress.controller.ProgressController;
import reports.ReportRepository;

public final class ProgressControllerFactory
{
	public static ProgressController get(ServiceModule module, ReportRepository source,
		ReportDispatchScheduler reportDispatcher)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProgressController(source, reportDispatcher));
	}
}
