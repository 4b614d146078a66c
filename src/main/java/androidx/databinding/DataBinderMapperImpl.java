package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's mapper (which adds the mappers
 * it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new brivotia.revenue.app.DataBinderMapperImpl());
  }
}
