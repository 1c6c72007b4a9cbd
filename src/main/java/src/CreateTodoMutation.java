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
import type.TodoTypeHyperionMutationInput;

public final class CreateTodoMutation implements Mutation<CreateTodoMutation.Data, CreateTodoMutation.Data, CreateTodoMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); nothing in the class derives it from
   * QUERY_DOCUMENT at run time, so editing the query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "e3a34334e49eb88fc9b490ba9c98e1c432a1458157f4feb8bbad4a7870cf6541";

  /**
   * Minified once at class load; every field selected here must match an entry in the
   * $responseFields arrays below, and __typename is selected at both object levels because both
   * constructors reject a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createTodo($createTodoObject: TodoTypeHyperionMutationInput) {\n"
      + "  todoTypeHyperionMutation(createTodo: $createTodoObject) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    type\n"
      + "    orderNr\n"
      + "    description\n"
      + "    estimatedTime\n"
      + "    mutationDetails {\n"
      + "      __typename\n"
      + "      argument\n"
      + "      model\n"
      + "      errorsMsgs\n"
      + "      successMsgs\n"
      + "      msg\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createTodo";
    }
  };

  private final CreateTodoMutation.Variables variables;

  /**
   * The Input wrapper itself must not be null: pass Input.absent() to leave the variable out, or
   * Input.fromNullable(null) to send an explicit null.
   */
  public CreateTodoMutation(Input<TodoTypeHyperionMutationInput> createTodoObject) {
    Utils.checkNotNull(createTodoObject, "createTodoObject == null");
    variables = new CreateTodoMutation.Variables(createTodoObject);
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
  public CreateTodoMutation.Data wrapData(CreateTodoMutation.Data data) {
    return data;
  }

  @Override
  public CreateTodoMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateTodoMutation.Data> responseFieldMapper() {
    // A fresh mapper per call; mappers keep only child mappers in fields, not per-response state.
    return new CreateTodoMutation.Data.Mapper();
  }

  @Override
  public Response<CreateTodoMutation.Data> parse(
      BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this operation to the parser so it can obtain responseFieldMapper() and map the
    // "data" part of the reply into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateTodoMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters, so the id custom scalar is decoded without any caller-registered
    // adapter.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Starts absent, so build() without a setter call yields Variables with an empty valueMap and
     * a marshaller that writes nothing.
     */
    private Input<TodoTypeHyperionMutationInput> createTodoObject = Input.absent();

    Builder() {
    }

    public Builder createTodoObject(TodoTypeHyperionMutationInput createTodoObject) {
      // fromNullable marks the input as defined even when the argument is null, so passing null
      // sends the variable as an explicit null instead of omitting it.
      this.createTodoObject = Input.fromNullable(createTodoObject);
      return this;
    }

    public Builder createTodoObjectInput(
        Input<TodoTypeHyperionMutationInput> createTodoObject) {
      // Unlike the setter above, this keeps the caller's defined or absent choice as is, but a
      // null wrapper throws at once.
      this.createTodoObject = Utils.checkNotNull(createTodoObject, "createTodoObject == null");
      return this;
    }

    public CreateTodoMutation build() {
      return new CreateTodoMutation(createTodoObject);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<TodoTypeHyperionMutationInput> createTodoObject;

    /**
     * Holds only defined variables; LinkedHashMap keeps insertion order, and transient keeps it
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<TodoTypeHyperionMutationInput> createTodoObject) {
      this.createTodoObject = createTodoObject;
      // Example: Input.absent() leaves the map empty, while Input.fromNullable(null) stores
      // createTodoObject mapped to null.
      if (createTodoObject.defined) {
        this.valueMap.put("createTodoObject", createTodoObject.value);
      }
    }

    public Input<TodoTypeHyperionMutationInput> createTodoObject() {
      return createTodoObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (createTodoObject.defined) {
            // A defined null value is written as an explicit null object; otherwise the input type
            // writes its own fields through its marshaller.
            writer.writeObject("createTodoObject", createTodoObject.value != null ? createTodoObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static class MutationDetail {
    /**
     * Positions 0 to 5 are read by the marshaller and Mapper below by index; only __typename is
     * marked non-optional, matching the constructor check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("argument", "argument", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errorsMsgs", "errorsMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("successMsgs", "successMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String argument;

    final String model;

    final List<String> errorsMsgs;

    final List<String> successMsgs;

    final String msg;

    public MutationDetail(String __typename, String argument,
        String model, List<String> errorsMsgs,
        List<String> successMsgs, String msg) {
      // Only __typename is required; every other field may be null when the server omits it or
      // returns null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.argument = argument;
      this.model = model;
      this.errorsMsgs = errorsMsgs;
      this.successMsgs = successMsgs;
      this.msg = msg;
    }

    public String __typename() {
      return this.__typename;
    }

    public String argument() {
      return this.argument;
    }

    public String model() {
      return this.model;
    }

    public List<String> errorsMsgs() {
      return this.errorsMsgs;
    }

    public List<String> successMsgs() {
      return this.successMsgs;
    }

    public String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], argument);
          writer.writeString($responseFields[2], model);
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each message is written as a plain string in list order, mirroring how Mapper
              // reads it back.
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[4], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString($responseFields[5], msg);
        }
      };
    }

    /**
     * Caches toString; all fields are final, so the cached text never goes stale, and a race at
     * worst builds the same string twice.
     */
    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MutationDetail{"
          + "__typename=" + __typename + ", "
          + "argument=" + argument + ", "
          + "model=" + model + ", "
          + "errorsMsgs=" + errorsMsgs + ", "
          + "successMsgs=" + successMsgs + ", "
          + "msg=" + msg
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
        // __typename is compared directly because the constructor forbids null; every other field
        // uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.argument == null) ? (that.argument == null) : this.argument.equals(that.argument))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.errorsMsgs == null) ? (that.errorsMsgs == null) : this.errorsMsgs.equals(that.errorsMsgs))
         && ((this.successMsgs == null) ? (that.successMsgs == null) : this.successMsgs.equals(that.successMsgs))
         && ((this.msg == null) ? (that.msg == null) : this.msg.equals(that.msg));
      }
      return false;
    }

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds each field in as h = (h * 1000003) ^ fieldHash, with a null field counting as 0,
        // so equal objects always get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (argument == null) ? 0 : argument.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (errorsMsgs == null) ? 0 : errorsMsgs.hashCode();
        h *= 1000003;
        h ^= (successMsgs == null) ? 0 : successMsgs.hashCode();
        h *= 1000003;
        h ^= (msg == null) ? 0 : msg.hashCode();
        // The value is stored before the volatile flag, so a thread that sees the flag set also
        // sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        // Reads follow the same $responseFields indices the marshaller writes, so a round trip
        // through both gives an equal object.
        final String __typename = reader.readString($responseFields[0]);
        final String argument = reader.readString($responseFields[1]);
        final String model = reader.readString($responseFields[2]);
        final List<String> errorsMsgs = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> successMsgs = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String msg = reader.readString($responseFields[5]);
        // The constructor throws here if the reply carried no __typename.
        return new MutationDetail(__typename, argument, model, errorsMsgs, successMsgs, msg);
      }
    }
  }

  public static class TodoTypeHyperionMutation {
    /**
     * id is declared through CustomType.ID, so it is read and written by the scalar adapters; type
     * and orderNr are read as doubles.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("orderNr", "orderNr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("estimatedTime", "estimatedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Double type;

    final Double orderNr;

    final String description;

    final String estimatedTime;

    final List<MutationDetail> mutationDetails;

    public TodoTypeHyperionMutation(String __typename, String id,
        Double type, Double orderNr, String description,
        String estimatedTime, List<MutationDetail> mutationDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both __typename and id are required, so mapping a reply that lacks either one throws
      // instead of building a partial object.
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.orderNr = orderNr;
      this.description = description;
      this.estimatedTime = estimatedTime;
      this.mutationDetails = mutationDetails;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Double type() {
      return this.type;
    }

    public Double orderNr() {
      return this.orderNr;
    }

    public String description() {
      return this.description;
    }

    public String estimatedTime() {
      return this.estimatedTime;
    }

    public List<MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; index 1 must stay the
          // forCustomType entry or it fails at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeDouble($responseFields[2], type);
          writer.writeDouble($responseFields[3], orderNr);
          writer.writeString($responseFields[4], description);
          writer.writeString($responseFields[5], estimatedTime);
          writer.writeList($responseFields[6], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MutationDetail $item : (List<MutationDetail>) items) {
                // Each detail is written as a nested object through its own marshaller, in list
                // order.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        // Lazily cached like MutationDetail.toString; the nested list prints each detail through
        // its own cached toString.
        $toString = "TodoTypeHyperionMutation{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "orderNr=" + orderNr + ", "
          + "description=" + description + ", "
          + "estimatedTime=" + estimatedTime + ", "
          + "mutationDetails=" + mutationDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TodoTypeHyperionMutation) {
        TodoTypeHyperionMutation that = (TodoTypeHyperionMutation) o;
        // __typename and id are compared directly since both are non-null; the list comparison
        // delegates to MutationDetail.equals item by item.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.orderNr == null) ? (that.orderNr == null) : this.orderNr.equals(that.orderNr))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.estimatedTime == null) ? (that.estimatedTime == null) : this.estimatedTime.equals(that.estimatedTime))
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails));
      }
      return false;
    }

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (orderNr == null) ? 0 : orderNr.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (estimatedTime == null) ? 0 : estimatedTime.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TodoTypeHyperionMutation> {
      /**
       * One child mapper is created per parent mapper and reused for every list item.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public TodoTypeHyperionMutation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The adapter registered for CustomType.ID produces the value, which is stored here as a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Double type = reader.readDouble($responseFields[2]);
        final Double orderNr = reader.readDouble($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        final String estimatedTime = reader.readString($responseFields[5]);
        // Each list item is read as an object and handed to the shared MutationDetail mapper,
        // giving one MutationDetail per item in reply order.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[6], new ResponseReader.ListReader<MutationDetail>() {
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
        return new TodoTypeHyperionMutation(__typename, id, type, orderNr, description, estimatedTime, mutationDetails);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field carries the argument createTodo, marked as kind Variable with name
     * createTodoObject, so its value is taken from Variables rather than written as a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("todoTypeHyperionMutation", "todoTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("createTodo", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "createTodoObject")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TodoTypeHyperionMutation todoTypeHyperionMutation;

    public Data(TodoTypeHyperionMutation todoTypeHyperionMutation) {
      // May be null, since the root field is marked optional.
      this.todoTypeHyperionMutation = todoTypeHyperionMutation;
    }

    public TodoTypeHyperionMutation todoTypeHyperionMutation() {
      return this.todoTypeHyperionMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as an explicit null; otherwise the nested marshaller
          // writes all its fields.
          writer.writeObject($responseFields[0], todoTypeHyperionMutation != null ? todoTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "todoTypeHyperionMutation=" + todoTypeHyperionMutation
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
        return ((this.todoTypeHyperionMutation == null) ? (that.todoTypeHyperionMutation == null) : this.todoTypeHyperionMutation.equals(that.todoTypeHyperionMutation));
      }
      return false;
    }

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example with one field: starting from h = 1, h becomes 1000003 and then 1000003 ^
        // fieldHash; a null field gives 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (todoTypeHyperionMutation == null) ? 0 : todoTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TodoTypeHyperionMutation.Mapper todoTypeHyperionMutationFieldMapper = new TodoTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final TodoTypeHyperionMutation todoTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TodoTypeHyperionMutation>() {
          @Override
          public TodoTypeHyperionMutation read(ResponseReader reader) {
            return todoTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        // Data accepts a null nested object, so a reply whose root field is null still yields a
        // Data instance.
        return new Data(todoTypeHyperionMutation);
      }
    }
  }
}
