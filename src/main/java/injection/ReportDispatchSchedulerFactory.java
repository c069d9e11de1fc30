/*
 * Builds the ReportDispatchScheduler through ReportModule, which takes a Context, the ReportClient
 * and the dispatcher configuration; a null result throws NullPointerException.
 */
package injection;

import android.content.Context;
import report2.ReportDispatcherConfiguration;
import dispatch.ReportDispatchScheduler;
import reportclient.ReportClient;

public final class ReportDispatchSchedulerFactory
{
	public static ReportDispatchScheduler get(ReportModule module, Context context,
		ReportClient reader, ReportDispatcherConfiguration config)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportDispatchScheduler(context, reader, config));
	}
}
