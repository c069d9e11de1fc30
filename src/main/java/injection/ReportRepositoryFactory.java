package injection;

import app.report3.ReportDao;
import reports.ReportRepository;

public final class ReportRepositoryFactory implements pb.a_2
{
	/**
	 * The DAO goes to the module unchanged; this factory keeps nothing.
	 */
	public static ReportRepository get(ServiceModule module, ReportDao reportDao)
	{
		return nb.b_2.d(module.provideReportRepository(reportDao));
	}
}
