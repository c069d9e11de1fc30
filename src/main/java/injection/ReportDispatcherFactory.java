/*
 * Creates the ReportDispatcher via ReportModule from the report repository and the ReportClient; a
 * null module result throws NullPointerException.
 */
package injection;

import reportclient.ReportClient;
import reports.ReportRepository;
import app.report4.ReportDispatcher;

public final class ReportDispatcherFactory
{
	public static ReportDispatcher get(ReportModule module, ReportRepository source,
		ReportClient reader)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportDispatcher(source, reader));
	}
}
