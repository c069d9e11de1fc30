/*
 * Supplies an ItemValidator by calling HandlerModule.createItemValidator on every get call.
 * Nothing is cached, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package app.inject.factory;



import engine.ItemValidator;
public final class ConfigFactory implements javax.inject.Provider<ItemValidator> {
  private final HandlerModule module;

  public ConfigFactory(HandlerModule module) {
    this.module = module;
  }

  public static ConfigFactory create(HandlerModule module) {
    return new ConfigFactory(module);
  }

  public static ItemValidator provideConfig(HandlerModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createItemValidator());
  }

  @Override
  public ItemValidator get() {
    return provideConfig(module);
  }
}
