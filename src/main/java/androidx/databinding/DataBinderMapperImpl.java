package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks, as the data binding compiler generates it: it
 * hands on the project's mapper, and through it the mappers that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorvobex.very.trueJeju.DataBinderMapperImpl());
  }
}
