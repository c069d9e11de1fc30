package injection;

import reader.ReportReader;
import reports.ReportRepository;
import app.report4.ReportDispatcher;

public final class ReportDispatcherFactory implements pb.a_2
{
	/**
	 * Repository and reader go to the module unchanged; nothing is kept here.
	 */
	public static ReportDispatcher get(ReportModule module, ReportRepository source,
		ReportReader reader)
	{
		return nb.b_2.d(module.provideReportDispatcher(source, reader));
	}
}
