/*
 * Dagger provider that asks a ContextModule for its Context on every get() call, rejecting a null
 * result.
 */
package injection;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider
{
	public ContextFactory(ContextModule module)
	{
		super();
		this.module = module;
	}

	public static ContextFactory create(ContextModule module)
	{
		return new ContextFactory(module);
	}

	public static Context provide(ContextModule module)
	{
		// A null from the module becomes a NullPointerException here.
		return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContext());
	}

	@Override
	public Context get()
	{
		return provide(this.module);
	}

	private final ContextModule module;
}
