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

public final class UpdateTodoMutation implements Mutation<UpdateTodoMutation.Data, UpdateTodoMutation.Data, UpdateTodoMutation.Variables> {
  /**
   * Returned as is by operationId(). Nothing here computes it from QUERY_DOCUMENT, so editing the
   * document text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "9f3d19310117dabd446a6e36a89fd2bb68df2a0cec9ffccb7174518a295d553b";

  /**
   * Minified once when the class loads. The fields selected here correspond one for one to the
   * $responseFields arrays below, and the mappers read by those arrays, so a field added only to
   * this text is never mapped.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateTodo($updateTodoObject: TodoTypeHyperionMutationInput) {\n"
        + "  todoTypeHyperionMutation(updateTodo: $updateTodoObject) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    description\n"
        + "    mutationDetails {\n"
        + "      __typename\n"
        + "      argument\n"
        + "      model\n"
        + "      errorsMsgs\n"
        + "      successMsgs\n"
        + "      msg\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the same name that follows the mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateTodo";
    }
  };

  private final UpdateTodoMutation.Variables variables;

  /**
   * Only the Input wrapper must be non-null. An absent Input is accepted here and causes Variables
   * to leave the variable out entirely.
   */
  public UpdateTodoMutation(Input<TodoTypeHyperionMutationInput> updateTodoObject) {
    Utils.checkNotNull(updateTodoObject, "updateTodoObject == null");
    variables = new UpdateTodoMutation.Variables(updateTodoObject);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the instance built once in the constructor, so repeated calls share one valueMap and
   * marshaller source.
   */
  @Override public UpdateTodoMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is created per call; it keeps its nested mapper instances only for that parse.
   */
  @Override public ResponseFieldMapper<UpdateTodoMutation.Data> responseFieldMapper() {
    return new UpdateTodoMutation.Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped type parameter, so no conversion takes place.
   */
  @Override
  public UpdateTodoMutation.Data wrapData(UpdateTodoMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this operation to the parser, which obtains its field mapping through
   * responseFieldMapper() and uses the given adapters for custom scalars such as the ID field.
   */
  @Override
  public Response<UpdateTodoMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateTodoMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT. A caller that needs other adapters for the ID custom type
    // must call the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds updateTodo to the operation variable by the name updateTodoObject,
     * with kind Variable marking the value as a variable reference rather than a literal string.
     * That name has to match the key used in Variables. The true flag allows the field to be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("todoTypeHyperionMutation", "todoTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("updateTodo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "updateTodoObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for this field, which the nullable flag in
     * $responseFields permits.
     */
    final UpdateTodoMutation.TodoTypeHyperionMutation todoTypeHyperionMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. Because both fields are volatile, a thread that
     * reads true also sees the stored hash. Concurrent first calls may each compute it, but they
     * store the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateTodoMutation.TodoTypeHyperionMutation todoTypeHyperionMutation) {
      this.todoTypeHyperionMutation = todoTypeHyperionMutation;
    }

    public UpdateTodoMutation.TodoTypeHyperionMutation todoTypeHyperionMutation() {
      return this.todoTypeHyperionMutation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], todoTypeHyperionMutation != null ? todoTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. Two threads racing on the first call each
      // build an equal string.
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
      if (o instanceof UpdateTodoMutation.Data) {
        UpdateTodoMutation.Data that = (UpdateTodoMutation.Data) o;
        // Null-safe comparison: two Data objects that both hold a null mutation result are equal.
        return ((this.todoTypeHyperionMutation == null) ? (that.todoTypeHyperionMutation == null) : this.todoTypeHyperionMutation.equals(that.todoTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field, h becomes 1 * 1000003 = 1000003, and 1000003 ^ 0 leaves it at
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (todoTypeHyperionMutation == null) ? 0 : todoTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTodoMutation.Data> {
      /**
       * A single nested mapper instance is reused for every object this Data mapper reads.
       */
      final UpdateTodoMutation.TodoTypeHyperionMutation.Mapper todoTypeHyperionMutationFieldMapper = new UpdateTodoMutation.TodoTypeHyperionMutation.Mapper();

      @Override
      public UpdateTodoMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands reading of the nested object's fields to the shared
        // nested mapper.
        final UpdateTodoMutation.TodoTypeHyperionMutation todoTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateTodoMutation.TodoTypeHyperionMutation>() {
          @Override
          public UpdateTodoMutation.TodoTypeHyperionMutation read(ResponseReader reader) {
            return todoTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new UpdateTodoMutation.Data(todoTypeHyperionMutation);
      }
    }
  }

  public static class TodoTypeHyperionMutation {
    /**
     * Order matters. The marshaller and the Mapper address these entries by index, and both cast
     * index 1 to CustomTypeField, so that entry must stay a custom-type field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String description;

    /**
     * May be null. The constructor stores the reference it receives, so later changes to that list
     * would not reach the cached toString or hashCode.
     */
    final List<UpdateTodoMutation.MutationDetail> mutationDetails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TodoTypeHyperionMutation(String __typename, String id,
        String description,
        List<UpdateTodoMutation.MutationDetail> mutationDetails) {
      // __typename and id are required. A null for either is rejected here, during mapping, before
      // any object is returned.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.description = description;
      this.mutationDetails = mutationDetails;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String description() {
      return this.description;
    }

    public List<UpdateTodoMutation.MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ID is written through the custom-type path, the same one the Mapper uses to read
          // it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], description);
          writer.writeList($responseFields[3], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The writer supplies a raw List, which is cast back here. Each detail then writes
              // its own fields through its marshaller.
              for (UpdateTodoMutation.MutationDetail $item : (List<UpdateTodoMutation.MutationDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TodoTypeHyperionMutation{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "description=" + description + ", "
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
      if (o instanceof UpdateTodoMutation.TodoTypeHyperionMutation) {
        UpdateTodoMutation.TodoTypeHyperionMutation that = (UpdateTodoMutation.TodoTypeHyperionMutation) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. The optional fields use null-safe checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, so the order of
        // fields affects the result. A null optional field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTodoMutation.TodoTypeHyperionMutation> {
      /**
       * One detail mapper is shared by every list entry read within a single map call.
       */
      final UpdateTodoMutation.MutationDetail.Mapper mutationDetailFieldMapper = new UpdateTodoMutation.MutationDetail.Mapper();

      @Override
      public UpdateTodoMutation.TodoTypeHyperionMutation map(ResponseReader reader) {
        // Fields are read in $responseFields order. If __typename or id comes back null, the
        // constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom scalar is read through the scalar adapters and held as a String in this
        // class.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        // Each list entry is an object. The item reader unwraps it and passes the object to the
        // shared detail mapper.
        final List<UpdateTodoMutation.MutationDetail> mutationDetails = reader.readList($responseFields[3], new ResponseReader.ListReader<UpdateTodoMutation.MutationDetail>() {
          @Override
          public UpdateTodoMutation.MutationDetail read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<UpdateTodoMutation.MutationDetail>() {
              @Override
              public UpdateTodoMutation.MutationDetail read(ResponseReader reader) {
                return mutationDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new UpdateTodoMutation.TodoTypeHyperionMutation(__typename, id, description, mutationDetails);
      }
    }
  }

  public static class MutationDetail {
    /**
     * Only __typename is declared non-optional. The two message fields are lists of strings, and
     * the other fields are single strings, all nullable.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MutationDetail(String __typename, String argument,
        String model, List<String> errorsMsgs,
        List<String> successMsgs, String msg) {
      // Only __typename is checked. Every other field may be null, and equals and hashCode handle
      // null for each of them.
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
          // The error and success lists use identical string item writers, each writing its items
          // in list order.
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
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
          // msg is written last, matching its position at index 5.
          writer.writeString($responseFields[5], msg);
        }
      };
    }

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
      if (o instanceof UpdateTodoMutation.MutationDetail) {
        UpdateTodoMutation.MutationDetail that = (UpdateTodoMutation.MutationDetail) o;
        // __typename needs no null check because the constructor guarantees it. The five optional
        // fields are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.argument == null) ? (that.argument == null) : this.argument.equals(that.argument))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.errorsMsgs == null) ? (that.errorsMsgs == null) : this.errorsMsgs.equals(that.errorsMsgs))
         && ((this.successMsgs == null) ? (that.successMsgs == null) : this.successMsgs.equals(that.successMsgs))
         && ((this.msg == null) ? (that.msg == null) : this.msg.equals(that.msg));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as the other classes. With only __typename set, every later step multiplies
        // by 1000003 and then XORs with 0.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTodoMutation.MutationDetail> {
      @Override
      public UpdateTodoMutation.MutationDetail map(ResponseReader reader) {
        // The reads follow index order 0 to 5, matching the field positions the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        final String argument = reader.readString($responseFields[1]);
        final String model = reader.readString($responseFields[2]);
        // Each entry of both message lists is read as a plain string.
        final List<String> errorsMsgs = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final List<String> successMsgs = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String msg = reader.readString($responseFields[5]);
        return new UpdateTodoMutation.MutationDetail(__typename, argument, model, errorsMsgs, successMsgs, msg);
      }
    }
  }

  /**
   * Holds the single operation variable in two forms: the Input as given, and a name-to-value map
   * that is filled only when the input is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and holding at most the one updateTodoObject entry. It is transient, so it
     * is left out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<TodoTypeHyperionMutationInput> updateTodoObject;

    Variables(Input<TodoTypeHyperionMutationInput> updateTodoObject) {
      this.updateTodoObject = updateTodoObject;
      // An absent input adds no key. A defined input adds its value under the key even when that
      // value is null.
      if (updateTodoObject.defined) {
        this.valueMap.put("updateTodoObject", updateTodoObject.value);
      }
    }

    public Input<TodoTypeHyperionMutationInput> updateTodoObject() {
      return updateTodoObject;
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // An absent input writes nothing. A defined input with a null value writes an explicit
          // null object, and any other value writes through the input's own marshaller.
          if (updateTodoObject.defined) {
            writer.writeObject("updateTodoObject", updateTodoObject.value != null ? updateTodoObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Collects the optional input before build(). Of the two setters, the second takes an Input
   * directly so the caller can choose absent or defined.
   */
  public static final class Builder {
    /**
     * Starts absent, so calling build() with no setter produces a mutation that omits the
     * variable.
     */
    private Input<TodoTypeHyperionMutationInput> updateTodoObject = Input.absent();

    Builder() {
    }

    public UpdateTodoMutation.Builder updateTodoObject(TodoTypeHyperionMutationInput updateTodoObject) {
      // Wraps the plain value with Input.fromNullable. A null argument is not rejected here.
      this.updateTodoObject = Input.fromNullable(updateTodoObject);
      return this;
    }

    public UpdateTodoMutation.Builder updateTodoObjectInput(Input<TodoTypeHyperionMutationInput> updateTodoObject) {
      // Accepts any Input, including an absent one, but rejects a null reference.
      this.updateTodoObject = Utils.checkNotNull(updateTodoObject, "updateTodoObject == null");
      return this;
    }

    public UpdateTodoMutation build() {
      // Each call builds a new mutation from the current Input, so the builder can be reused or
      // changed between builds.
      return new UpdateTodoMutation(updateTodoObject);
    }
  }
}
