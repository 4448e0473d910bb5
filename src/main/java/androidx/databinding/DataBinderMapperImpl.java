package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts, merged with the mappers those
 * depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new org.syrivio.salahtime.DataBinderMapperImpl());
    }
}
