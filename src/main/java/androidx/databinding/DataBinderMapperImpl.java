package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It registers this module's mapper; the
 * merged base class then pulls in the mappers that one names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.yx.singer.home.DataBinderMapperImpl());
  }
}
