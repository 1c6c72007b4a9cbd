/*
 * Builds the GraphQL query that reads the company's documents for one project, passed as the Int!
 * variable projectId, and turns the JSON reply into nested immutable objects. The projectId given
 * to the constructor or the Builder is stored in Variables. Variables offers it both as a value
 * map and through an input marshaller that writes it into the request. Company's field array
 * refers to that variable by name, so the documents argument comes from Variables rather than from
 * a fixed value. Parsing passes the reply through SimpleOperationResponseParser to Data.Mapper,
 * and each level's Mapper hands nested objects on, from Data through Company, Documents and Edge
 * to Node.
 */
package src;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import type.CustomType;

/**
 * The user's documents of one project. Documents is Gson round-tripped by callers, so it keeps
 * plain instance fields.
 */
public final class FetchUserDocumentsQuery implements Query<FetchUserDocumentsQuery.Data, FetchUserDocumentsQuery.Data, FetchUserDocumentsQuery.Variables> {
  /**
   * SHA-256 of the minified QUERY_DOCUMENT; regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "b7b0e79cd75563ea4a6cbc7f44ac31d5ceeb27075de84ff7abed9354a22435f3";

  /**
   * $projectId is declared Int!, which matches Variables.marshaller writing an int. The
   * documents(projectId: $projectId) argument is what the argument map on Company's field [1]
   * mirrors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fetchUserDocuments($projectId: Int!) {\n"
        + "  company {\n"
        + "    __typename\n"
        + "    documents(projectId: $projectId) {\n"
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
   * Matches the name after "query" in QUERY_DOCUMENT; one shared constant for all instances.
   */
  public static final OperationName OPERATION_NAME = () -> "fetchUserDocuments";

  /**
   * Set once in the constructor and never replaced, so a query instance always asks for the same
   * project.
   */
  private final FetchUserDocumentsQuery.Variables variables;

  /**
   * Any int is accepted, including 0 and negative values; nothing checks its range.
   */
  public FetchUserDocumentsQuery(int projectId) {
    variables = new FetchUserDocumentsQuery.Variables(projectId);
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
  public FetchUserDocumentsQuery.Data wrapData(FetchUserDocumentsQuery.Data data) {
    return data;
  }

  @Override
  public FetchUserDocumentsQuery.Variables variables() {
    // Returns the same Variables instance on every call.
    return variables;
  }

  @Override
  public ResponseFieldMapper<FetchUserDocumentsQuery.Data> responseFieldMapper() {
    // A fresh root mapper on each call; it keeps no state from earlier replies.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FetchUserDocumentsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the reply and maps its data through responseFieldMapper(), with the given adapters
    // converting CustomType.ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FetchUserDocumentsQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private int projectId;

    Builder() {
    }

    /**
     * projectId starts at the int default 0. A builder whose projectId(...) is never called
     * therefore builds a query for project 0.
     */
    public Builder projectId(int projectId) {
      this.projectId = projectId;
      return this;
    }

    public FetchUserDocumentsQuery build() {
      return new FetchUserDocumentsQuery(projectId);
    }
  }

  /**
   * Holds the one variable in two forms: the int field, which marshaller() writes, and valueMap.
   * Both are filled in the constructor, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final int projectId;

    /**
     * transient keeps this map out of Java serialization. LinkedHashMap keeps insertion order, and
     * the map has the single key "projectId".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int projectId) {
      this.projectId = projectId;
      // The int is boxed to Integer: projectId 42 gives the map {projectId=42}.
      this.valueMap.put("projectId", projectId);
    }

    public int projectId() {
      return projectId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change keys. The view still reflects
      // the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return writer -> {
        // Writes the same name and value as valueMap, as an int to match the Int! declaration in
        // QUERY_DOCUMENT.
        writer.writeInt("projectId", projectId);
      };
    }
  }

  /**
   * Root of the reply, holding only the nullable company field. A null company gives company() ==
   * null instead of an error.
   */
  public static class Data implements Operation.Data {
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
        // A missing company is written as a null field, so no marshaller of a null object is
        // called.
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
        // Company.Mapper builds the nested object from the field's sub-reader, and the result goes
        // straight into the constructor.
        final Company company = reader.readObject($responseFields[0], companyFieldMapper::map);
        return new Data(company);
      }
    }
  }

  public static class Company {
    /**
     * [1] documents carries an argument map, projectId -> {kind: Variable, variableName:
     * projectId}, telling Apollo to take the argument's value from the operation variable named
     * projectId rather than from a literal. That name must match both the Variables key and
     * $projectId in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("documents", "documents", new UnmodifiableMapBuilder<String, Object>(1)
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Documents documents;

    public Company(@NotNull String __typename, @Nullable Documents documents) {
      // A reply without __typename makes checkNotNull throw here, and the exception propagates out
      // of Company.Mapper.map and the parse.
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
        // Writes documents by the same index [1] that carries the argument map, so the written
        // field keeps its argument.
        writer.writeObject($responseFields[1], documents != null ? documents.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Company> {
      final Documents.Mapper documentsFieldMapper = new Documents.Mapper();

      @Override
      public Company map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read after __typename, following the array order; the nested object goes through the
        // shared Documents.Mapper.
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
     * Both the list and its entries may be null. The mapper and marshaller keep null entries in
     * place.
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
        // Calls each Edge's own marshaller in list order. A null entry is written as null, so
        // edges [e1, null] writes two items with the second null.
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
        // The lambda runs once for each list element and reads it as an object through one shared
        // Edge.Mapper, so the list keeps the reply's order and length.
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
     * Optional: an edge whose node is null is kept with node() == null rather than being dropped.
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
        // Follows the array order, __typename then node, with node built through the shared
        // Node.Mapper.
        final Node node = reader.readObject($responseFields[1], nodeFieldMapper::map);
        return new Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * [1] id is the custom scalar CustomType.ID and goes through the scalar adapters. [2]
     * templateName and [3] date are optional plain strings.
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
     * Only __typename and id must be present. For example, a node with id "12" and no templateName
     * yields templateName() == null.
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
        // The cast is valid because forCustomType creates a CustomTypeField. id is written back
        // through the ID scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], templateName);
        writer.writeString($responseFields[3], date);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Converted through the adapters to CustomType.ID's javaType, String, before being stored.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String templateName = reader.readString($responseFields[2]);
        // date stays the raw string from the reply and is never parsed here.
        final String date = reader.readString($responseFields[3]);
        return new Node(__typename, id, templateName, date);
      }
    }
  }
}
