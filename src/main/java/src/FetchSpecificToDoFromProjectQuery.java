/*
 * Defines one GraphQL query operation for an Apollo Java client and the immutable object tree its
 * JSON response is parsed into. The caller supplies two int variables, and they are sent both as a
 * name-to-value map and through an input marshaller. Parsing goes from parse through
 * SimpleOperationResponseParser to Data.Mapper, and each nested Mapper then reads one level of the
 * tree down to User, so the classes here nest exactly as the query document does. In every
 * response class, the Mapper reads and the marshaller writes by position in that class's static
 * $responseFields array, so the array order, the mapper and the marshaller must be changed
 * together.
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
 * One work task (todo) of one project, with its heading (topic) and its assigned users.
 */
public final class FetchSpecificToDoFromProjectQuery implements Query<FetchSpecificToDoFromProjectQuery.Data, FetchSpecificToDoFromProjectQuery.Data, FetchSpecificToDoFromProjectQuery.Variables> {
  /**
   * SHA-256 of the minified QUERY_DOCUMENT; regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "d0963b6665efdf83601a78d73c6a1beedfb88faa85fc81647e8c415b105fcebb";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fetchSpecificToDoFromProject($projectId: Int!, $todoId: Int!) {\n"
        + "  company {\n"
        + "    __typename\n"
        + "    projects(id: $projectId) {\n"
        + "      __typename\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        node {\n"
        + "          __typename\n"
        + "          todos(id: $todoId) {\n"
        + "            __typename\n"
        + "            edges {\n"
        + "              __typename\n"
        + "              node {\n"
        + "                __typename\n"
        + "                description\n"
        + "                orderNr\n"
        + "                estimatedTime\n"
        + "                topic {\n"
        + "                  __typename\n"
        + "                  id\n"
        + "                  Name\n"
        + "                }\n"
        + "                usersTodoRelation {\n"
        + "                  __typename\n"
        + "                  edges {\n"
        + "                    __typename\n"
        + "                    node {\n"
        + "                      __typename\n"
        + "                      id\n"
        + "                      user {\n"
        + "                        __typename\n"
        + "                        id\n"
        + "                        firstName\n"
        + "                        lastName\n"
        + "                      }\n"
        + "                    }\n"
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
   * The name returned here is the one declared after the query keyword in QUERY_DOCUMENT, so the
   * two have to be renamed together.
   */
  public static final OperationName OPERATION_NAME = () -> "fetchSpecificToDoFromProject";

  /**
   * Built once in the constructor and never replaced, so a query instance always sends the ids it
   * was created with.
   */
  private final FetchSpecificToDoFromProjectQuery.Variables variables;

  /**
   * Both ids are primitive ints, so neither can be null, and any int value, including 0 or a
   * negative one, is passed on unchecked.
   */
  public FetchSpecificToDoFromProjectQuery(int projectId, int todoId) {
    variables = new FetchSpecificToDoFromProjectQuery.Variables(projectId, todoId);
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
  public FetchSpecificToDoFromProjectQuery.Data wrapData(FetchSpecificToDoFromProjectQuery.Data data) {
    // Returns its argument unchanged because the raw data type and the wrapped type are the same
    // Data class.
    return data;
  }

  @Override
  public FetchSpecificToDoFromProjectQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FetchSpecificToDoFromProjectQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is returned on each call. It holds only final child mappers, so there is
    // no parsing state left from an earlier response.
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
  public Response<FetchSpecificToDoFromProjectQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON from source and hands the "data" object to the mapper from
    // responseFieldMapper(). The adapters given here are the ones used to convert the custom ID
    // fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FetchSpecificToDoFromProjectQuery.Data> parse(BufferedSource source) throws IOException {
    // This overload uses ScalarTypeAdapters.DEFAULT, so no adapter registered by the application
    // takes part in converting the ID fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private int projectId;

    private int todoId;

    /**
     * Package-private, so code outside this package obtains a Builder through
     * FetchSpecificToDoFromProjectQuery.builder().
     */
    Builder() {
    }

    public Builder projectId(int projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder todoId(int todoId) {
      this.todoId = todoId;
      return this;
    }

    /**
     * Each call builds a new query from the current field values, so one Builder can be changed
     * and built again without affecting queries already built.
     */
    public FetchSpecificToDoFromProjectQuery build() {
      return new FetchSpecificToDoFromProjectQuery(projectId, todoId);
    }
  }

  /**
   * Carries the two operation variables in two forms: valueMap for lookups by name and marshaller
   * for writing the request body. Both forms must use the same names, and those names must match
   * the $-variables in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final int projectId;

    private final int todoId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int projectId, int todoId) {
      this.projectId = projectId;
      this.todoId = todoId;
      // The ints are autoboxed to Integer when they are stored in the Object-valued map.
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("todoId", todoId);
    }

    public int projectId() {
      return projectId;
    }

    public int todoId() {
      return todoId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or change a variable behind the query's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two values as GraphQL Int inputs. It reads the int fields and not
      // valueMap, so a new variable has to be added in both places.
      return writer -> {
        writer.writeInt("projectId", projectId);
        writer.writeInt("todoId", todoId);
      };
    }
  }

  /**
   * Root of the parsed response. It holds only the nullable company object, and every other part
   * of the result is reached through it.
   */
  public static class Data implements Operation.Data {
    /**
     * The boolean true marks company as optional, and the empty condition list means the field is
     * never skipped or included on a directive.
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
        // A missing company is written as a null object instead of calling a marshaller on null.
        writer.writeObject($responseFields[0], company != null ? company.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The child mapper is created once per Data.Mapper and reused for every company this mapper
       * reads. The same pattern repeats at every level below.
       */
      final Company.Mapper companyFieldMapper = new Company.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader looks up "company" and, when it is present, passes a nested reader to
        // Company.Mapper. A null result is accepted because the field is declared optional.
        final Company company = reader.readObject($responseFields[0], companyFieldMapper::map);
        return new Data(company);
      }
    }
  }

  public static class Company {
    /**
     * The argument map mirrors projects(id: $projectId). The "kind" "Variable" entry with
     * "variableName" tells the library to resolve the argument from the operation's projectId
     * value and not from a literal, so the field's value depends on the id the query was built
     * with.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("projects", "projects", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Projects projects;

    public Company(@NotNull String __typename, @Nullable Projects projects) {
      // Utils.checkNotNull throws a NullPointerException with the given message, so a response
      // without __typename at this level fails the whole parse instead of yielding a partial
      // object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.projects = projects;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Projects projects() {
      return this.projects;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // Index 1 matches the position of projects in $responseFields. A null projects is written
        // as an explicit null object.
        writer.writeObject($responseFields[1], projects != null ? projects.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Company> {
      final Projects.Mapper projectsFieldMapper = new Projects.Mapper();

      @Override
      public Company map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Projects projects = reader.readObject($responseFields[1], projectsFieldMapper::map);
        return new Company(__typename, projects);
      }
    }
  }

  /**
   * Connection of projects: an optional list of edges, each edge wrapping one project node. Both
   * the list and its items may be null.
   */
  public static class Projects {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Edge> edges;

    public Projects(@NotNull String __typename, @Nullable List<Edge> edges) {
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
        // The callback walks the list and writes each edge through its own marshaller. A null item
        // is written as a null object, so the list keeps its length and positions.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Projects> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public Projects map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the lambda once per JSON array element, and each element is read as an
        // object by the shared Edge mapper, so the result keeps the response's order.
        final List<Edge> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edgeFieldMapper::map));
        return new Projects(__typename, edges);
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
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("todos", "todos", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "todoId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Todos todos;

    public Node(@NotNull String __typename, @Nullable Todos todos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.todos = todos;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Todos todos() {
      return this.todos;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], todos != null ? todos.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Todos.Mapper todosFieldMapper = new Todos.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Todos todos = reader.readObject($responseFields[1], todosFieldMapper::map);
        return new Node(__typename, todos);
      }
    }
  }

  public static class Todos {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Edge1> edges;

    public Todos(@NotNull String __typename, @Nullable List<Edge1> edges) {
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
        // Null edge items are written as null objects, which keeps each item at its list position.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge1 $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Todos> {
      final Edge1.Mapper edge1FieldMapper = new Edge1.Mapper();

      @Override
      public Todos map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Edge1> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edge1FieldMapper::map));
        return new Todos(__typename, edges);
      }
    }
  }

  public static class Edge1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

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
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Edge1> {
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Edge1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Node1 node = reader.readObject($responseFields[1], node1FieldMapper::map);
        return new Edge1(__typename, node);
      }
    }
  }

  public static class Node1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("orderNr", "orderNr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("estimatedTime", "estimatedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("topic", "topic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("usersTodoRelation", "usersTodoRelation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Mapper and marshaller both use indices 0 to 5 of $responseFields in this order. Inserting a
     * field in the middle shifts every later index in both methods.
     */
    final @NotNull String __typename;

    final @Nullable String description;

    /**
     * Kept as a boxed Double so a missing orderNr stays null instead of becoming 0.0. An integer
     * JSON value such as 3 is read as 3.0.
     */
    final @Nullable Double orderNr;

    /**
     * Read with forString, so the client keeps the value exactly as the server sent it and does
     * not parse it as a number or duration.
     */
    final @Nullable String estimatedTime;

    final @Nullable Topic topic;

    final @Nullable UsersTodoRelation usersTodoRelation;

    public Node1(@NotNull String __typename, @Nullable String description, @Nullable Double orderNr, @Nullable String estimatedTime, @Nullable Topic topic, @Nullable UsersTodoRelation usersTodoRelation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.orderNr = orderNr;
      this.estimatedTime = estimatedTime;
      this.topic = topic;
      this.usersTodoRelation = usersTodoRelation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Double orderNr() {
      return this.orderNr;
    }

    public @Nullable String estimatedTime() {
      return this.estimatedTime;
    }

    public @Nullable Topic topic() {
      return this.topic;
    }

    public @Nullable UsersTodoRelation usersTodoRelation() {
      return this.usersTodoRelation;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], description);
        // writeDouble receives the boxed value as it is, so a null orderNr is written as null and
        // not as 0.
        writer.writeDouble($responseFields[2], orderNr);
        writer.writeString($responseFields[3], estimatedTime);
        writer.writeObject($responseFields[4], topic != null ? topic.marshaller() : null);
        writer.writeObject($responseFields[5], usersTodoRelation != null ? usersTodoRelation.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node1> {
      final Topic.Mapper topicFieldMapper = new Topic.Mapper();

      final UsersTodoRelation.Mapper usersTodoRelationFieldMapper = new UsersTodoRelation.Mapper();

      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final Double orderNr = reader.readDouble($responseFields[2]);
        final String estimatedTime = reader.readString($responseFields[3]);
        final Topic topic = reader.readObject($responseFields[4], topicFieldMapper::map);
        final UsersTodoRelation usersTodoRelation = reader.readObject($responseFields[5], usersTodoRelationFieldMapper::map);
        // Arguments are passed in the same order the constructor declares them, and a wrong order
        // would compile silently because description and estimatedTime are both String.
        return new Node1(__typename, description, orderNr, estimatedTime, topic, usersTodoRelation);
      }
    }
  }

  public static class Topic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Name", "Name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * The capitalised field name follows the Name field in QUERY_DOCUMENT and has to stay spelled
     * that way to match the response key.
     */
    final @Nullable String Name;

    public Topic(@NotNull String __typename, @NotNull String id, @Nullable String Name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.Name = Name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String Name() {
      return this.Name;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because $responseFields is typed as plain ResponseField, while
        // writeCustom needs the CustomTypeField that forCustomType created. Moving id to another
        // index without moving this cast would fail at runtime with a ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], Name);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Topic> {
      @Override
      public Topic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns a generic value, and assigning it to String fixes the target
        // type. The conversion is done by the scalar adapters passed to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Name = reader.readString($responseFields[2]);
        return new Topic(__typename, id, Name);
      }
    }
  }

  public static class UsersTodoRelation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Edge2> edges;

    public UsersTodoRelation(@NotNull String __typename, @Nullable List<Edge2> edges) {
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
        // Same list writing as in Projects, with a null item written as a null object at its
        // position.
        writer.writeList($responseFields[1], edges, (items, listItemWriter) -> {
          for (Edge2 $item : items) {
            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
          }
        });
      };
    }

    public static final class Mapper implements ResponseFieldMapper<UsersTodoRelation> {
      final Edge2.Mapper edge2FieldMapper = new Edge2.Mapper();

      @Override
      public UsersTodoRelation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Relation edges are read in the order the server sent them, and each is mapped by the
        // shared Edge2 mapper.
        final List<Edge2> edges = reader.readList($responseFields[1], listItemReader -> listItemReader.readObject(edge2FieldMapper::map));
        return new UsersTodoRelation(__typename, edges);
      }
    }
  }

  /**
   * One relation edge, distinct from Edge and Edge1 because its node type is Node2.
   */
  public static class Edge2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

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
        writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Edge2> {
      final Node2.Mapper node2FieldMapper = new Node2.Mapper();

      @Override
      public Edge2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Node2 node = reader.readObject($responseFields[1], node2FieldMapper::map);
        return new Edge2(__typename, node);
      }
    }
  }

  /**
   * A relation node. Its id identifies the relation itself, which is separate from the id of the
   * linked user, and user may be null even when the relation exists.
   */
  public static class Node2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable User user;

    public Node2(@NotNull String __typename, @NotNull String id, @Nullable User user) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both __typename and id are checked, so a relation without an id fails the parse even when
      // its user is present.
      this.id = Utils.checkNotNull(id, "id == null");
      this.user = user;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Node2> {
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Node2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast to CustomTypeField must match the forCustomType entry at index 1.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final User user = reader.readObject($responseFields[2], userFieldMapper::map);
        return new Node2(__typename, id, user);
      }
    }
  }

  /**
   * Assigned user with a required id and optional first and last names. A user without names is
   * still parsed, with null in those fields.
   */
  public static class User {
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

    public User(@NotNull String __typename, @NotNull String id, @Nullable String firstName, @Nullable String lastName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        // Names are written after id, in the same index order used by the mapper below.
        writer.writeString($responseFields[2], firstName);
        writer.writeString($responseFields[3], lastName);
      };
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String lastName = reader.readString($responseFields[3]);
        // The four values are passed in the order the constructor declares them. Swapping
        // firstName and lastName would compile without error because both are Strings.
        return new User(__typename, id, firstName, lastName);
      }
    }
  }
}
