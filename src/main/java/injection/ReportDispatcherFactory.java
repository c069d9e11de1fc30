package injection;

import reader.ReportReader;
import reports.ReportRepository;
import app.report4.ReportDispatcher;

public final class ReportDispatcherFactory implements javax.inject.Provider
{
	/**
	 * Repository and reader go to the module unchanged; nothing is kept here.
	 */
	public static ReportDispatcher get(ReportModule module, ReportRepository source,
		ReportReader reader)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportDispatcher(source, reader));
	}
}
