package injection;

import report2.ReportDispatcherConfiguration;

public final class ReportDispatcherConfigurationFactory implements pb.a_2
{
	/**
	 * Each call asks the module again; this factory keeps nothing.
	 */
	public static ReportDispatcherConfiguration get(ApiModule module)
	{
		return nb.b_2.d(module.provideConfiguration());
	}
}
