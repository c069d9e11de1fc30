/*
 * Turns a BannerRepository into the module's BannerViewModel, and throws a NullPointerException if
 * the module returns null.
 */
package app.di3;

import repository.BannerRepository;
import banner.BannerViewModel;
import dagger.internal.Preconditions;

public final class ProvideMfFactory {
  public static BannerViewModel provide(InteractorModule instance,
      BannerRepository bannerRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerInteractor(bannerRepository));
  }
}
