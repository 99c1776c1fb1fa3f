package androidx.databinding;

/**
 * The app-level merged mapper that the data-binding plugin normally generates into the APK.
 * DataBindingUtil instantiates exactly this class; it lists the app module's mapper, whose
 * collectDependencies() brings in the library mappers (com.android.base, base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvenex.tong.DataBinderMapperImpl());
  }
}
