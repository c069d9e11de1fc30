package injection;

import dispatch.ReportDispatchScheduler;
import progress.ProgressController;
import reports.ReportRepository;

public final class ProgressControllerFactory implements pb.a_2
{
	/**
	 * Repository and scheduler go to the module unchanged; each call asks it again.
	 */
	public static ProgressController get(ServiceModule module, ReportRepository source,
		ReportDispatchScheduler reportDispatcher)
	{
		return nb.b_2.d(module.provideProgressController(source, reportDispatcher));
	}
}
