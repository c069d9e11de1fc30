package injection;

import report2.ReportDispatcherConfiguration;
import reader.ReportReader;

public final class ReportReaderFactory implements pb.a_2
{
	/**
	 * The configuration goes to the module unchanged; each call asks it again.
	 */
	public static ReportReader get(ReportModule module, ReportDispatcherConfiguration config)
	{
		return nb.b_2.d(module.provideReportReader(config));
	}
}
