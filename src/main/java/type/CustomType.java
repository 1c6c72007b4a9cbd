package type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The custom GraphQL scalars of the schema: ID is read and written as a String.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      // For this reason readCustomType for ID yields a String, as the Node.id fields expect.
      return String.class;
    }
  }
}
