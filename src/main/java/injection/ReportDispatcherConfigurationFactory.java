package injection;

import report2.ReportDispatcherConfiguration;

public final class ReportDispatcherConfigurationFactory implements javax.inject.Provider
{
	/**
	 * Each call asks the module again; this factory keeps nothing.
	 */
	public static ReportDispatcherConfiguration get(ApiModule module)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfiguration());
	}
}
