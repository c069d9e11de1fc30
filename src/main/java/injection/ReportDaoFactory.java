package injection;

import app.report3.ReportDao;
import no.rensavo.sdk.android.report.dispatcher.data.db.DispatcherDatabase;

public final class ReportDaoFactory implements pb.a_2
{
	/**
	 * The database goes to the module unchanged; this factory keeps nothing.
	 */
	public static ReportDao get(DatabaseModule module, DispatcherDatabase db)
	{
		return nb.b_2.d(module.provideReportDao(db));
	}
}
