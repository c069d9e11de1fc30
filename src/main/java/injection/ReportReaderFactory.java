package injection;

import report2.ReportDispatcherConfiguration;
import reader.ReportReader;

public final class ReportReaderFactory implements javax.inject.Provider
{
	/**
	 * The configuration goes to the module unchanged; each call asks it again.
	 */
	public static ReportReader get(ReportModule module, ReportDispatcherConfiguration config)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportReader(config));
	}
}
