/*
 * Describes the fetchDocumentTemplates GraphQL operation, which takes no variables and returns a
 * tree of folders two levels deep with their template documents. Parsing runs top-down: parse
 * hands the JSON to SimpleOperationResponseParser, which starts at Data.Mapper. Each Mapper reads
 * its type's $responseFields by index and calls the next Mapper, giving Data,
 * GlobalDocumentsByFolder, Edge and Node. Node then branches into TemplateDocuments, Edge1 and
 * Node1, and into Folders, Edge2, Node2, TemplateDocuments1, Edge3 and Node3. Each marshaller
 * walks the same tree back to JSON, writing fields in the order its Mapper reads them.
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
 * The global document templates grouped by folder: each top folder's templates and sub-folders
 * with theirs. An Edge is Gson round-tripped by callers, so all types keep plain instance fields.
 */
public final class FetchDocumentTemplatesQuery implements Query<FetchDocumentTemplatesQuery.Data, FetchDocumentTemplatesQuery.Data, Operation.Variables> {
  /**
   * SHA-256 of the minified QUERY_DOCUMENT; regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "e13d8c26f1d26bfe1450c51b7d5292dde19cf2fd7840ae88ee697f3178f53935";

  /**
   * Sub-folders select name, description and templateDocuments but no folders, so the tree has
   * exactly two levels. Every nested selection here must match the $responseFields arrays of the
   * type that parses it, field for field and in the same order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fetchDocumentTemplates {\n"
        + "  globalDocumentsByFolder {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      node {\n"
        + "        __typename\n"
        + "        name\n"
        + "        description\n"
        + "        templateDocuments {\n"
        + "          __typename\n"
        + "          edges {\n"
        + "            __typename\n"
        + "            node {\n"
        + "              __typename\n"
        + "              id\n"
        + "              templateName\n"
        + "              templateExplanation\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "        folders {\n"
        + "          __typename\n"
        + "          edges {\n"
        + "            __typename\n"
        + "            node {\n"
        + "              __typename\n"
        + "              name\n"
        + "              description\n"
        + "              templateDocuments {\n"
        + "                __typename\n"
        + "                edges {\n"
        + "                  __typename\n"
        + "                  node {\n"
        + "                    __typename\n"
        + "                    id\n"
        + "                    templateName\n"
        + "                    templateExplanation\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the same name that the query text declares.
   */
  public static final OperationName OPERATION_NAME = () -> "fetchDocumentTemplates";

  private final Operation.Variables variables;

  public FetchDocumentTemplatesQuery() {
    // The query declares no variables, so the shared empty instance is used and nothing is written
    // into the request's variables.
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
  public FetchDocumentTemplatesQuery.Data wrapData(FetchDocumentTemplatesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is built on each call, and its constructor builds the whole chain of nested
   * mappers down to Node3.Mapper.
   */
  @Override
  public ResponseFieldMapper<FetchDocumentTemplatesQuery.Data> responseFieldMapper() {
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
   * The parser reads the JSON from source and builds Data through responseFieldMapper(); the
   * adapters decide how the id custom scalar in Node1 and Node3 is decoded.
   */
  @Override
  public Response<FetchDocumentTemplatesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default adapters; a custom mapping for CustomType.ID takes effect only when the
   * two-argument overload is called.
   */
  @Override
  public Response<FetchDocumentTemplatesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * There are no variables to set, so build() is the same as calling the constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public FetchDocumentTemplatesQuery build() {
      return new FetchDocumentTemplatesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map is null because globalDocumentsByFolder takes no arguments; the true flag
     * marks it optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("globalDocumentsByFolder", "globalDocumentsByFolder", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for globalDocumentsByFolder; every level below can also
     * be null, so a reader must check at each step.
     */
    final @Nullable GlobalDocumentsByFolder globalDocumentsByFolder;

    public Data(@Nullable GlobalDocumentsByFolder globalDocumentsByFolder) {
      this.globalDocumentsByFolder = globalDocumentsByFolder;
    }

    public @Nullable GlobalDocumentsByFolder globalDocumentsByFolder() {
      return this.globalDocumentsByFolder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        // A null root passes a null marshaller, so the field is written as JSON null.
        writer.writeObject($responseFields[0], globalDocumentsByFolder != null ? globalDocumentsByFolder.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GlobalDocumentsByFolder.Mapper globalDocumentsByFolderFieldMapper = new GlobalDocumentsByFolder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested mapper only for a JSON object and returns null for a JSON
        // null.
        final GlobalDocumentsByFolder globalDocumentsByFolder = reader.readObject($responseFields[0], globalDocumentsByFolderFieldMapper::map);
        return new Data(globalDocumentsByFolder);
      }
    }
  }

  public static class GlobalDocumentsByFolder {
    /**
     * Index 0 is the required __typename and index 1 is the optional edges list; the marshaller
     * and Mapper use these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The list itself may be null, and single entries may be null too, since both the mapper and
     * the marshaller handle null items.
     */
    final @Nullable List<Edge> edges;

    public GlobalDocumentsByFolder(@NotNull String __typename, @Nullable List<Edge> edges) {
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
        // writeList calls this callback with the list items; each non-null Edge writes itself
        // through its own marshaller.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge $item : items) {
            // A null item is written as null, so a list read as [null, {...}] writes back with two
            // entries and the null first.
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<GlobalDocumentsByFolder> {
      /**
       * Created once for each GlobalDocumentsByFolder.Mapper and reused for every item in the
       * list.
       */
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public GlobalDocumentsByFolder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the lambda once for each element; a JSON null element becomes a null
        // entry rather than being dropped.
        final List<Edge> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edgeFieldMapper::map));
        return new GlobalDocumentsByFolder(__typename, edges);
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
     * Null when the edge carries no node object.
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
        // A null node is written as JSON null rather than being left out.
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The __typename string is read before the node object, in the same order the marshaller
        // writes them.
        final Node node = reader.readObject($responseFields[1], nodeFieldMapper::map);
        return new Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * Positions 0 to 4 are used by both the marshaller and the Mapper; templateDocuments and
     * folders are objects whose shapes are parsed by TemplateDocuments.Mapper and Folders.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("templateDocuments", "templateDocuments", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("folders", "folders", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String description;

    /**
     * The top folder's own template documents; documents of sub-folders are reached through
     * folders instead.
     */
    final @Nullable TemplateDocuments templateDocuments;

    /**
     * Sub-folders of this top folder; null when the response carries null for folders.
     */
    final @Nullable Folders folders;

    public Node(@NotNull String __typename, @Nullable String name, @Nullable String description, @Nullable TemplateDocuments templateDocuments, @Nullable Folders folders) {
      // Only __typename is checked, so a node without a name, description, documents or
      // sub-folders is still accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.description = description;
      this.templateDocuments = templateDocuments;
      this.folders = folders;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable TemplateDocuments templateDocuments() {
      return this.templateDocuments;
    }

    public @Nullable Folders folders() {
      return this.folders;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], description);
        // Each nested object is written only when it is present; otherwise JSON null goes in its
        // place.
        writer.writeObject($responseFields[3], templateDocuments != null ? templateDocuments.marshaller() : null);
        writer.writeObject($responseFields[4], folders != null ? folders.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Both nested mappers are created with this mapper and reused for every node it maps.
       */
      final TemplateDocuments.Mapper templateDocumentsFieldMapper = new TemplateDocuments.Mapper();

      final Folders.Mapper foldersFieldMapper = new Folders.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        // Each nested object is read with its own mapper, after the three strings, in the order of
        // $responseFields.
        final TemplateDocuments templateDocuments = reader.readObject($responseFields[3], templateDocumentsFieldMapper::map);
        final Folders folders = reader.readObject($responseFields[4], foldersFieldMapper::map);
        return new Node(__typename, name, description, templateDocuments, folders);
      }
    }
  }

  /**
   * Holds the documents of a top folder; TemplateDocuments1 has the same shape for sub-folders but
   * is a separate class with its own edge and node types.
   */
  public static class TemplateDocuments {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the response has no edges list; single entries may also be null.
     */
    final @Nullable List<Edge1> edges;

    public TemplateDocuments(@NotNull String __typename, @Nullable List<Edge1> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Edge1> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // Same handling as in GlobalDocumentsByFolder: each non-null Edge1 writes itself, and a
        // null item is written as null.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge1 $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TemplateDocuments> {
      final Edge1.Mapper edge1FieldMapper = new Edge1.Mapper();

      @Override
      public TemplateDocuments map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is parsed by the shared Edge1 mapper; a JSON null element stays a null
        // entry.
        final List<Edge1> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edge1FieldMapper::map));
        return new TemplateDocuments(__typename, edges);
      }
    }
  }

  public static class Edge1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the edge has no node object.
     */
    final @Nullable Node1 node;

    public Edge1(@NotNull String __typename, @Nullable Node1 node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Node1 node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // A missing node is written as JSON null so the edge keeps the same two keys.
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Edge1> {
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Edge1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The node object is parsed by Node1.Mapper, created once with this mapper.
        final Node1 node = reader.readObject($responseFields[1], node1FieldMapper::map);
        return new Edge1(__typename, node);
      }
    }
  }

  public static class Node1 {
    /**
     * id is declared as a custom scalar of type CustomType.ID, so it is read and written through
     * the scalar adapters instead of as a plain string; it is required, unlike the two template
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateName", "templateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateExplanation", "templateExplanation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The template document's id, decoded into a String through the ID scalar adapter.
     */
    final @NotNull String id;

    final @Nullable String templateName;

    final @Nullable String templateExplanation;

    public Node1(@NotNull String __typename, @NotNull String id, @Nullable String templateName, @Nullable String templateExplanation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both required fields are checked, so a node without an id fails here even when its names
      // are present.
      this.id = Utils.checkNotNull(id, "id == null");
      this.templateName = templateName;
      this.templateExplanation = templateExplanation;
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

    public @Nullable String templateExplanation() {
      return this.templateExplanation;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // The cast works because index 1 was built with forCustomType; putting another kind of
        // field at that index would make the cast throw a ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], templateName);
        writer.writeString($responseFields[3], templateExplanation);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node1> {
      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType turns the raw JSON value into the type given by the adapter for
        // CustomType.ID; the result is assigned to a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String templateName = reader.readString($responseFields[2]);
        final String templateExplanation = reader.readString($responseFields[3]);
        return new Node1(__typename, id, templateName, templateExplanation);
      }
    }
  }

  /**
   * Lists the sub-folders of a top-level Node; its edges hold Edge2 entries, whose nodes carry no
   * folders of their own.
   */
  public static class Folders {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The list may be null, and single entries may be null too.
     */
    final @Nullable List<Edge2> edges;

    public Folders(@NotNull String __typename, @Nullable List<Edge2> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Edge2> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // Each non-null Edge2 writes itself through its marshaller; a null item is written as JSON
        // null.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge2 $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Folders> {
      final Edge2.Mapper edge2FieldMapper = new Edge2.Mapper();

      @Override
      public Folders map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Every element is parsed by the shared Edge2 mapper, and null elements are kept in the
        // list.
        final List<Edge2> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edge2FieldMapper::map));
        return new Folders(__typename, edges);
      }
    }
  }

  public static class Edge2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the edge carries no sub-folder object.
     */
    final @Nullable Node2 node;

    public Edge2(@NotNull String __typename, @Nullable Node2 node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Node2 node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // A null sub-folder is written as JSON null.
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Edge2> {
      final Node2.Mapper node2FieldMapper = new Node2.Mapper();

      @Override
      public Edge2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads __typename first and then the node, in the index order of $responseFields.
        final Node2 node = reader.readObject($responseFields[1], node2FieldMapper::map);
        return new Edge2(__typename, node);
      }
    }
  }

  public static class Node2 {
    /**
     * Unlike Node there is no folders entry, so the tree stops at this level; positions 0 to 3 are
     * shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("templateDocuments", "templateDocuments", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String description;

    /**
     * The sub-folder's documents, parsed into TemplateDocuments1 rather than TemplateDocuments,
     * even though the two have the same fields.
     */
    final @Nullable TemplateDocuments1 templateDocuments;

    public Node2(@NotNull String __typename, @Nullable String name, @Nullable String description, @Nullable TemplateDocuments1 templateDocuments) {
      // Only __typename is required; a sub-folder with every other field null is still accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.description = description;
      this.templateDocuments = templateDocuments;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable TemplateDocuments1 templateDocuments() {
      return this.templateDocuments;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], name);
        writer.writeString($responseFields[2], description);
        // The documents object is written only when it is present; otherwise JSON null goes in its
        // place.
        writer.writeObject($responseFields[3], templateDocuments != null ? templateDocuments.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node2> {
      final TemplateDocuments1.Mapper templateDocuments1FieldMapper = new TemplateDocuments1.Mapper();

      @Override
      public Node2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        // The nested object is read last, after the three strings, through the TemplateDocuments1
        // mapper built with this one.
        final TemplateDocuments1 templateDocuments = reader.readObject($responseFields[3], templateDocuments1FieldMapper::map);
        return new Node2(__typename, name, description, templateDocuments);
      }
    }
  }

  /**
   * Has the same shape as TemplateDocuments but holds the documents of a sub-folder, through Edge3
   * and Node3.
   */
  public static class TemplateDocuments1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The list may be null, and single entries may also be null.
     */
    final @Nullable List<Edge3> edges;

    public TemplateDocuments1(@NotNull String __typename, @Nullable List<Edge3> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Edge3> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge3 $item : items) {
            // Each non-null Edge3 writes itself; a null item is written as JSON null, so the list
            // length is kept.
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TemplateDocuments1> {
      final Edge3.Mapper edge3FieldMapper = new Edge3.Mapper();

      @Override
      public TemplateDocuments1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Every element is parsed by the shared Edge3 mapper, and null elements are kept.
        final List<Edge3> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edge3FieldMapper::map));
        return new TemplateDocuments1(__typename, edges);
      }
    }
  }

  public static class Edge3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the edge has no document object.
     */
    final @Nullable Node3 node;

    public Edge3(@NotNull String __typename, @Nullable Node3 node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Node3 node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // A missing document is written as JSON null.
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Edge3> {
      final Node3.Mapper node3FieldMapper = new Node3.Mapper();

      @Override
      public Edge3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The document object is parsed by Node3.Mapper, created once with this mapper.
        final Node3 node = reader.readObject($responseFields[1], node3FieldMapper::map);
        return new Edge3(__typename, node);
      }
    }
  }

  public static class Node3 {
    /**
     * Same layout as Node1: index 1 is the required id, a custom scalar of type CustomType.ID, and
     * the two template strings are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateName", "templateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("templateExplanation", "templateExplanation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String templateName;

    final @Nullable String templateExplanation;

    public Node3(@NotNull String __typename, @NotNull String id, @Nullable String templateName, @Nullable String templateExplanation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A document without an id is rejected here, in the same way as in Node1.
      this.id = Utils.checkNotNull(id, "id == null");
      this.templateName = templateName;
      this.templateExplanation = templateExplanation;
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

    public @Nullable String templateExplanation() {
      return this.templateExplanation;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // The cast depends on index 1 being built with forCustomType, as in Node1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], templateName);
        writer.writeString($responseFields[3], templateExplanation);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node3> {
      @Override
      public Node3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The raw id is decoded through the adapter for CustomType.ID before it is checked for
        // null in the constructor.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String templateName = reader.readString($responseFields[2]);
        final String templateExplanation = reader.readString($responseFields[3]);
        return new Node3(__typename, id, templateName, templateExplanation);
      }
    }
  }
}
