package injection;

import android.content.Context;
import report2.ReportDispatcherConfiguration;
import dispatch.ReportDispatchScheduler;
import reader.ReportReader;

public final class ReportDispatchSchedulerFactory implements javax.inject.Provider
{
	/**
	 * Context, reader and configuration reach the module in that order; each call asks it again.
	 */
	public static ReportDispatchScheduler get(ReportModule module, Context context,
		ReportReader reader, ReportDispatcherConfiguration config)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportDispatchScheduler(context, reader, config));
	}
}
