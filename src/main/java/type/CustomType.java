package type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars, as the operation classes and GraphqlWebservice name them.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },

  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "java.util.Date";
    }
  }
}
