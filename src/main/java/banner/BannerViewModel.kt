/*
 * Class that takes a BannerRepository dependency and declares no body.
 */
package banner



import repository.BannerRepository
class BannerViewModel(
    private val bannerRepository: BannerRepository,
)
