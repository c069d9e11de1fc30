package app.image

import app.dimensions.DimensionsProvider

/**
 * Holds the image repository.
 */
class ImageRepositoryHolder(
    private val imageRepository: DimensionsProvider
)
