package app.mapping2;

import app.mapper.Mapper;
import metadata.spi.MappingResult;

/**
 * Static factory only; turns a MappingResult into a Mapper through ServiceModule.
 */
public abstract class MapperProvider implements pb.a_2 {
    public static Mapper provide(ServiceModule module,
                                 MappingResult binderResult) {
        return nb.b_2.d(module.provideMapper(binderResult));
    }
}
