/*
 * Defines one GraphQL mutation for the Apollo runtime: it sends an optional input object as the
 * variable deleteUserTodoRelationObject and turns the JSON reply into immutable Java objects. A
 * caller builds the operation with the constructor or Builder, and Variables exposes the wrapped
 * input both as a value map and as a marshaller. parse() passes the reply to
 * SimpleOperationResponseParser, which uses responseFieldMapper() to walk Data.Mapper, then
 * UserTodoRelationTypeHyperionMutation.Mapper, then MutationDetail.Mapper. Each mapper reads
 * fields by index from its class's $responseFields array, and each marshaller writes them back by
 * the same indexes. All three response classes compute toString and hashCode lazily and cache
 * them.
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

import type.UserTodoRelationTypeHyperionMutationInput;

public final class DeleteUserTodoRelationMutation implements Mutation<DeleteUserTodoRelationMutation.Data, DeleteUserTodoRelationMutation.Data, DeleteUserTodoRelationMutation.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT or checks it against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "3f3203d3e6879232dd5587afde80263e1630cded0a1704cc0a59edd47f83089f";

  /**
   * Minified once when the class loads. The selection set here must stay in step with the
   * $responseFields arrays below, because the mappers only read the fields listed there. A field
   * added here but not added to MutationDetail's array and mapper is never read. The variable's
   * type has no "!", so the argument is optional.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation deleteUserTodoRelation($deleteUserTodoRelationObject: UserTodoRelationTypeHyperionMutationInput) {\n"
        + "  userTodoRelationTypeHyperionMutation(deleteUserTodoRelation: $deleteUserTodoRelationObject) {\n"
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
        + "}");

  /**
   * Returns the same operation name that appears after "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteUserTodoRelation";
    }
  };

  /**
   * Built once in the constructor and returned by variables(), so every caller sees the same
   * Variables instance.
   */
  private final DeleteUserTodoRelationMutation.Variables variables;

  /**
   * Only a null Input wrapper is rejected. Input.absent() and an Input that holds a null value are
   * both accepted, and Variables then treats those two cases differently.
   */
  public DeleteUserTodoRelationMutation(Input<UserTodoRelationTypeHyperionMutationInput> deleteUserTodoRelationObject) {
    Utils.checkNotNull(deleteUserTodoRelationObject, "deleteUserTodoRelationObject == null");
    variables = new DeleteUserTodoRelationMutation.Variables(deleteUserTodoRelationObject);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteUserTodoRelationMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. The mapper holds only nested mappers, so it keeps no
   * state between responses.
   */
  @Override
  public ResponseFieldMapper<DeleteUserTodoRelationMutation.Data> responseFieldMapper() {
    return new DeleteUserTodoRelationMutation.Data.Mapper();
  }

  /**
   * Data is both the raw data type and the wrapped type in this Mutation's type parameters, so the
   * result is passed through unchanged.
   */
  @Override
  public DeleteUserTodoRelationMutation.Data wrapData(DeleteUserTodoRelationMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Uses the default scalar adapters, which is enough because this selection reads only strings,
   * booleans and lists of strings.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The parser reads the response from source and builds Data through this operation's
   * responseFieldMapper().
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The input starts as absent. Calling build() without any setter gives a mutation whose
   * variables map is empty, so no variable is sent.
   */
  public static final class Builder {
    private Input<UserTodoRelationTypeHyperionMutationInput> deleteUserTodoRelationObject = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null. Passing null here
     * therefore sends an explicit null variable, which is not the same as leaving it absent.
     */
    public Builder deleteUserTodoRelationObject(UserTodoRelationTypeHyperionMutationInput deleteUserTodoRelationObject) {
      this.deleteUserTodoRelationObject = Input.fromNullable(deleteUserTodoRelationObject);
      return this;
    }

    /**
     * Lets the caller supply the Input directly, including Input.absent() to undo an earlier
     * setter. A null wrapper fails at once.
     */
    public Builder deleteUserTodoRelationObjectInput(Input<UserTodoRelationTypeHyperionMutationInput> deleteUserTodoRelationObject) {
      this.deleteUserTodoRelationObject = Utils.<Input<UserTodoRelationTypeHyperionMutationInput>>checkNotNull(deleteUserTodoRelationObject, "deleteUserTodoRelationObject == null");
      return this;
    }

    public DeleteUserTodoRelationMutation build() {
      return new DeleteUserTodoRelationMutation(deleteUserTodoRelationObject);
    }
  }

  /**
   * Holds the single operation variable. The defined flag decides whether the variable appears at
   * all, both in valueMap() and in the marshaller.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order. It is filled only in the constructor and never
     * changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<UserTodoRelationTypeHyperionMutationInput> deleteUserTodoRelationObject;

    Variables(Input<UserTodoRelationTypeHyperionMutationInput> deleteUserTodoRelationObject) {
      this.deleteUserTodoRelationObject = deleteUserTodoRelationObject;
      // An absent input leaves the key out entirely. A defined input adds the key even when its
      // value is null.
      if (deleteUserTodoRelationObject.defined) {
        this.valueMap.put("deleteUserTodoRelationObject", deleteUserTodoRelationObject.value);
      }
    }

    public Input<UserTodoRelationTypeHyperionMutationInput> deleteUserTodoRelationObject() {
      return deleteUserTodoRelationObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same key that the constructor put into valueMap. A defined null value is
      // written as a null object; otherwise writing is delegated to the input type's own
      // marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (deleteUserTodoRelationObject.defined) {
            writer.writeObject("deleteUserTodoRelationObject", deleteUserTodoRelationObject.value != null ? deleteUserTodoRelationObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply, holding the one top-level field selected by QUERY_DOCUMENT.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the top-level field. Its deleteUserTodoRelation argument is recorded as a
     * reference to the variable deleteUserTodoRelationObject rather than a literal value, and the
     * true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userTodoRelationTypeHyperionMutation", "userTodoRelationTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("deleteUserTodoRelation", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deleteUserTodoRelationObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no object for the field; the constructor does not check
     * it.
     */
    final UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation;

    /**
     * The $toString, $hashCode and $hashCodeMemoized caches are transient, so they are left out of
     * serialization. They are volatile so that a value computed on one thread is visible to other
     * threads. Two threads racing may both compute the value, but they store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation) {
      this.userTodoRelationTypeHyperionMutation = userTodoRelationTypeHyperionMutation;
    }

    public UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation() {
      return this.userTodoRelationTypeHyperionMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is null; otherwise writing is delegated to the
          // nested object's marshaller.
          writer.writeObject($responseFields[0], userTodoRelationTypeHyperionMutation != null ? userTodoRelationTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call. All the fields are final, so the cached text never goes
      // stale.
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
        // Null-safe comparison: two Data objects whose nested field is null are equal.
        return ((this.userTodoRelationTypeHyperionMutation == null) ? (that.userTodoRelationTypeHyperionMutation == null) : this.userTodoRelationTypeHyperionMutation.equals(that.userTodoRelationTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate boolean flag records that the hash was computed, so a hash that happens to be 0
      // is still cached. With a null field, the value is h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userTodoRelationTypeHyperionMutation == null) ? 0 : userTodoRelationTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object this mapper reads.
       */
      final UserTodoRelationTypeHyperionMutation.Mapper userTodoRelationTypeHyperionMutationFieldMapper = new UserTodoRelationTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserTodoRelationTypeHyperionMutation>() {
          @Override
          public UserTodoRelationTypeHyperionMutation read(ResponseReader reader) {
            return userTodoRelationTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        // The nested value is passed to the constructor without a null check, so a null object in
        // the reply still produces a Data.
        return new Data(userTodoRelationTypeHyperionMutation);
      }
    }
  }

  /**
   * Result object of the mutation field. It holds the list of mutation details and the required
   * __typename.
   */
  public static class UserTodoRelationTypeHyperionMutation {
    /**
     * The mapper and marshaller refer to these entries by index: 0 is mutationDetails and 1 is
     * __typename. Reordering the array breaks both. The false flag makes __typename required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; the list reference is stored as received.
     */
    final List<MutationDetail> mutationDetails;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserTodoRelationTypeHyperionMutation(List<MutationDetail> mutationDetails,
        String __typename) {
      this.mutationDetails = mutationDetails;
      // A missing __typename makes construction fail with the message "__typename == null", so the
      // whole parse of this object fails.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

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
          // Each list element is written with its own MutationDetail marshaller. The cast assumes
          // the list holds only MutationDetail items.
          writer.writeList($responseFields[0], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((MutationDetail) $item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserTodoRelationTypeHyperionMutation{"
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
        // Lists are compared with List.equals, so the same details in a different order are not
        // equal. __typename is compared without a null check, which relies on the constructor
        // having rejected null.
        return ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hash is combined in field order. After the second multiply, the intermediate value
        // (1000003 * 1000003) is larger than an int can hold and wraps around, which is harmless
        // for a hash.
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserTodoRelationTypeHyperionMutation> {
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public UserTodoRelationTypeHyperionMutation map(ResponseReader reader) {
        // Each list item is read as a nested object and mapped by the shared
        // mutationDetailFieldMapper.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[0], new ResponseReader.ListReader<MutationDetail>() {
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
        // Read after the list; a null value here is rejected by the constructor.
        final String __typename = reader.readString($responseFields[1]);
        return new UserTodoRelationTypeHyperionMutation(mutationDetails, __typename);
      }
    }
  }

  /**
   * One entry of mutationDetails. It holds free-text fields, several string lists and a nullable
   * success flag, exactly as the server returned them.
   */
  public static class MutationDetail {
    /**
     * Twelve fields, with indexes 0 to 11 used identically by the mapper and the marshaller. Every
     * field except __typename (index 11) is marked optional.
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
     * Boxed Boolean, so it has three states: true, false, or null when the server omitted the
     * value or sent null.
     */
    final Boolean mutationSucceeded;

    final List<String> modelErrorsMsgs;

    final List<String> modelWarningMsgs;

    final List<String> modelSuccessMsgs;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Every other argument, including each list, is stored by
     * reference as passed.
     */
    public MutationDetail(String argument, String model, String msg, List<String> errorsMsgs,
        List<String> warningMsgs, List<String> successMsgs, List<String> infoMsgs,
        Boolean mutationSucceeded, List<String> modelErrorsMsgs, List<String> modelWarningMsgs,
        List<String> modelSuccessMsgs, String __typename) {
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
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String argument() {
      return this.argument;
    }

    public String model() {
      return this.model;
    }

    public String msg() {
      return this.msg;
    }

    public List<String> errorsMsgs() {
      return this.errorsMsgs;
    }

    public List<String> warningMsgs() {
      return this.warningMsgs;
    }

    public List<String> successMsgs() {
      return this.successMsgs;
    }

    public List<String> infoMsgs() {
      return this.infoMsgs;
    }

    public Boolean mutationSucceeded() {
      return this.mutationSucceeded;
    }

    public List<String> modelErrorsMsgs() {
      return this.modelErrorsMsgs;
    }

    public List<String> modelWarningMsgs() {
      return this.modelWarningMsgs;
    }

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
          // Writes the fields in the same index order that the mapper reads them. Each list is
          // written element by element as a string, and each cast assumes the list holds only
          // strings.
          writer.writeString($responseFields[0], argument);
          writer.writeString($responseFields[1], model);
          writer.writeString($responseFields[2], msg);
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          writer.writeList($responseFields[4], warningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          writer.writeList($responseFields[5], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          writer.writeList($responseFields[6], infoMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          // Writes the boxed value as given, which may be null.
          writer.writeBoolean($responseFields[7], mutationSucceeded);
          writer.writeList($responseFields[8], modelErrorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          writer.writeList($responseFields[9], modelWarningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          writer.writeList($responseFields[10], modelSuccessMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
          writer.writeString($responseFields[11], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists render through their own toString, for example "[a, b]", and a null field renders
        // as "null".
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
        // Every optional field is compared null-safely. __typename is compared directly because
        // the constructor guarantees it is not null.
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
      // Twelve rounds of multiply-then-XOR in field order; each null field contributes 0 in its
      // round.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, because MutationDetail has no nested object fields; every value is a scalar
     * or a list of strings.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        // Fields are read by index, in the same order as the $responseFields entries.
        final String argument = reader.readString($responseFields[0]);
        final String model = reader.readString($responseFields[1]);
        final String msg = reader.readString($responseFields[2]);
        // Each element of this list, and of the other string lists below, is read with readString
        // through the same kind of per-item reader.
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
        // readBoolean yields a boxed Boolean, so a null in the reply stays null rather than
        // becoming false.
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
        // Read last; if it is null, the constructor call on the next line fails, and the whole
        // MutationDetail is rejected.
        final String __typename = reader.readString($responseFields[11]);
        return new MutationDetail(argument, model, msg, errorsMsgs, warningMsgs, successMsgs, infoMsgs, mutationSucceeded, modelErrorsMsgs, modelWarningMsgs, modelSuccessMsgs, __typename);
      }
    }
  }
}
