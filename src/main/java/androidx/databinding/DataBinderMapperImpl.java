/*
 * Builds the app-level merged mapper: the constructor adds the brand module's mapper, and every
 * layout lookup is then delegated to it.
 */
package androidx.databinding;

/**
 * The app's mapper, the one DataBindingUtil asks. The brand mapper brings the golfer mapper and
 * the base adapters mapper as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tordeno.android.golfer.brand.DataBinderMapperImpl());
  }
}
