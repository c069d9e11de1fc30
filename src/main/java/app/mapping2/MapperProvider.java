/*
 * The static-only last step of the mapping chain: ServiceModule turns a MappingResult into a
 * Mapper. A null Mapper throws NullPointerException.
 */
package app.mapping2;

import app.interactor.Mapper;
import metadata.spi.MappingResult;

public abstract class MapperProvider implements javax.inject.Provider {
    public static Mapper provide(ServiceModule module,
                                 MappingResult binderResult) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMapper(binderResult));
    }
}
