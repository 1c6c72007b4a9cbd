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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import type.TodoTypeHyperionMutationInput;

public final class DeleteTodoMutation
    implements Mutation<DeleteTodoMutation.Data, DeleteTodoMutation.Data, DeleteTodoMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is the same for every instance and does not
   * change with the variables.
   */
  public static final String OPERATION_ID =
      "b28f8e231266aeb2c8092b1d57479f3d76b83bde98fd80866b88c221eec27307";

  /**
   * Minified once, when the class loads. Every selected object asks for __typename because each
   * mapper reads it as field index 0 and rejects null. The argument name deleteTodo and the
   * variable $deleteTodoObject must match the argument map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation deleteTodo($deleteTodoObject: TodoTypeHyperionMutationInput) {\n"
        + "  todoTypeHyperionMutation(deleteTodo: $deleteTodoObject) {\n"
        + "    __typename\n"
        + "    mutationDetails {\n"
        + "      __typename\n"
        + "      argument\n"
        + "      model\n"
        + "      msg\n"
        + "      errorsMsgs\n"
        + "      successMsgs\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance; the name it returns matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "deleteTodo";
    }
  };

  /**
   * Built once in the constructor, so variables() returns the same object on every call.
   */
  private final DeleteTodoMutation.Variables variables;

  /**
   * Accepts Input.absent(), which leaves the variable out of the request, or an Input holding
   * null, which sends an explicit null. Only a null Input reference itself is rejected.
   */
  public DeleteTodoMutation(
      @NotNull Input<TodoTypeHyperionMutationInput> deleteTodoObject) {
    Utils.checkNotNull(deleteTodoObject, "deleteTodoObject == null");
    variables = new DeleteTodoMutation.Variables(deleteTodoObject);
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
   * Identity, because this operation uses Data as both its raw and its wrapped result type.
   */
  @Override
  public DeleteTodoMutation.Data wrapData(DeleteTodoMutation.Data data) {
    return data;
  }

  @Override
  public DeleteTodoMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; that mapper builds and keeps its own nested mapper.
   */
  @Override
  public ResponseFieldMapper<DeleteTodoMutation.Data> responseFieldMapper() {
    return new DeleteTodoMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the source with the given scalar adapters and uses responseFieldMapper() to
   * build the Data.
   */
  @Override
  public Response<DeleteTodoMutation.Data> parse(final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that falls back to the library's default scalar adapters.
   */
  @Override
  public Response<DeleteTodoMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Starts with Input.absent(), so build() with no setter called gives a mutation that sends no
   * deleteTodoObject variable at all.
   */
  public static final class Builder {
    private Input<TodoTypeHyperionMutationInput> deleteTodoObject = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null, so passing null
     * here sends an explicit null rather than omitting the variable.
     */
    public Builder deleteTodoObject(@Nullable TodoTypeHyperionMutationInput deleteTodoObject) {
      this.deleteTodoObject = Input.fromNullable(deleteTodoObject);
      return this;
    }

    /**
     * Takes a ready-made Input, for example Input.absent() to clear an earlier setter call. A null
     * Input fails at once instead of at build().
     */
    public Builder deleteTodoObjectInput(
        @NotNull Input<TodoTypeHyperionMutationInput> deleteTodoObject) {
      this.deleteTodoObject = Utils.checkNotNull(deleteTodoObject, "deleteTodoObject == null");
      return this;
    }

    public DeleteTodoMutation build() {
      return new DeleteTodoMutation(deleteTodoObject);
    }
  }

  /**
   * Holds the one input and exposes it both as a map and as a marshaller. Both check the defined
   * flag, so they agree on whether the variable is present.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient and filled only in the constructor. It holds the key only when the input is
     * defined; the stored value can still be null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<TodoTypeHyperionMutationInput> deleteTodoObject;

    Variables(@NotNull Input<TodoTypeHyperionMutationInput> deleteTodoObject) {
      this.deleteTodoObject = deleteTodoObject;
      if (deleteTodoObject.defined) {
        this.valueMap.put("deleteTodoObject", deleteTodoObject.value);
      }
    }

    public Input<TodoTypeHyperionMutationInput> deleteTodoObject() {
      return deleteTodoObject;
    }

    /**
     * Read-only view over the internal map, so callers cannot add or remove variables.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A defined input whose value is null is written as a null object. An absent input writes
     * nothing, so the key is missing from the request.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (deleteTodoObject.defined) {
            writer.writeObject("deleteTodoObject", deleteTodoObject.value != null ? deleteTodoObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * One entry of the mutationDetails list. Only __typename is required; every other field,
   * including the two string lists, may be null.
   */
  public static class MutationDetail {
    /**
     * The array order is a contract: the marshaller writes and the Mapper reads by these indexes.
     * The false flag on __typename marks it non-optional, and the true flags mark the rest
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("argument", "argument", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errorsMsgs", "errorsMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("successMsgs", "successMsgs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String argument;

    final @Nullable String model;

    final @Nullable String msg;

    final @Nullable List<String> errorsMsgs;

    final @Nullable List<String> successMsgs;

    /**
     * These three caches are transient and volatile. They are filled lazily by toString and
     * hashCode, and since the fields are final, each cached value is computed at most once per
     * state.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MutationDetail(@NotNull String __typename, @Nullable String argument,
        @Nullable String model, @Nullable String msg, @Nullable List<String> errorsMsgs,
        @Nullable List<String> successMsgs) {
      // Fails fast on a null type name. The other arguments are stored as given, lists included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.argument = argument;
      this.model = model;
      this.msg = msg;
      this.errorsMsgs = errorsMsgs;
      this.successMsgs = successMsgs;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String argument() {
      return this.argument;
    }

    public @Nullable String model() {
      return this.model;
    }

    public @Nullable String msg() {
      return this.msg;
    }

    public @Nullable List<String> errorsMsgs() {
      return this.errorsMsgs;
    }

    public @Nullable List<String> successMsgs() {
      return this.successMsgs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // The writes follow the $responseFields order, so a written object can be read back by
          // Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], argument);
          writer.writeString($responseFields[2], model);
          writer.writeString($responseFields[3], msg);
          // Each list item is written as a plain string through the item writer. The raw List from
          // the library is cast back to List<String>.
          writer.writeList($responseFields[4], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }});
          writer.writeList($responseFields[5], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }});
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at the same time. They produce equal text, so
      // whichever write wins is harmless.
      if ($toString == null) {
        $toString = "MutationDetail{"
          + "__typename=" + __typename + ", "
          + "argument=" + argument + ", "
          + "model=" + model + ", "
          + "msg=" + msg + ", "
          + "errorsMsgs=" + errorsMsgs + ", "
          + "successMsgs=" + successMsgs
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
        // Compares field by field, treating two nulls as equal and letting List.equals compare the
        // lists element by element.
        return this.__typename.equals(that.__typename)
         && ((this.argument == null) ? (that.argument == null) : this.argument.equals(that.argument))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.msg == null) ? (that.msg == null) : this.msg.equals(that.msg))
         && ((this.errorsMsgs == null) ? (that.errorsMsgs == null) : this.errorsMsgs.equals(that.errorsMsgs))
         && ((this.successMsgs == null) ? (that.successMsgs == null) : this.successMsgs.equals(that.successMsgs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash. The hash is stored before the flag,
      // and both are volatile, so a thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (argument == null) ? 0 : this.argument.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : this.model.hashCode();
        h *= 1000003;
        h ^= (msg == null) ? 0 : this.msg.hashCode();
        h *= 1000003;
        h ^= (errorsMsgs == null) ? 0 : this.errorsMsgs.hashCode();
        h *= 1000003;
        h ^= (successMsgs == null) ? 0 : this.successMsgs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in the same index order the marshaller writes, then hands them to the
     * constructor, which rejects a null __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String argument = reader.readString($responseFields[1]);
        final String model = reader.readString($responseFields[2]);
        final String msg = reader.readString($responseFields[3]);
        // Each list element is read as a string through the item reader. A missing or null list
        // comes back as whatever the reader returns for an optional field.
        final List<String> errorsMsgs = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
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
        return new MutationDetail(__typename, argument, model, msg, errorsMsgs, successMsgs);
      }
    }
  }

  /**
   * Result object of the mutation field. It carries the type name and the optional list of
   * MutationDetail entries.
   */
  public static class TodoTypeHyperionMutation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<MutationDetail> mutationDetails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TodoTypeHyperionMutation(@NotNull String __typename,
        @Nullable List<MutationDetail> mutationDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mutationDetails = mutationDetails;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each detail is written as a nested object through its own marshaller, so the detail's
          // field order from MutationDetail.$responseFields applies inside each item.
          writer.writeList($responseFields[1], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MutationDetail $item : (List<MutationDetail>) items) {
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
        // Two instances are equal when the type names match and the lists are equal, or both lists
        // are null.
        return this.__typename.equals(that.__typename)
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as MutationDetail: multiply by 1000003, then XOR in each field hash, with null
      // counting as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : this.mutationDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TodoTypeHyperionMutation> {
      /**
       * A single detail mapper is built with this mapper and reused for every list element.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public TodoTypeHyperionMutation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object, and the nested reader for that object is passed
        // to the detail mapper.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[1], new ResponseReader.ListReader<MutationDetail>() {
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
        return new TodoTypeHyperionMutation(__typename, mutationDetails);
      }
    }
  }

  /**
   * Root of the response. Its only field is the mutation result, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records deleteTodo as a Variable named deleteTodoObject. The library
     * resolves it from the operation's variables when reading or writing this field, so it must
     * stay in step with Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("todoTypeHyperionMutation", "todoTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("deleteTodo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deleteTodoObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable TodoTypeHyperionMutation todoTypeHyperionMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable TodoTypeHyperionMutation todoTypeHyperionMutation) {
      this.todoTypeHyperionMutation = todoTypeHyperionMutation;
    }

    public @Nullable TodoTypeHyperionMutation todoTypeHyperionMutation() {
      return this.todoTypeHyperionMutation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // A null result is written as a null object instead of calling marshaller() on a missing
          // value.
          writer.writeObject($responseFields[0], todoTypeHyperionMutation != null ? todoTypeHyperionMutation.marshaller() : null);
        }
      };
    }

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
      // Compares only the single nested result, with two nulls counting as equal.
      if (o instanceof DeleteTodoMutation.Data) {
        DeleteTodoMutation.Data that = (DeleteTodoMutation.Data) o;
        return ((this.todoTypeHyperionMutation == null) ? (that.todoTypeHyperionMutation == null) : this.todoTypeHyperionMutation.equals(that.todoTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (todoTypeHyperionMutation == null) ? 0 : this.todoTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point used by responseFieldMapper() and the parser. It reads field 0 as an object and
     * delegates it to the nested mapper it holds.
     */
    public static final class Mapper implements ResponseFieldMapper<DeleteTodoMutation.Data> {
      final TodoTypeHyperionMutation.Mapper todoTypeHyperionMutationFieldMapper = new TodoTypeHyperionMutation.Mapper();

      @Override
      public DeleteTodoMutation.Data map(ResponseReader reader) {
        final TodoTypeHyperionMutation todoTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TodoTypeHyperionMutation>() {
          @Override
          public TodoTypeHyperionMutation read(ResponseReader reader) {
            return todoTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new DeleteTodoMutation.Data(todoTypeHyperionMutation);
      }
    }
  }
}
