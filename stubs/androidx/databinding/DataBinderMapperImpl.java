// Stand-in for androidx.databinding.DataBinderMapperImpl, the root mapper that the data-binding
// compiler generates for the app (not served here): it merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // TEMPORARY: by name until net.privevo.reader.DataBinderMapperImpl is in every build.
        try {
            addMapper((DataBinderMapper) Class.forName("net.privevo.reader.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
