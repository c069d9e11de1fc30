/*
 * Obtains the ReportDao from DatabaseModule using an already built DispatcherDatabase, failing
 * with NullPointerException on a null result.
 */
package injection;

import app.report3.ReportDao;
import no.rensavo.sdk.android.report.dispatcher.data.db.DispatcherDatabase;

public final class ReportDaoFactory
{
	public static ReportDao get(DatabaseModule module, DispatcherDatabase db)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportDao(db));
	}
}
