package androidx.databinding;

/**
 * The mapper that the data binding compiler would generate for the app, and that DataBindingUtil
 * creates: it adds the app module's own table, com.calrevo.ffts.DataBinderMapperImpl (which adds
 * the base adapters' mapper in turn), and holds no table of its own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calrevo.ffts.DataBinderMapperImpl());
    }
}
