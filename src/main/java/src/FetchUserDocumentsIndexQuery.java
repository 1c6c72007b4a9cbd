/*
 * Builds a GraphQL query with no arguments that reads the company's documents, each with id,
 * template name and date, and turns the JSON reply into nested immutable objects. The query object
 * gives Apollo its text, operation id and name. Its parse methods pass the reply to
 * SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper reads the fields listed in
 * its own $responseFields array and hands any nested object to the next level's Mapper, so Node,
 * Edge, Documents, Company and Data are built from the innermost level outward. Each marshaller
 * writes the same fields by the same array indexes, so the query text, a level's array, its mapper
 * and its marshaller must change together.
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
 * The current user's documents.
 */
public final class FetchUserDocumentsIndexQuery implements Query<FetchUserDocumentsIndexQuery.Data, FetchUserDocumentsIndexQuery.Data, Operation.Variables> {
  /**
   * SHA-256 of the minified QUERY_DOCUMENT; regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "f81c7d4e71f8be9805d6a4333d292817200162f46a0a214c27748126bdd5254d";

  /**
   * Minified once when the class loads. Every field selected here must have an entry in a
   * $responseFields array below, because the mappers read only those entries. Each level selects
   * __typename because Company, Documents, Edge and Node all require it when they are built.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fetchUserDocumentsIndex {\n"
        + "  company {\n"
        + "    __typename\n"
        + "    documents {\n"
        + "      __typename\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        node {\n"
        + "          __typename\n"
        + "          id\n"
        + "          templateName\n"
        + "          date\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the name that follows "query" in QUERY_DOCUMENT. It is one shared constant, so every
   * instance reports the same name.
   */
  public static final OperationName OPERATION_NAME = () -> "fetchUserDocumentsIndex";

  /**
   * Always Operation.EMPTY_VARIABLES, because the query declares no arguments.
   */
  private final Operation.Variables variables;

  public FetchUserDocumentsIndexQuery() {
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

  @Override
  public FetchUserDocumentsIndexQuery.Data wrapData(FetchUserDocumentsIndexQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FetchUserDocumentsIndexQuery.Data> responseFieldMapper() {
    // A new root mapper on each call; each Mapper holds only its child mappers, so no state from
    // earlier replies carries over.
    return new Data.Mapper();
  }

  /**
   * The builder has nothing to set; build() only calls the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FetchUserDocumentsIndexQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from source and maps its data through responseFieldMapper(), using the
    // given adapters for custom scalars such as CustomType.ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FetchUserDocumentsIndexQuery.Data> parse(BufferedSource source) throws IOException {
    // Callers that pass no adapters get ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public FetchUserDocumentsIndexQuery build() {
      return new FetchUserDocumentsIndexQuery();
    }
  }

  /**
   * Root of the reply, holding the one nullable company field. If the reply has company null, map
   * returns a Data whose company() is null rather than failing.
   */
  public static class Data implements Operation.Data {
    /**
     * company uses the same name for the response and the field, takes no arguments, is optional
     * (true) and has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("company", "company", null, true, Collections.<ResponseField.Condition>emptyList())
    };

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
        // When company is null, the marshaller passed is null, so writeObject records a null field
        // instead of dereferencing a missing object.
        writer.writeObject($responseFields[0], company != null ? company.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every call to map.
       */
      final Company.Mapper companyFieldMapper = new Company.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader goes to Company.Mapper.map, and its result goes straight into the
        // constructor.
        final Company company = reader.readObject($responseFields[0], companyFieldMapper::map);
        return new Data(company);
      }
    }
  }

  public static class Company {
    /**
     * The index order is fixed: [0] __typename is required (optional false) and [1] documents is
     * optional. Both map and marshaller use these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("documents", "documents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Documents documents;

    public Company(@NotNull String __typename, @Nullable Documents documents) {
      // If the reply lacks __typename, checkNotNull throws with this message, and the exception
      // propagates out of Company.Mapper.map and the parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.documents = documents;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Documents documents() {
      return this.documents;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // A null documents is written as a null field, the same way Data writes a null company.
        writer.writeObject($responseFields[1], documents != null ? documents.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Company> {
      final Documents.Mapper documentsFieldMapper = new Documents.Mapper();

      @Override
      public Company map(ResponseReader reader) {
        // __typename is read first and documents second, following the array order.
        final String __typename = reader.readString($responseFields[0]);
        final Documents documents = reader.readObject($responseFields[1], documentsFieldMapper::map);
        return new Company(__typename, documents);
      }
    }
  }

  public static class Documents {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Both the list and its entries may be null. The marshaller and mapper below pass null entries
     * through.
     */
    final @Nullable List<Edge> edges;

    public Documents(@NotNull String __typename, @Nullable List<Edge> edges) {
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
        // writeList passes the list and a callback, and the callback writes each Edge through that
        // Edge's own marshaller. A null entry is written as null, so positions are kept: edges
        // [e1, null, e3] writes three items, the second of them null.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Documents> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public Documents map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the lambda once for each element of the list, reading every element as an
        // object through the shared Edge.Mapper. The resulting list keeps the order of the reply.
        final List<Edge> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edgeFieldMapper::map));
        return new Documents(__typename, edges);
      }
    }
  }

  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Optional: an edge without a node is kept as an Edge whose node() is null.
     */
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

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads node after __typename, following the array order, and builds it through the shared
        // Node.Mapper.
        final Node node = reader.readObject($responseFields[1], nodeFieldMapper::map);
        return new Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * [1] id is declared as the custom scalar CustomType.ID, so it goes through the scalar
     * adapters rather than being read as a plain string. [2] templateName and [3] date are
     * optional strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateName", "templateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String templateName;

    final @Nullable String date;

    /**
     * Only __typename and id are checked. For example, a node with id "7" and no date yields
     * date() == null.
     */
    public Node(@NotNull String __typename, @NotNull String id, @Nullable String templateName, @Nullable String date) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.templateName = templateName;
      this.date = date;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String templateName() {
      return this.templateName;
    }

    public @Nullable String date() {
      return this.date;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // The cast holds because forCustomType creates a CustomTypeField. writeCustom converts id
        // back through the ID scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], templateName);
        writer.writeString($responseFields[3], date);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the value through the adapters, and the result is assigned to
        // String, which is CustomType.ID's javaType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String templateName = reader.readString($responseFields[2]);
        // date is kept as the raw string from the reply; nothing here parses it as a date.
        final String date = reader.readString($responseFields[3]);
        return new Node(__typename, id, templateName, date);
      }
    }
  }
}
