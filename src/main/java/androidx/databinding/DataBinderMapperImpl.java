package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it merges the binding mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrorix.common.DataBinderMapperImpl());
    addMapper(new com.belrorix.login.DataBinderMapperImpl());
    addMapper(new com.tordatix.ui_view.DataBinderMapperImpl());
  }
}
