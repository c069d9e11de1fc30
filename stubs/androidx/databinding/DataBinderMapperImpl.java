// Stand-in for androidx.databinding.DataBinderMapperImpl, the root mapper that the data-binding
// compiler generates for the app (not served here): it merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Found by name, so that the runtime compiles while the app's mapper is still out of the build
        // (it needs every binding class); once it is in, this can be a plain `new`.
        try {
            addMapper((DataBinderMapper) Class.forName("net.privevo.reader.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
