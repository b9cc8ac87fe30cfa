package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by name. The app's mapper collects the mappers of the
 * modules it depends on (ru.albenix.amru and the ru.am.* libraries).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selmetec.youla.DataBinderMapperImpl());
  }
}
