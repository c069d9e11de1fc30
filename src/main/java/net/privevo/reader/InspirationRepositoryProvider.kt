/*
 * Builds a new InspirationRepository per call from the context, both web services and the catalog
 * repository, all read from InjectorUtils.
 */
package net.privevo.reader

import net.privevo.reader.data.repository.InspirationRepository

private val InspirationRepositoryProvider: () -> InspirationRepository = {
    InspirationRepository(
        InjectorUtils.context,
        InjectorUtils.graphqlWebservice,
        InjectorUtils.corelibWebservice,
        InjectorUtils.catalogRepository
    )
}
