/*
 * Dagger provider for DispatcherDatabase: each get() pulls a Context from the injected Context
 * provider, then hands it to the DatabaseModule's provideDatabase.
 */
package injection;

import android.content.Context;
import no.rensavo.sdk.android.report.dispatcher.data.db.DispatcherDatabase;

public final class DispatcherDatabaseFactory implements javax.inject.Provider
{
	public DispatcherDatabaseFactory(DatabaseModule module, javax.inject.Provider<Context> contextProvider)
	{
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static DispatcherDatabaseFactory create(DatabaseModule module,
		javax.inject.Provider<Context> contextProvider)
	{
		return new DispatcherDatabaseFactory(module, contextProvider);
	}

	/**
	 * Usable without a factory instance when the caller already holds a Context; a null database
	 * throws NullPointerException.
	 */
	public static DispatcherDatabase provide(DatabaseModule m, Context ctx)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(m.provideDatabase(ctx));
	}

	@Override
	public DispatcherDatabase get()
	{
		// The Context is resolved before the module is called, because provideDatabase needs it as
		// an argument.
		return provide(this.module, this.contextProvider.get());
	}

	private final DatabaseModule module;
	private final javax.inject.Provider<Context> contextProvider;
}
