package injection.internal;

import javax.inject.Provider;

/**
 * A provider that memoizes the value returned by another provider.
 */
public final class ScopedProvider<T> implements Provider<T> {

  /**
   * Sentinel distinct from null, so a null result from the delegate is also cached and the
   * delegate is not called again.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Object instance = UNINITIALIZED;
  private volatile Provider<T> delegate;

  private ScopedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /** Wraps the given provider so that its {@link #get} method is called at most once. */
  public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
    Preconditions.checkNotNull(delegate);
    // An already scoped provider is returned as is, so wrapping twice never adds a second cache
    // layer.
    return (delegate instanceof ScopedProvider)
        ? delegate
        : new ScopedProvider<T>(delegate);
  }

  /**
   * Returns the given value; throws if an existing value was already set and differs from it.
   */
  public static Object reconcile(Object existing, Object given) {
    boolean instanceSet = (existing != UNINITIALIZED);
    if (instanceSet && (existing != given)) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + existing
              + " & "
              + given
              + ". This is likely due to a circular dependency.");
    }
    return given;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Double-checked locking: the volatile field is read once without the lock, and locked again
    // only while uninitialized.
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = delegate.get();
          // Re-reading instance catches a recursive get on the same thread that already stored a
          // value; a different result throws instead of overwriting it.
          instance = reconcile(instance, local);

          // Null out the delegate since it is never needed again, so it can be garbage collected.
          delegate = null;
        }
      }
    }

    return (T) local;
  }
}
