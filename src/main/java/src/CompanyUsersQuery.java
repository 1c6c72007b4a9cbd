/*
 * Defines the no-argument GraphQL query for company users and the typed tree its response is
 * mapped into. parse hands the response to SimpleOperationResponseParser, which reads it with the
 * Mapper returned by responseFieldMapper. Each level's Mapper reads its fields in the order of its
 * $responseFields array and builds the next level down, from Data through Company, Users and Edge
 * to Node. Each marshaller writes the same fields back in that order, so the query text, the
 * $responseFields arrays, the mappers and the marshallers must change together.
 */
package src;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import type.CustomType;

/**
 * The company's users (id and name), read by the user pickers and time reports.
 */
public final class CompanyUsersQuery implements Query<CompanyUsersQuery.Data, CompanyUsersQuery.Data, Operation.Variables> {
  /**
   * SHA-256 of the minified QUERY_DOCUMENT; regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "d3e86305432942539f68e2109c9d262747feaa85171cb6d7bc915a2b6a736c54";

  /**
   * Minified once at class load. The mappers never read this text, so a field added here is
   * ignored until a matching ResponseField and read are added to the level that holds it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query companyUsers {\n"
        + "  company {\n"
        + "    __typename\n"
        + "    users {\n"
        + "      __typename\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        node {\n"
        + "          __typename\n"
        + "          id\n"
        + "          firstName\n"
        + "          lastName\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * OperationName has a single name method, so a lambda fills it.
   */
  public static final OperationName OPERATION_NAME = () -> "companyUsers";

  private final Operation.Variables variables;

  /**
   * The query takes no arguments, so every instance carries the shared empty variables.
   */
  public CompanyUsersQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Both data type parameters are Data, so the parsed value needs no wrapping.
   */
  @Override
  public CompanyUsersQuery.Data wrapData(CompanyUsersQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper whose field mappers build the child levels.
   */
  @Override
  public ResponseFieldMapper<CompanyUsersQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The builder has nothing to set; build is equal to calling the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Custom scalars such as the ID type are converted through scalarTypeAdapters while the response
   * is read.
   */
  @Override
  public Response<CompanyUsersQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CompanyUsersQuery.Data> parse(BufferedSource source) throws IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT for callers that have no custom adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public CompanyUsersQuery build() {
      return new CompanyUsersQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Descriptor arguments are the response key, the schema field name, arguments (none), whether
     * the value may be null, and no conditions; company is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("company", "company", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no company object.
     */
    final @Nullable Company company;

    public Data(@Nullable Company company) {
      this.company = company;
    }

    public @Nullable Company company() {
      return this.company;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        // A null company is written as an explicit null rather than skipped.
        writer.writeObject($responseFields[0], company != null ? company.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused for every read.
       */
      final Company.Mapper companyFieldMapper = new Company.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject runs the Company mapper against the nested object's reader.
        final Company company = reader.readObject($responseFields[0], companyFieldMapper::map);
        return new Data(company);
      }
    }
  }

  public static class Company {
    /**
     * __typename is declared non-nullable and users nullable; indexes 0 and 1 are what the mapper
     * and marshaller use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("users", "users", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Users users;

    public Company(@NotNull String __typename, @Nullable Users users) {
      // A missing __typename fails here with a NullPointerException, matching its non-nullable
      // descriptor.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.users = users;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Users users() {
      return this.users;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], users != null ? users.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Company> {
      final Users.Mapper usersFieldMapper = new Users.Mapper();

      @Override
      public Company map(ResponseReader reader) {
        // Reads by index 0 of this level's array, so array order and read order must agree.
        final String __typename = reader.readString($responseFields[0]);
        final Users users = reader.readObject($responseFields[1], usersFieldMapper::map);
        return new Company(__typename, users);
      }
    }
  }

  public static class Users {
    /**
     * edges is a nullable list whose items are written and read one by one as objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the response has no edges; items may also be null.
     */
    final @Nullable List<Edge> edges;

    public Users(@NotNull String __typename, @Nullable List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // Each edge goes through its own marshaller, and a null item is written as null so the
        // list keeps its length.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Users> {
      /**
       * Shared by every item in the edges list.
       */
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public Users map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object through the Edge mapper.
        final List<Edge> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edgeFieldMapper::map));
        return new Users(__typename, edges);
      }
    }
  }

  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Node node;

    public Edge(@NotNull String __typename, @Nullable Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    /**
     * Edge and Node compare by value, while Data, Company and Users keep identity equality because
     * they do not override equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && (this.node == null ? that.node == null : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR mixing over each field in equals order. int overflow just wraps, and a
      // null node adds 0, so equal edges hash equally.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (node == null) ? 0 : node.hashCode();
      return h;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Node node = reader.readObject($responseFields[1], nodeFieldMapper::map);
        return new Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * Besides __typename, id is the only required field and is declared as the ID custom type;
     * firstName and lastName may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String firstName;

    final @Nullable String lastName;

    public Node(@NotNull String __typename, @NotNull String id, @Nullable String firstName, @Nullable String lastName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A node without an id fails here, so every built Node has one.
      this.id = Utils.checkNotNull(id, "id == null");
      this.firstName = firstName;
      this.lastName = lastName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String firstName() {
      return this.firstName;
    }

    public @Nullable String lastName() {
      return this.lastName;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // The cast reaches the custom-type overload; it holds because index 1 was built with
        // forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], firstName);
        writer.writeString($responseFields[3], lastName);
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Names compare null-safely, so two nodes with the same id but different names are
        // unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.firstName == null ? that.firstName == null : this.firstName.equals(that.firstName))
         && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-and-XOR scheme as Edge, over the four fields that equals compares.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (firstName == null) ? 0 : firstName.hashCode();
      h *= 1000003;
      h ^= (lastName == null) ? 0 : lastName.hashCode();
      return h;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is converted by the response's scalar adapters and stored as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String lastName = reader.readString($responseFields[3]);
        // The constructor enforces the non-null fields after all four reads.
        return new Node(__typename, id, firstName, lastName);
      }
    }
  }
}
