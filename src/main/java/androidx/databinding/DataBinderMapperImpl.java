package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's modules' mappers. The app's mapper
 * brings in the mappers it depends on (the base classes' module among them).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravelio.ring.DataBinderMapperImpl());
    }
}
