package app.di3;

import injection.Provider;
import injection.internal.Preconditions;
import rating.RatingHolder;
import repository.rating.RatingRepository;

public final class ProvideTfFactory implements Provider<RatingHolder> {
  /**
   * Wraps the RatingRepository into a RatingHolder. The result passes through
   * checkProvidesNotNull.
   */
  public static RatingHolder provide(InteractorModule instance,
      RatingRepository ratingRepository) {
    return Preconditions.checkProvidesNotNull(instance.provideRatingInteractor(ratingRepository));
  }
}
