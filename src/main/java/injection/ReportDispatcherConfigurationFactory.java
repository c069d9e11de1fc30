/*
 * Reads the dispatcher configuration from ApiModule, which needs no other dependencies; null is
 * rejected.
 */
package injection;

import report2.ReportDispatcherConfiguration;

public final class ReportDispatcherConfigurationFactory
{
	public static ReportDispatcherConfiguration get(ApiModule module)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfiguration());
	}
}
