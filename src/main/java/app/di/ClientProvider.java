/*
 * Turns a Client into a ClientResult through EmitterModule.provideController, fetching the Client
 * from its provider on every get() rather than holding one.
 */
package app.di;

import emitter.ClientResult;
import emitter.Client;

public final class ClientProvider implements javax.inject.Provider {
  private final EmitterModule module;

  private final javax.inject.Provider<Client> clientProvider;

  public ClientProvider(EmitterModule module, javax.inject.Provider<Client> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ClientProvider create(EmitterModule module, javax.inject.Provider<Client> clientProvider) {
    return new ClientProvider(module, clientProvider);
  }

  /**
   * Static form for callers that already hold a Client. A null from the module is thrown as a
   * NullPointerException and never returned.
   */
  public static ClientResult provide(EmitterModule module, Client client) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideController(client));
  }

  @Override
  public ClientResult get() {
    // The Client is obtained before the module runs, so any failure while producing it surfaces
    // from this call.
    return provide(module, clientProvider.get());
  }
}
