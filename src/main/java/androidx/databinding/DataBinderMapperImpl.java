package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dravelio.frame.DataBinderMapperImpl());
    }
}
