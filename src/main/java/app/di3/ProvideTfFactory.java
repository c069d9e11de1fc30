/*
 * Wraps a RatingRepository in the module's RatingHolder, with a NullPointerException if the module
 * returns null.
 */
package app.di3;

import repository.RatingRepository;
import dagger.internal.Preconditions;
import rating.RatingHolder;

public final class ProvideTfFactory {
  public static RatingHolder provide(InteractorModule instance,
      RatingRepository ratingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingInteractor(ratingRepository));
  }
}
