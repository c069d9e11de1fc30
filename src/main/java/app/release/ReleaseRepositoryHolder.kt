package app.release

import releases.ReleaseRepository

class ReleaseRepositoryHolder(
    private val releaseRepository: ReleaseRepository,
)
