package androidx.databinding;

/** The app's binding mapper, which DataBindingUtil loads by name: it merges the mappers of every package with layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalriza.main.DataBinderMapperImpl());
    addMapper(new com.dalriza.user.DataBinderMapperImpl());
    addMapper(new com.dalriza.shopping.DataBinderMapperImpl());
    addMapper(new com.dalriza.home.DataBinderMapperImpl());
    addMapper(new com.dalriza.work.DataBinderMapperImpl());
    addMapper(new com.dalriza.device.DataBinderMapperImpl());
    addMapper(new com.dalriza.record.DataBinderMapperImpl());
    addMapper(new com.galnelor.message.DataBinderMapperImpl());
    addMapper(new com.galnelor.note.DataBinderMapperImpl());
    addMapper(new com.galnelor.follow.DataBinderMapperImpl());
  }
}
