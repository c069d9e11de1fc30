package injection.internal;

import java.util.Objects;

/**
 * Precondition checking methods.
 */
public final class Preconditions {

  /** Precondition check to ensure the given value has been set. */
  public static <T> void checkSet(T model, Class<T> clazz) {
    // Throws IllegalStateException rather than NullPointerException, naming the class that was
    // expected to be set.
    if (model == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  /** Precondition check to ensure the parameter is not null. */
  public static <T> T checkNotNull(T obj) {
     // Returns the same reference when it is not null, so the check can be used inline.
     return Objects.requireNonNull(obj);
  }

  /** Precondition check to ensure the parameter is not null. */
  public static <T> T checkNotNullMessage(T obj, String message) {
    return Objects.requireNonNull(obj, message);
  }

  /** Precondition check to ensure module bindings are not null. */
  public static <T> T checkProvidesNotNull(T binding) {
    // Fixed message for a null result from a provider method.
    return Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
