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

import type.CustomType;
import type.TodotopicTypeHyperionMutationInput;

public final class CreateTodotopicMutation implements Mutation<CreateTodotopicMutation.Data, CreateTodotopicMutation.Data,
        CreateTodotopicMutation.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed constant and is not computed from
   * QUERY_DOCUMENT at runtime, so editing the query text does not change it.
   */
  public static final String OPERATION_ID = "e8b9c0c284e7bf37e7f5da9296ef61858e9fd58df10bd677f5cd7a691e6da51f";

  /**
   * Minified once at class load. The selected fields must stay in step with the $responseFields
   * arrays below, because the mappers read the response only through those descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createTodotopic($createTodotopicObject: TodotopicTypeHyperionMutationInput) {\n"
        + "  todotopicTypeHyperionMutation(createTodotopic: $createTodotopicObject) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    Name\n"
        + "    companyId\n"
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
   * Must match the operation name written in the query text, "createTodotopic".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createTodotopic";
    }
  };

  private final CreateTodotopicMutation.Variables variables;

  /**
   * Only the Input wrapper must be non-null; an absent Input is allowed and leaves the variable
   * out of the request (see Variables).
   */
  public CreateTodotopicMutation(Input<TodotopicTypeHyperionMutationInput> createTodotopicObject) {
    Utils.checkNotNull(createTodotopicObject, "createTodotopicObject == null");
    variables = new CreateTodotopicMutation.Variables(createTodotopicObject);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateTodotopicMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateTodotopicMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; its nested mappers live inside that instance.
    return new CreateTodotopicMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateTodotopicMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser reads the JSON body and builds Data through responseFieldMapper; the
    // supplied adapters decode custom scalars such as the ID field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateTodotopicMutation.Data> parse(BufferedSource source)
      throws IOException {
    // Falls back to the library's default scalar adapters when the caller passes none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public CreateTodotopicMutation.Data wrapData(CreateTodotopicMutation.Data data) {
    // Data is returned as-is, which is why the first two type parameters of Mutation are the same
    // class.
    return data;
  }

  public static class TodotopicTypeHyperionMutation {
    /**
     * Index positions here are used directly by marshaller() and Mapper. The fourth argument is
     * the optional flag: false for __typename and id makes them required, and companyId is read as
     * a Double.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Name", "Name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("companyId", "companyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };


    final String __typename;

    final String id;

    final String Name;

    final Double companyId;

    final List<MutationDetail> mutationDetails;

    /**
     * Lazily cached; volatile lets other threads see a filled cache, and a race at worst builds
     * the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * checkNotNull fails here for a null __typename or id; the other fields may be null, and the
     * list is stored by reference as passed.
     */
    public TodotopicTypeHyperionMutation(@NotNull String __typename, @NotNull String id,
        @Nullable String Name, @Nullable Double companyId,
        @Nullable List<MutationDetail> mutationDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.Name = Name;
      this.companyId = companyId;
      this.mutationDetails = mutationDetails;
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

    public @Nullable Double companyId() {
      return this.companyId;
    }

    public @Nullable List<MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType built at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], Name);
          writer.writeDouble($responseFields[3], companyId);
          // Each list item is cast to MutationDetail and written through its own marshaller, so
          // the nested objects are written recursively.
          writer.writeList($responseFields[4], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((MutationDetail) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TodotopicTypeHyperionMutation{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "Name=" + Name + ", "
          + "companyId=" + companyId + ", "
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
      if (o instanceof TodotopicTypeHyperionMutation) {
        TodotopicTypeHyperionMutation that = (TodotopicTypeHyperionMutation) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null; the nullable fields use null-aware comparisons.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.Name == null) ? (that.Name == null) : this.Name.equals(that.Name))
         && ((this.companyId == null) ? (that.companyId == null) : this.companyId.equals(that.companyId))
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null counting as 0. $hashCode is written before the volatile flag, so a thread that sees
      // the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (Name == null) ? 0 : Name.hashCode();
        h *= 1000003;
        h ^= (companyId == null) ? 0 : companyId.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TodotopicTypeHyperionMutation> {
      /**
       * One nested mapper is shared by every list item and every call, and it holds no state
       * between them.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public TodotopicTypeHyperionMutation map(ResponseReader reader) {
        // Fields are read in descriptor order. A missing required __typename or id is not rejected
        // here; it fails in the constructor's checks when the object is built below.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Name = reader.readString($responseFields[2]);
        final Double companyId = reader.readDouble($responseFields[3]);
        // readList walks the array, and each element is read as an object through the shared
        // MutationDetail mapper.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[4], new ResponseReader.ListReader<MutationDetail>() {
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
        return new TodotopicTypeHyperionMutation(__typename, id, Name, companyId, mutationDetails);
      }
    }
  }

  public static class MutationDetail {
    /**
     * Only __typename is required. errorsMsgs and successMsgs are lists of plain strings, read and
     * written item by item.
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

    public MutationDetail(@NotNull String __typename, @Nullable String argument,
        @Nullable String model, @Nullable List<String> errorsMsgs,
        @Nullable List<String> successMsgs, @Nullable String msg) {
      // Only __typename is checked; every other field may be null, and both lists are kept by
      // reference.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.argument = argument;
      this.model = model;
      this.errorsMsgs = errorsMsgs;
      this.successMsgs = successMsgs;
      this.msg = msg;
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

    public @Nullable List<String> errorsMsgs() {
      return this.errorsMsgs;
    }

    public @Nullable List<String> successMsgs() {
      return this.successMsgs;
    }

    public @Nullable String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], argument);
          writer.writeString($responseFields[2], model);
          // Items are cast to String, matching what the Mapper produces for these lists.
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeList($responseFields[4], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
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
      if (o instanceof MutationDetail) {
        MutationDetail that = (MutationDetail) o;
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
      // Same multiply-and-XOR scheme over six fields. For example, if every nullable field is
      // null, the result is ((((((1000003 ^ __typename.hashCode()) * 1000003) * 1000003) *
      // 1000003) * 1000003) * 1000003).
      if (!$hashCodeMemoized) {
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no nested mapper because every field is a scalar or a list of strings.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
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
        return new MutationDetail(__typename, argument, model, errorsMsgs, successMsgs, msg);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks createTodotopic as taking the operation variable
     * createTodotopicObject rather than a literal value. The field is optional, so a null result
     * object is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("todotopicTypeHyperionMutation", "todotopicTypeHyperionMutation",
      new UnmodifiableMapBuilder<String, Object>(1)
        .put("createTodotopic", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "createTodotopicObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };


    final TodotopicTypeHyperionMutation todotopicTypeHyperionMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable TodotopicTypeHyperionMutation todotopicTypeHyperionMutation) {
      this.todotopicTypeHyperionMutation = todotopicTypeHyperionMutation;
    }

    public @Nullable TodotopicTypeHyperionMutation todotopicTypeHyperionMutation() {
      return this.todotopicTypeHyperionMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child writes a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], todotopicTypeHyperionMutation != null ? todotopicTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "todotopicTypeHyperionMutation=" + todotopicTypeHyperionMutation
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
        return (this.todotopicTypeHyperionMutation == null) ? (that.todotopicTypeHyperionMutation == null) : this.todotopicTypeHyperionMutation.equals(that.todotopicTypeHyperionMutation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null child this gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (todotopicTypeHyperionMutation == null) ? 0 : todotopicTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept as a field so every map call reuses the same nested mapper and its MutationDetail
       * mapper.
       */
      final TodotopicTypeHyperionMutation.Mapper todotopicTypeHyperionMutationFieldMapper = new TodotopicTypeHyperionMutation
          .Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The whole response tree is built inside this one readObject call through the chained
        // mappers.
        final TodotopicTypeHyperionMutation todotopicTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TodotopicTypeHyperionMutation>() {
          @Override
          public TodotopicTypeHyperionMutation read(ResponseReader reader) {
            return todotopicTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new Data(todotopicTypeHyperionMutation);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<TodotopicTypeHyperionMutationInput> createTodotopicObject;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Input.defined separates "not set" from "set to null". A defined Input puts its value, even
     * null, into valueMap so the variable is sent; an absent Input leaves the key out, so valueMap
     * is empty.
     */
    Variables(Input<TodotopicTypeHyperionMutationInput> createTodotopicObject) {
      this.createTodotopicObject = createTodotopicObject;
      if (createTodotopicObject.defined) {
        this.valueMap.put("createTodotopicObject", createTodotopicObject.value);
      }
    }

    public Input<TodotopicTypeHyperionMutationInput> createTodotopicObject() {
      return createTodotopicObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as the constructor: an absent input writes nothing, while a
          // defined null writes an explicit null object.
          if (createTodotopicObject.defined) {
            writer.writeObject("createTodotopicObject", createTodotopicObject.value != null ? createTodotopicObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Defaults to absent, so build() without a setter produces a mutation that sends no variables.
     */
    private Input<TodotopicTypeHyperionMutationInput> createTodotopicObject = Input.absent();

    Builder() {
    }

    public Builder createTodotopicObject(@Nullable TodotopicTypeHyperionMutationInput createTodotopicObject) {
      // Input.fromNullable marks the value as defined even when it is null, so passing null sends
      // an explicit null; to omit the variable, pass Input.absent() to createTodotopicObjectInput.
      this.createTodotopicObject = Input.fromNullable(createTodotopicObject);
      return this;
    }

    public Builder createTodotopicObjectInput(@NotNull Input<TodotopicTypeHyperionMutationInput> createTodotopicObject) {
      // Rejects a null wrapper but accepts any Input state, including an explicitly absent one.
      this.createTodotopicObject = Utils.checkNotNull(createTodotopicObject, "createTodotopicObject == null");
      return this;
    }

    public CreateTodotopicMutation build() {
      // The constructor checks the wrapper again and builds Variables from it.
      return new CreateTodotopicMutation(createTodotopicObject);
    }
  }
}
