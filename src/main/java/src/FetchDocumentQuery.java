/*
 * Describes the fetchDocument GraphQL query, which sends one Int variable and reads back a single
 * nullable documentGlobal object. The id passed to the constructor or Builder is held in a
 * Variables instance, which both exposes it as a map and marshals it into the request. On the way
 * back, parse hands the JSON to SimpleOperationResponseParser, which starts at Data.Mapper; that
 * mapper reads the documentGlobal object through DocumentGlobal.Mapper. Each type's marshaller
 * writes the same fields in the same index order its mapper reads them, so the two must be kept in
 * step.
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

/**
 * The name and explanation of one document, by id.
 */
public final class FetchDocumentQuery implements Query<FetchDocumentQuery.Data, FetchDocumentQuery.Data, FetchDocumentQuery.Variables> {
  /**
   * SHA-256 of the minified QUERY_DOCUMENT; regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "52a398beadf6d70600be666f75709e66c998719c96fb002e698ca0b90ee11989";

  /**
   * QueryDocumentMinifier.minify runs once at class initialisation and collapses the whitespace of
   * this text. The $id variable is declared Int!, which matches the writeInt call in
   * Variables.marshaller. The three selected fields must stay in the same order as
   * DocumentGlobal.$responseFields, because the mapper reads them by index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fetchDocument($id: Int!) {\n"
        + "  documentGlobal(id: $id) {\n"
        + "    __typename\n"
        + "    templateName\n"
        + "    templateExplanation\n"
        + "  }\n"
        + "}"
  );

  /**
   * The lambda implements OperationName's single method and returns the same name that the query
   * text declares.
   */
  public static final OperationName OPERATION_NAME = () -> "fetchDocument";

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * instance.
   */
  private final FetchDocumentQuery.Variables variables;

  /**
   * For example, new FetchDocumentQuery(42) yields a variables map of {id=42}, and the request
   * writes "id": 42.
   */
  public FetchDocumentQuery(int id) {
    variables = new FetchDocumentQuery.Variables(id);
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
   * Data is both the raw and the wrapped result type here, so no conversion is needed and the
   * argument is returned as is.
   */
  @Override
  public FetchDocumentQuery.Data wrapData(FetchDocumentQuery.Data data) {
    return data;
  }

  @Override
  public FetchDocumentQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is built on each call; its nested DocumentGlobal mapper is created with it.
   */
  @Override
  public ResponseFieldMapper<FetchDocumentQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON from source and builds Data through responseFieldMapper(), using the
   * given adapters for any custom scalars.
   */
  @Override
  public Response<FetchDocumentQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * No custom scalar appears in this query, so the default adapters are enough.
   */
  @Override
  public Response<FetchDocumentQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * If id(int) is never called, build() passes 0, the default value of an int field.
   */
  public static final class Builder {
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public FetchDocumentQuery build() {
      return new FetchDocumentQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int id;

    /**
     * Marked transient so Java serialisation skips it; it holds the same id as the field above,
     * under the key the query text uses.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view cannot be changed, so callers cannot alter the map that holds the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the int field rather than reading from valueMap; both hold the same value, since
      // each is set only in the constructor.
      return writer -> {
        writer.writeInt("id", id);
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("documentGlobal", "documentGlobal", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for documentGlobal.
     */
    final @Nullable DocumentGlobal documentGlobal;

    public Data(@Nullable DocumentGlobal documentGlobal) {
      this.documentGlobal = documentGlobal;
    }

    public @Nullable DocumentGlobal documentGlobal() {
      return this.documentGlobal;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        // A null documentGlobal passes a null marshaller, so the field is written as null instead
        // of as an object.
        writer.writeObject($responseFields[0], documentGlobal != null ? documentGlobal.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DocumentGlobal.Mapper documentGlobalFieldMapper = new DocumentGlobal.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested mapper only when the value is a JSON object; a JSON null
        // yields a null documentGlobal.
        final DocumentGlobal documentGlobal = reader.readObject($responseFields[0], documentGlobalFieldMapper::map);
        return new Data(documentGlobal);
      }
    }
  }

  public static class DocumentGlobal {
    /**
     * The false flag makes __typename required, while the two template strings are optional; the
     * marshaller and Mapper address these entries by position 0 to 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateName", "templateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateExplanation", "templateExplanation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String templateName;

    final @Nullable String templateExplanation;

    public DocumentGlobal(@NotNull String __typename, @Nullable String templateName, @Nullable String templateExplanation) {
      // A response without __typename fails here, because checkNotNull rejects a null with the
      // given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.templateName = templateName;
      this.templateExplanation = templateExplanation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String templateName() {
      return this.templateName;
    }

    public @Nullable String templateExplanation() {
      return this.templateExplanation;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], templateName);
        writer.writeString($responseFields[2], templateExplanation);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<DocumentGlobal> {
      @Override
      public DocumentGlobal map(ResponseReader reader) {
        // Reads the three fields in the same index order the marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String templateName = reader.readString($responseFields[1]);
        final String templateExplanation = reader.readString($responseFields[2]);
        return new DocumentGlobal(__typename, templateName, templateExplanation);
      }
    }
  }
}
