/*
 * Produces the ReportClient from ReportModule using the dispatcher configuration, so the
 * configuration is resolved first.
 */
package injection;

import report2.ReportDispatcherConfiguration;
import reportclient.ReportClient;

public final class ReportReaderFactory
{
	public static ReportClient get(ReportModule module, ReportDispatcherConfiguration config)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportReader(config));
	}
}
