package app.di3;

import banner.BannerViewModel;
import injection.Provider;
import injection.internal.Preconditions;
import repository.banner.BannerRepository;

public final class ProvideMfFactory implements Provider<BannerViewModel> {
  /**
   * Builds the BannerViewModel from the BannerRepository. The result passes through
   * checkProvidesNotNull.
   */
  public static BannerViewModel provide(InteractorModule instance,
      BannerRepository bannerRepository) {
    return Preconditions.checkProvidesNotNull(instance.provideBannerInteractor(bannerRepository));
  }
}
