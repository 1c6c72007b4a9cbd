package com.rallalia.struqtur;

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
import type.TodotopicTypeHyperionMutationInput;

/**
 * Holds no state once built except the variables object, so one instance can be sent more than
 * once.
 */
public final class CreateTodotopicMutation implements Mutation<CreateTodotopicMutation.Data, CreateTodotopicMutation.Data, CreateTodotopicMutation.Variables> {
  /**
   * Fixed identifier returned as-is by operationId(), which Apollo uses to name this exact
   * operation, for example with persisted queries.
   */
  public static final String OPERATION_ID = "e8b9c0c284e7bf37e7f5da9296ef61858e9fd58df10bd677f5cd7a691e6da51f";

  /**
   * Minified once at class load. The selection set must list the same fields, names and nesting as
   * the $responseFields tables below, because the mappers look fields up by those names.
   * __typename is requested at each level because the tables declare it non-null.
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
   * Single shared instance whose name() returns the operation name that appears in the document
   * text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createTodotopic";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final CreateTodotopicMutation.Variables variables;

  /**
   * The null check covers the Input wrapper, not its value. Input.absent() or an Input holding
   * null passes; only a null reference throws. An absent input means no variable is sent at all.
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

  /**
   * Returns a new mapper on each call, which Apollo uses during parsing to turn the top-level
   * response object into Data.
   */
  @Override
  public ResponseFieldMapper<CreateTodotopicMutation.Data> responseFieldMapper() {
    return new CreateTodotopicMutation.Data.Mapper();
  }

  /**
   * Builder starts with an absent input, so calling build() without a setter gives a mutation that
   * sends no createTodotopicObject variable.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the whole JSON response from source and runs responseFieldMapper() over its data to
   * build the Response. The given adapters decide how custom scalars, such as the ID field, are
   * decoded.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so only built-in scalar handling applies. Callers who need
   * their own custom-type adapters must use the two-argument overload.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped type in this operation's type parameters, so no
   * conversion is needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry, a nullable object field. Its createTodotopic argument has kind Variable,
     * which tells Apollo to take the value from the operation's variables under the name
     * createTodotopicObject rather than from a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("todotopicTypeHyperionMutation", "todotopicTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("createTodotopic", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "createTodotopicObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Caches the text built by toString(). It is transient, so it stays out of Java serialization,
     * and volatile, so a value set by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so a reader that sees true also sees the computed hash.
     * A separate flag is needed because zero is a legal hash and cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Null when the server returns null for this nullable field.
     */
    final TodotopicTypeHyperionMutation todotopicTypeHyperionMutation;

    public Data(TodotopicTypeHyperionMutation todotopicTypeHyperionMutation) {
      this.todotopicTypeHyperionMutation = todotopicTypeHyperionMutation;
    }

    public TodotopicTypeHyperionMutation todotopicTypeHyperionMutation() {
      return this.todotopicTypeHyperionMutation;
    }

    /**
     * Writes this Data back out in response form. A null child is passed as a null marshaller, so
     * the field is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], todotopicTypeHyperionMutation != null ? todotopicTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so a string computed once stays correct. Two threads may both build
      // it, which only repeats the same work.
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
      if (o instanceof CreateTodotopicMutation.Data) {
        CreateTodotopicMutation.Data that = (CreateTodotopicMutation.Data) o;
        // Compares with null in mind, so two Data objects that both have a null child are equal.
        return ((this.todotopicTypeHyperionMutation == null) ? (that.todotopicTypeHyperionMutation == null) : this.todotopicTypeHyperionMutation.equals(that.todotopicTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null child: h = 1, then 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, which
        // becomes the cached result.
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
       * Created once per Data.Mapper and reused for the single child object.
       */
      final TodotopicTypeHyperionMutation.Mapper todotopicTypeHyperionMutationFieldMapper = new TodotopicTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback maps the nested JSON object. A JSON null for this nullable field yields
        // null, and Data is built with that null.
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

  public static class TodotopicTypeHyperionMutation {
    /**
     * Indices 0 to 4 fix the order used by both marshaller() and Mapper.map(). Only __typename and
     * id are non-null. The id is read through the ID custom type, so the ScalarTypeAdapters in use
     * decide how it is decoded.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Name", "Name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("companyId", "companyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final String __typename;

    final String id;

    final String Name;

    /**
     * Kept as a boxed Double so a null companyId stays distinct from 0.0.
     */
    final Double companyId;

    /**
     * Null when the server returns null for the list; otherwise it holds one MutationDetail per
     * element, in the order the server sent them.
     */
    final List<MutationDetail> mutationDetails;

    /**
     * Only __typename and id are checked, and passing null for either throws at once, matching
     * their non-null entries in $responseFields. The list is stored by reference as given.
     */
    public TodotopicTypeHyperionMutation(String __typename, String id, String Name,
        Double companyId, List<MutationDetail> mutationDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.Name = Name;
      this.companyId = companyId;
      this.mutationDetails = mutationDetails;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String Name() {
      return this.Name;
    }

    public Double companyId() {
      return this.companyId;
    }

    public List<MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    /**
     * Writes the five fields in the same index order as $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], Name);
          writer.writeDouble($responseFields[3], companyId);
          writer.writeList($responseFields[4], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast to MutationDetail and written through its own marshaller, so
              // its nested fields and lists are written too.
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
        // Compares __typename and id directly because the constructor guarantees they are
        // non-null. The other three fields use the null-aware form.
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
      // Each round multiplies by 1000003 and then XORs in one field's hash, so field order changes
      // the result, and a null field adds 0. Starting from h = 1, the first round gives 1000003 ^
      // __typename.hashCode().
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
       * One mapper shared by every element of the mutationDetails list.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public TodotopicTypeHyperionMutation map(ResponseReader reader) {
        // If __typename or id comes back null, mapping fails at the latest in the constructor's
        // null checks, so the error shows up during parsing.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Name = reader.readString($responseFields[2]);
        final Double companyId = reader.readDouble($responseFields[3]);
        // Each list element is read as an object and passed to mutationDetailFieldMapper. The
        // result keeps the server's element order.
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
     * Six fields in a fixed index order, and only __typename is non-null. errorsMsgs and
     * successMsgs are lists of plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("argument", "argument", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errorsMsgs", "errorsMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("successMsgs", "successMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final String __typename;

    final String argument;

    final String model;

    final List<String> errorsMsgs;

    final List<String> successMsgs;

    final String msg;

    /**
     * Only __typename is checked. Both message lists are stored by reference and may be null.
     */
    public MutationDetail(String __typename, String argument, String model,
        List<String> errorsMsgs, List<String> successMsgs, String msg) {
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
          // The raw list is treated as strings, and each element is written as one string item.
          // The same pattern follows for successMsgs.
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[4], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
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
        // Compares __typename directly because the constructor rejects null. Every other field
        // uses the null-aware check, so two nulls count as equal.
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
      // Six multiply-and-XOR rounds, one per field in declaration order. A null field contributes
      // 0 to its round, so a null list and an empty list give different hashes whenever the empty
      // list's hash is non-zero.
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

    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        // Reads in $responseFields order; both list readers return each element as a plain string.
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

  public static final class Variables extends Operation.Variables {
    /**
     * Holds only defined inputs, keeping insertion order. It is transient, so it stays out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<TodotopicTypeHyperionMutationInput> createTodotopicObject;

    Variables(Input<TodotopicTypeHyperionMutationInput> createTodotopicObject) {
      this.createTodotopicObject = createTodotopicObject;
      // An absent input leaves the map empty. Input.fromNullable(null) is defined, so it puts an
      // explicit null under the key.
      if (createTodotopicObject.defined) {
        this.valueMap.put("createTodotopicObject", createTodotopicObject.value);
      }
    }

    public Input<TodotopicTypeHyperionMutationInput> createTodotopicObject() {
      return createTodotopicObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map. That map is filled only in the constructor, so the
      // view's content does not change.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as the constructor: an absent input writes nothing, a defined
          // null writes null, and otherwise the input object's own marshaller writes its fields.
          if (createTodotopicObject.defined) {
            writer.writeObject("createTodotopicObject", createTodotopicObject.value != null ? createTodotopicObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Absent by default, so an unset builder sends no variable.
     */
    private Input<TodotopicTypeHyperionMutationInput> createTodotopicObject = Input.absent();

    Builder() {
    }

    /**
     * Wraps a plain value, and null becomes a defined null that is sent explicitly, unlike the
     * absent default.
     */
    public Builder createTodotopicObject(TodotopicTypeHyperionMutationInput createTodotopicObject) {
      this.createTodotopicObject = Input.fromNullable(createTodotopicObject);
      return this;
    }

    /**
     * Takes a ready Input for callers who need control over absent versus null. A null Input
     * reference throws here.
     */
    public Builder createTodotopicObjectInput(Input<TodotopicTypeHyperionMutationInput> createTodotopicObject) {
      this.createTodotopicObject = Utils.checkNotNull(createTodotopicObject, "createTodotopicObject == null");
      return this;
    }

    /**
     * Each call makes a new mutation from the current input, so the builder can be reused.
     */
    public CreateTodotopicMutation build() {
      return new CreateTodotopicMutation(createTodotopicObject);
    }
  }
}
