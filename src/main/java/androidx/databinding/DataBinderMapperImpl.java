package androidx.databinding;

/** The app's binding mapper, which DataBindingUtil loads by name: it merges the mappers of every package with layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalriza.main.DataBinderMapperImpl());
    addMapper(new com.galnelor.follow.DataBinderMapperImpl());
  }
}
