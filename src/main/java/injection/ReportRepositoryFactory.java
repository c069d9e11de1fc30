/*
 * Wraps ServiceModule's provideReportRepository, turning a ReportDao into the ReportRepository and
 * rejecting a null result.
 */
package injection;

import app.report3.ReportDao;
import reports.ReportRepository;

public final class ReportRepositoryFactory
{
	public static ReportRepository get(ServiceModule module, ReportDao reportDao)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportRepository(reportDao));
	}
}
