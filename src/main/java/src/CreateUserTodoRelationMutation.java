/*
 * Defines one GraphQL mutation that sends a single optional input object to the server and turns
 * the JSON reply into immutable Java objects. A caller creates the operation through the Builder
 * or the constructor. Variables keeps the input and exposes it two ways: as a map, and through a
 * marshaller that writes it into the request. When a reply arrives, parse hands the source to the
 * Apollo response parser, which uses Data.Mapper; that mapper calls the nested Mapper of the
 * relation type and of each MutationDetail, reading fields by position in each $responseFields
 * array. Each response class can also write itself back out through its marshaller, and caches its
 * toString and hashCode after the first call.
 */
package src;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import type.CustomType;
import type.UserTodoRelationTypeHyperionMutationInput;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class CreateUserTodoRelationMutation implements Mutation<CreateUserTodoRelationMutation.Data, CreateUserTodoRelationMutation.Data, CreateUserTodoRelationMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the query text leaves this value as it is unless it is edited too.
   */
  public static final String OPERATION_ID = "fc4dd6a8947af401179eef26f0b77c4256859026741b8f1f723c0208887ce3c1";

  /**
   * Minified once when the class loads. The selection set here must match the $responseFields
   * arrays of the nested classes, because the mappers read only the fields listed there. A field
   * added to this text is not surfaced unless it is also added to the array, the constructor, the
   * marshaller and the Mapper. __typename is requested at each object level because the
   * constructors reject a null value for it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createUserTodoRelation($createUserTodoRelationObject: UserTodoRelationTypeHyperionMutationInput) {\n"
        + "  userTodoRelationTypeHyperionMutation(createUserTodoRelation: $createUserTodoRelationObject) {\n"
        + "    id\n"
        + "    userId\n"
        + "    todoId\n"
        + "    mutationDetails {\n"
        + "      argument\n"
        + "      model\n"
        + "      msg\n"
        + "      errorsMsgs\n"
        + "      warningMsgs\n"
        + "      successMsgs\n"
        + "      infoMsgs\n"
        + "      mutationSucceeded\n"
        + "      modelErrorsMsgs\n"
        + "      modelWarningMsgs\n"
        + "      modelSuccessMsgs\n"
        + "      __typename\n"
        + "    }\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name matches the name written after the mutation keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createUserTodoRelation";
    }
  };

  /**
   * Set once by the constructor and returned as is by variables(), so every request built from
   * this instance carries the same input.
   */
  private final CreateUserTodoRelationMutation.Variables variables;

  /**
   * The Input wrapper itself must not be null, but the value it carries may be absent or null;
   * Variables treats those two cases differently.
   */
  public CreateUserTodoRelationMutation(Input<UserTodoRelationTypeHyperionMutationInput> createUserTodoRelationObject) {
    Utils.checkNotNull(createUserTodoRelationObject, "createUserTodoRelationObject == null");
    variables = new CreateUserTodoRelationMutation.Variables(createUserTodoRelationObject);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateUserTodoRelationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateUserTodoRelationMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; that mapper builds its own child mappers, so no mapper
    // state is shared between parses.
    return new CreateUserTodoRelationMutation.Data.Mapper();
  }

  /**
   * The builder starts with an absent input, so calling build() right away yields a mutation that
   * sends no variable at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateUserTodoRelationMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this operation so the parser can reach responseFieldMapper(); the scalar adapters
    // decide how custom scalars, such as the ID field, are converted.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateUserTodoRelationMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Falls back to the default adapters, which is enough only when no custom mapping for the ID
    // scalar is needed.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, since Data already is the wrapped type declared on the class.
    return data;
  }

  public static final class Builder {
    /**
     * Absent by default. If neither setter is called, Variables leaves its map empty and the
     * marshaller writes nothing for this variable.
     */
    private Input<UserTodoRelationTypeHyperionMutationInput> createUserTodoRelationObject = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the input as defined even when the argument is null. Passing null
     * therefore sends the variable as an explicit null instead of leaving it out.
     */
    public Builder createUserTodoRelationObject(UserTodoRelationTypeHyperionMutationInput createUserTodoRelationObject) {
      this.createUserTodoRelationObject = Input.fromNullable(createUserTodoRelationObject);
      return this;
    }

    /**
     * Accepts a ready Input, which is the way to pass Input.absent() explicitly; a null wrapper is
     * rejected by checkNotNull.
     */
    public Builder createUserTodoRelationObjectInput(
        Input<UserTodoRelationTypeHyperionMutationInput> createUserTodoRelationObject) {
      this.createUserTodoRelationObject = Utils.checkNotNull(createUserTodoRelationObject, "createUserTodoRelationObject == null");
      return this;
    }

    /**
     * Each call creates a new mutation from the current value, so one builder can produce several
     * operations.
     */
    public CreateUserTodoRelationMutation build() {
      return new CreateUserTodoRelationMutation(createUserTodoRelationObject);
    }
  }

  /**
   * Holds the single variable of the operation and knows how to present it to the request writer.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled only in the constructor. LinkedHashMap keeps insertion order, and transient keeps the
     * map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<UserTodoRelationTypeHyperionMutationInput> createUserTodoRelationObject;

    Variables(Input<UserTodoRelationTypeHyperionMutationInput> createUserTodoRelationObject) {
      this.createUserTodoRelationObject = createUserTodoRelationObject;
      // Absent input leaves the map empty. Defined input puts the key even when its value is null;
      // for example, fromNullable(null) gives the map {createUserTodoRelationObject=null}.
      if (createUserTodoRelationObject.defined) {
        this.valueMap.put("createUserTodoRelationObject", createUserTodoRelationObject.value);
      }
    }

    public Input<UserTodoRelationTypeHyperionMutationInput> createUserTodoRelationObject() {
      return this.createUserTodoRelationObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove entries behind the marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Creates a new marshaller on each call; it reads the final field, so repeated calls write the
     * same output.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined check as the constructor, so the written request and valueMap()
          // agree. A defined null is written as a null object; otherwise the input type's own
          // marshaller writes its fields.
          if (createUserTodoRelationObject.defined) {
            writer.writeObject("createUserTodoRelationObject", createUserTodoRelationObject.value != null ? ((UserTodoRelationTypeHyperionMutationInput) createUserTodoRelationObject.value).marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply; holds the one top-level field the mutation selects.
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field. The nested map records the createUserTodoRelation argument as
     * kind Variable named createUserTodoRelationObject, mirroring the query text; that name must
     * equal the key Variables puts in its map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userTodoRelationTypeHyperionMutation", "userTodoRelationTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("createUserTodoRelation", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "createUserTodoRelationObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared optional in $responseFields and the mapper passes
     * through whatever it reads.
     */
    final UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation;

    /**
     * Caches, like the next two fields: transient so they stay out of serialization, volatile so a
     * value stored by one thread is visible to others. Two threads racing here only compute the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 can be a real hash value, so $hashCode alone cannot tell a computed
     * result from an unset one.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation) {
      this.userTodoRelationTypeHyperionMutation = userTodoRelationTypeHyperionMutation;
    }

    /**
     * The auto generated type for GraphQL mutations and queries. This return object contains all the
     * fields that you need to retrieve from the server. You can use these fields to display the
     * return values of your mutation on screen. Simply use them as you would with any other
     * object.
     */
    public UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation() {
      return this.userTodoRelationTypeHyperionMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is null, so a round trip through marshaller and
          // Mapper keeps the null.
          writer.writeObject($responseFields[0], userTodoRelationTypeHyperionMutation != null ? userTodoRelationTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; later calls return the cached string even if elements of a nested
      // list were changed after the first call.
      if ($toString == null) {
        $toString = "Data{"
          + "userTodoRelationTypeHyperionMutation=" + userTodoRelationTypeHyperionMutation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects that both hold null are equal.
        return ((this.userTodoRelationTypeHyperionMutation == null) ? (that.userTodoRelationTypeHyperionMutation == null) : this.userTodoRelationTypeHyperionMutation.equals(that.userTodoRelationTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call only. With a null field the result is 1 * 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userTodoRelationTypeHyperionMutation == null) ? 0 : userTodoRelationTypeHyperionMutation.hashCode();
        // The value is stored before the flag is set, so a thread that sees the flag as true also
        // sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object.
       */
      final UserTodoRelationTypeHyperionMutation.Mapper userTodoRelationTypeHyperionMutationFieldMapper = new UserTodoRelationTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader is handed a reader for the nested object's own fields and
        // delegates to the shared child mapper.
        final UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserTodoRelationTypeHyperionMutation>() {
          @Override
          public UserTodoRelationTypeHyperionMutation read(ResponseReader reader) {
            return userTodoRelationTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new Data(userTodoRelationTypeHyperionMutation);
      }
    }
  }

  /**
   * User todo join table update data to gql.
   */
  public static class UserTodoRelationTypeHyperionMutation {
    /**
     * Positions matter: marshaller and Mapper both index this array, so 0 is id, 1 and 2 are the
     * two doubles, 3 is the detail list and 4 is __typename. Only id and __typename are declared
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("todoId", "todoId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Kept as a String, read and written through the ID custom scalar.
     */
    final String id;

    /**
     * Boxed Double so that a missing or null value stays null instead of becoming 0.0.
     */
    final Double userId;

    final Double todoId;

    final List<MutationDetail> mutationDetails;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserTodoRelationTypeHyperionMutation(String id, Double userId,
        Double todoId, List<MutationDetail> mutationDetails,
        String __typename) {
      // id and __typename must be present. If a reply lacks either, checkNotNull throws a
      // NullPointerException while mapping, which makes the whole parse fail.
      this.id = Utils.checkNotNull(id, "id == null");
      this.userId = userId;
      this.todoId = todoId;
      // The list is stored as passed, not copied, and may be null.
      this.mutationDetails = mutationDetails;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String id() {
      return this.id;
    }

    public Double userId() {
      return this.userId;
    }

    public Double todoId() {
      return this.todoId;
    }

    /**
     * An array of objects that exaplain in detail what happened during mutation.
     */
    public List<MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The cast is needed because writeCustom takes a CustomTypeField; index 0 was created
          // with forCustomType, so it holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeDouble($responseFields[1], userId);
          writer.writeDouble($responseFields[2], todoId);
          // The ListWriter gets a raw List and casts it back; each detail writes itself through
          // its own marshaller, in list order.
          writer.writeList($responseFields[3], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MutationDetail item : (List<MutationDetail>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Written last to match index 4 of the array.
          writer.writeString($responseFields[4], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on the first call, in the same field order as the constructor.
        $toString = "UserTodoRelationTypeHyperionMutation{"
          + "id=" + id + ", "
          + "userId=" + userId + ", "
          + "todoId=" + todoId + ", "
          + "mutationDetails=" + mutationDetails + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserTodoRelationTypeHyperionMutation) {
        UserTodoRelationTypeHyperionMutation that = (UserTodoRelationTypeHyperionMutation) o;
        // id and __typename are compared without null checks, since the constructor guarantees
        // both are non-null; the other three fields use null-safe checks.
        return this.id.equals(that.id)
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.todoId == null) ? (that.todoId == null) : this.todoId.equals(that.todoId))
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the five fields in constructor order, multiplying by 1000003 before each XOR and
      // treating null as 0. Equal objects therefore hash alike, because equals compares the same
      // fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (todoId == null) ? 0 : todoId.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        // Stored before the flag, for the same visibility reason as in Data.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserTodoRelationTypeHyperionMutation> {
      /**
       * One detail mapper is reused for every element of the mutationDetails list.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public UserTodoRelationTypeHyperionMutation map(ResponseReader reader) {
        // readCustomType converts the raw JSON value through the ID scalar adapter; the cast
        // matches how index 0 was declared.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final Double userId = reader.readDouble($responseFields[1]);
        final Double todoId = reader.readDouble($responseFields[2]);
        // Reads the list element by element. Each element is read as an object and handed to the
        // shared MutationDetail mapper.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[3], new ResponseReader.ListReader<MutationDetail>() {
          @Override
          public MutationDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MutationDetail>() {
              @Override
              public MutationDetail read(ResponseReader reader) {
                return mutationDetailFieldMapper.map(reader);
              }
            });
          }
        });
        final String __typename = reader.readString($responseFields[4]);
        // Fields are read in array order and passed to the constructor, which checks that id and
        // __typename are non-null.
        return new UserTodoRelationTypeHyperionMutation(id, userId, todoId, mutationDetails, __typename);
      }
    }
  }

  /**
   * Action mutation infomation.
   */
  public static class MutationDetail {
    /**
     * Twelve fields, with the index order shared by marshaller and Mapper: three strings, four
     * string lists, the Boolean at 7, three more string lists, and __typename at 11. Only
     * __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("argument", "argument", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errorsMsgs", "errorsMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("warningMsgs", "warningMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("successMsgs", "successMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("infoMsgs", "infoMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("mutationSucceeded", "mutationSucceeded", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("modelErrorsMsgs", "modelErrorsMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("modelWarningMsgs", "modelWarningMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("modelSuccessMsgs", "modelSuccessMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String argument;

    final String model;

    final String msg;

    final List<String> errorsMsgs;

    final List<String> warningMsgs;

    final List<String> successMsgs;

    final List<String> infoMsgs;

    /**
     * Boxed Boolean, so three states are possible: true, false or null.
     */
    final Boolean mutationSucceeded;

    final List<String> modelErrorsMsgs;

    final List<String> modelWarningMsgs;

    final List<String> modelSuccessMsgs;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MutationDetail(String argument, String model, String msg,
        List<String> errorsMsgs, List<String> warningMsgs,
        List<String> successMsgs, List<String> infoMsgs,
        Boolean mutationSucceeded, List<String> modelErrorsMsgs,
        List<String> modelWarningMsgs, List<String> modelSuccessMsgs,
        String __typename) {
      this.argument = argument;
      this.model = model;
      this.msg = msg;
      this.errorsMsgs = errorsMsgs;
      this.warningMsgs = warningMsgs;
      this.successMsgs = successMsgs;
      this.infoMsgs = infoMsgs;
      this.mutationSucceeded = mutationSucceeded;
      this.modelErrorsMsgs = modelErrorsMsgs;
      this.modelWarningMsgs = modelWarningMsgs;
      this.modelSuccessMsgs = modelSuccessMsgs;
      // __typename is the only field checked; any other field may be null, including each of the
      // seven lists.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * During a mutation, these can be the dynamic keys that you passed in.
     */
    public String argument() {
      return this.argument;
    }

    /**
     * The *TypeHyperion model that the mutation was called with.
     */
    public String model() {
      return this.model;
    }

    /**
     * Message describing the mutation.
     */
    public String msg() {
      return this.msg;
    }

    /**
     * Errors messages that might have come up during the mutation process.
     */
    public List<String> errorsMsgs() {
      return this.errorsMsgs;
    }

    /**
     * Warnings that might have come up during the mutation process.
     */
    public List<String> warningMsgs() {
      return this.warningMsgs;
    }

    /**
     * All the messages that shows that mutation part was successfull
     */
    public List<String> successMsgs() {
      return this.successMsgs;
    }

    /**
     * Infomantion during the mutation.
     */
    public List<String> infoMsgs() {
      return this.infoMsgs;
    }

    /**
     * This field is true if mutation was successfull, false if it failed, or null if not reported.
     */
    public Boolean mutationSucceeded() {
      return this.mutationSucceeded;
    }

    /**
     * Error messages fetched from the specific model
     */
    public List<String> modelErrorsMsgs() {
      return this.modelErrorsMsgs;
    }

    /**
     * Warningmessages fetched from the specific model
     */
    public List<String> modelWarningMsgs() {
      return this.modelWarningMsgs;
    }

    /**
     * Success messages fetched from the specific model
     */
    public List<String> modelSuccessMsgs() {
      return this.modelSuccessMsgs;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The writes follow the array order exactly; changing an index here without changing the
          // Mapper breaks the round trip.
          writer.writeString($responseFields[0], argument);
          writer.writeString($responseFields[1], model);
          writer.writeString($responseFields[2], msg);
          // Each of the seven string lists uses its own ListWriter that casts the raw list and
          // writes the items as strings in order.
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[4], warningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[5], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[6], infoMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // Written as a nullable Boolean, so a null result stays null.
          writer.writeBoolean($responseFields[7], mutationSucceeded);
          writer.writeList($responseFields[8], modelErrorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[9], modelWarningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[10], modelSuccessMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // Index 11 is __typename, the last entry of the array.
          writer.writeString($responseFields[11], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on the first call and listed in constructor order.
        $toString = "MutationDetail{"
          + "argument=" + argument + ", "
          + "model=" + model + ", "
          + "msg=" + msg + ", "
          + "errorsMsgs=" + errorsMsgs + ", "
          + "warningMsgs=" + warningMsgs + ", "
          + "successMsgs=" + successMsgs + ", "
          + "infoMsgs=" + infoMsgs + ", "
          + "mutationSucceeded=" + mutationSucceeded + ", "
          + "modelErrorsMsgs=" + modelErrorsMsgs + ", "
          + "modelWarningMsgs=" + modelWarningMsgs + ", "
          + "modelSuccessMsgs=" + modelSuccessMsgs + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MutationDetail) {
        MutationDetail that = (MutationDetail) o;
        // Every field except __typename is compared null-safely; __typename is known to be
        // non-null from the constructor.
        return ((this.argument == null) ? (that.argument == null) : this.argument.equals(that.argument))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.msg == null) ? (that.msg == null) : this.msg.equals(that.msg))
         && ((this.errorsMsgs == null) ? (that.errorsMsgs == null) : this.errorsMsgs.equals(that.errorsMsgs))
         && ((this.warningMsgs == null) ? (that.warningMsgs == null) : this.warningMsgs.equals(that.warningMsgs))
         && ((this.successMsgs == null) ? (that.successMsgs == null) : this.successMsgs.equals(that.successMsgs))
         && ((this.infoMsgs == null) ? (that.infoMsgs == null) : this.infoMsgs.equals(that.infoMsgs))
         && ((this.mutationSucceeded == null) ? (that.mutationSucceeded == null) : this.mutationSucceeded.equals(that.mutationSucceeded))
         && ((this.modelErrorsMsgs == null) ? (that.modelErrorsMsgs == null) : this.modelErrorsMsgs.equals(that.modelErrorsMsgs))
         && ((this.modelWarningMsgs == null) ? (that.modelWarningMsgs == null) : this.modelWarningMsgs.equals(that.modelWarningMsgs))
         && ((this.modelSuccessMsgs == null) ? (that.modelSuccessMsgs == null) : this.modelSuccessMsgs.equals(that.modelSuccessMsgs))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-and-XOR scheme as above, over all twelve fields in constructor
      // order; nulls add 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (argument == null) ? 0 : argument.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (msg == null) ? 0 : msg.hashCode();
        h *= 1000003;
        h ^= (errorsMsgs == null) ? 0 : errorsMsgs.hashCode();
        h *= 1000003;
        h ^= (warningMsgs == null) ? 0 : warningMsgs.hashCode();
        h *= 1000003;
        h ^= (successMsgs == null) ? 0 : successMsgs.hashCode();
        h *= 1000003;
        h ^= (infoMsgs == null) ? 0 : infoMsgs.hashCode();
        h *= 1000003;
        h ^= (mutationSucceeded == null) ? 0 : mutationSucceeded.hashCode();
        h *= 1000003;
        h ^= (modelErrorsMsgs == null) ? 0 : modelErrorsMsgs.hashCode();
        h *= 1000003;
        h ^= (modelWarningMsgs == null) ? 0 : modelWarningMsgs.hashCode();
        h *= 1000003;
        h ^= (modelSuccessMsgs == null) ? 0 : modelSuccessMsgs.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        // Stored before the flag so other threads never see the flag without the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless: it holds no child mapper because every field is a scalar or a list of strings.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        // The three plain strings are read first, at indexes 0 to 2.
        final String argument = reader.readString($responseFields[0]);
        final String model = reader.readString($responseFields[1]);
        final String msg = reader.readString($responseFields[2]);
        // Each list gets its own reader, which reads every item as a string; the same pattern
        // repeats for indexes 4, 5, 6, 8, 9 and 10.
        final List<String> errorsMsgs = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> warningMsgs = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> successMsgs = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> infoMsgs = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Read between the list groups, at index 7, to keep the array order.
        final Boolean mutationSucceeded = reader.readBoolean($responseFields[7]);
        final List<String> modelErrorsMsgs = reader.readList($responseFields[8], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> modelWarningMsgs = reader.readList($responseFields[9], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> modelSuccessMsgs = reader.readList($responseFields[10], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String __typename = reader.readString($responseFields[11]);
        // The arguments must follow the constructor's parameter order. Several parameters share
        // the type List<String>, so swapping two of them would still compile but would fill the
        // wrong fields.
        return new MutationDetail(argument, model, msg, errorsMsgs, warningMsgs, successMsgs, infoMsgs, mutationSucceeded, modelErrorsMsgs, modelWarningMsgs, modelSuccessMsgs, __typename);
      }
    }
  }
}
