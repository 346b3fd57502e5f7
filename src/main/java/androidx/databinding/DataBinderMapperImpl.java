/*
 * Merges the binding mappers of the app's modules; its constructor registers the single module
 * mapper the app has.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, which collects its modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravelio.ring.DataBinderMapperImpl());
    }
}
