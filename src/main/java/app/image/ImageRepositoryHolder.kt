package app.image



import repository.DimensionsProvider
/**
 * Holds the image repository.
 */
class ImageRepositoryHolder(
    private val imageRepository: DimensionsProvider
)
