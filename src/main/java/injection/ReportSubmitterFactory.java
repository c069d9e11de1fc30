package injection;

import progress.ProgressController;
import progresssync.report.ReportSubmitter;

public final class ReportSubmitterFactory implements pb.a_2
{
	/**
	 * The fetcher goes to the module unchanged; nothing is kept here.
	 */
	public static ReportSubmitter get(CacheModule module, ProgressController fetcher)
	{
		return nb.b_2.d(module.provideReportSubmitter(fetcher));
	}
}
