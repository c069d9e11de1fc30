/*
 * Gets the ReportSubmitter from CacheModule, built on the ProgressController; a null return throws
 * NullPointerException.
 */
package injection;

import app.progress.controller.ProgressController;
import progresssync.report.ReportSubmitter;

public final class ReportSubmitterFactory
{
	public static ReportSubmitter get(CacheModule module, ProgressController fetcher)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportSubmitter(fetcher));
	}
}
