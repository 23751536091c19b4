/*
 * The merged binding mapper, seeded with the obvefen101 package's generated mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvefen.obvefen101.DataBinderMapperImpl());
  }
}
