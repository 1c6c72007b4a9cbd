/*
 * Defines a client-side GraphQL mutation named createContact that sends one optional
 * ContactTypeHyperionMutationInput variable and reads back the created contact together with a
 * list of mutation details. A caller builds the operation through the Builder or the constructor,
 * and the Variables object turns the wrapped input into both a value map and an
 * InputFieldMarshaller. When a response arrives, parse hands the JSON to
 * SimpleOperationResponseParser, which drives Data.Mapper; that mapper calls
 * ContactTypeHyperionMutation.Mapper, which in turn calls MutationDetail.Mapper once per list
 * item. Each response class keeps a static $responseFields array whose index order is shared by
 * its mapper and its marshaller.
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

import type.ContactTypeHyperionMutationInput;
import type.CustomType;

/**
 * Data serves as both the raw response type and the wrapped result type, so no conversion step
 * sits between parsing and the caller.
 */
public final class CreateContactMutation implements Mutation<CreateContactMutation.Data, CreateContactMutation.Data, CreateContactMutation.Variables> {
  /**
   * Returned unchanged by operationId() and kept beside the document text it is paired with.
   */
  public static final String OPERATION_ID = "fb268e4373cdc2cb98eaec315f4200cc8faf1d7c4e228ff21d0baaa1338b6e65";

  /**
   * Minified once at class load, so every call to queryDocument() returns the same compacted
   * string; __typename is selected at both object levels because both mappers pass it to
   * constructors that reject null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createContact($createContactObject: ContactTypeHyperionMutationInput) {\n"
        + "  contactTypeHyperionMutation(createContact: $createContactObject) {\n"
        + "    id\n"
        + "    trueId\n"
        + "    orderBuisnessName\n"
        + "    name\n"
        + "    mutationDetails {\n"
        + "      argument\n"
        + "      model\n"
        + "      errorsMsgs\n"
        + "      msg\n"
        + "      __typename\n"
        + "    }\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createContact";
    }
  };

  /**
   * Built once in the constructor, so every later call to variables() returns this same instance.
   */
  private final CreateContactMutation.Variables variables;

  /**
   * The Input wrapper itself must be non-null, and checkNotNull throws with the given message if
   * it is; to leave the variable out, pass Input.absent() instead of null.
   */
  public CreateContactMutation(Input<ContactTypeHyperionMutationInput> createContactObject) {
    Utils.checkNotNull(createContactObject, "createContactObject == null");
    variables = new CreateContactMutation.Variables(createContactObject);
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
  public CreateContactMutation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateContactMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
   return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateContactMutation.Data> parse(BufferedSource source) throws IOException {
   return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static CreateContactMutation.Builder builder() {
    return new CreateContactMutation.Builder();
  }

  /**
   * The field starts as absent, so build() with no setter call yields a mutation whose variables
   * carry no createContactObject key at all.
   */
  public static final class Builder {
    private Input<ContactTypeHyperionMutationInput> createContactObject = Input.absent();

    Builder() {
    }

    /**
     * fromNullable turns a null argument into a defined input holding null, which the marshaller
     * writes as an explicit null rather than leaving the variable out.
     */
    public CreateContactMutation.Builder createContactObject(ContactTypeHyperionMutationInput createContactObject) {
      this.createContactObject = Input.<ContactTypeHyperionMutationInput>fromNullable(createContactObject);
      return this;
    }

    /**
     * Lets the caller pass Input.absent() or a prepared Input directly; a null wrapper is rejected
     * here instead of in build().
     */
    public CreateContactMutation.Builder createContactObjectInput(Input<ContactTypeHyperionMutationInput> createContactObject) {
      this.createContactObject = Utils.checkNotNull(createContactObject, "createContactObject == null");
      return this;
    }

    /**
     * Each call creates a new mutation from the current input, so one builder can produce several
     * operations.
     */
    public CreateContactMutation build() {
      return new CreateContactMutation(createContactObject);
    }
  }

  /**
   * Holds the single input variable in two forms, a map for inspection and a marshaller for
   * writing the request body; both skip the variable when its Input is not defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<ContactTypeHyperionMutationInput> createContactObject;

    /**
     * Transient and insertion-ordered; it holds either zero or one entry, depending on whether the
     * input is defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<ContactTypeHyperionMutationInput> createContactObject) {
      this.createContactObject = createContactObject;
      // Example: with Input.absent() the map stays empty, while with Input.fromNullable(null) it
      // holds createContactObject mapped to null.
      if (createContactObject.defined) {
        this.valueMap.put("createContactObject", createContactObject.value);
      }
    }

    public Input<ContactTypeHyperionMutationInput> createContactObject() {
      return this.createContactObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the internal map in a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes nothing when the input is absent; when it is defined but null, writeObject receives
      // a null marshaller and the variable is written as null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (createContactObject.defined) {
            writer.writeObject("createContactObject", createContactObject.value != null ? createContactObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * One entry of the mutationDetails list: four optional values and a required __typename.
   */
  public static class MutationDetail {
    /**
     * Index order here is relied on by both marshaller() and Mapper.map, so reordering entries
     * changes which value each position reads or writes; the false flag on __typename marks it as
     * non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("argument", "argument", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errorsMsgs", "errorsMsgs", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String argument;

    final String model;

    final List<String> errorsMsgs;

    final String msg;

    final String __typename;

    /**
     * Lazily built string cache; volatile so a value built on one thread is visible on others, at
     * worst built twice by racing threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from a hash that has not been computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public MutationDetail(String argument, String model, List<String> errorsMsgs, String msg, String __typename) {
      this.argument = argument;
      this.model = model;
      this.errorsMsgs = errorsMsgs;
      this.msg = msg;
      // __typename is the only required value; a null here throws, which is also how a response
      // missing __typename fails inside Mapper.map.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public String msg() {
      return this.msg;
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], argument);
          writer.writeString($responseFields[1], model);
          // The list writer walks the items and writes each one as a plain string under the
          // errorsMsgs field.
          writer.writeList($responseFields[2], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String errorsMsgs: (List<String>) items) {
                listItemWriter.writeString(errorsMsgs);
              }
            }
          });
          writer.writeString($responseFields[3], msg);
          writer.writeString($responseFields[4], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Fields are final, so the string is built on the first call and reused on every later call.
      if ($toString == null) {
        $toString = "MutationDetail{"
          + "argument=" + argument + ", "
          + "model=" + model + ", "
          + "errorsMsgs=" + errorsMsgs + ", "
          + "msg=" + msg + ", "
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
        // Optional fields use a null-aware comparison, while __typename is compared directly
        // because the constructor never lets it be null.
        return ((this.argument == null) ? (that.argument == null) : this.argument.equals(that.argument))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.errorsMsgs == null) ? (that.errorsMsgs == null) : this.errorsMsgs.equals(that.errorsMsgs))
         && ((this.msg == null) ? (that.msg == null) : this.msg.equals(that.msg))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // using 0 for null; int overflow simply wraps around. Example: with argument null, the
        // first two steps give 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (argument == null) ? 0 : argument.hashCode();
        h$ *= 1000003;
        h$ ^= (model == null) ? 0 : model.hashCode();
        h$ *= 1000003;
        h$ ^= (errorsMsgs == null) ? 0 : errorsMsgs.hashCode();
        h$ *= 1000003;
        h$ ^= (msg == null) ? 0 : msg.hashCode();
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields in $responseFields order and passes them to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        final String argument = reader.readString($responseFields[0]);
        final String model = reader.readString($responseFields[1]);
        // Each list item is read as a string through the item reader supplied by the library.
        final List<String> errorsMsgs = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String msg = reader.readString($responseFields[3]);
        final String __typename = reader.readString($responseFields[4]);
        // Throws if the response carried no __typename, because the constructor checks it.
        return new MutationDetail(argument, model, errorsMsgs, msg, __typename);
      }
    }
  }

  /**
   * The object the mutation returns: a required id, three optional strings, an optional list of
   * MutationDetail and a required __typename.
   */
  public static class ContactTypeHyperionMutation {
    /**
     * id is declared as a custom scalar of CustomType.ID and non-null, so both marshal and map go
     * through the custom-type read and write calls instead of plain string ones.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("trueId", "trueId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderBuisnessName", "orderBuisnessName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String id;

    final String trueId;

    final String orderBuisnessName;

    final String name;

    final List<MutationDetail> mutationDetails;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ContactTypeHyperionMutation(String id, String trueId, String orderBuisnessName, String name, List<MutationDetail> mutationDetails, String __typename) {
      // id and __typename are required, and a null for either throws here; the other values may be
      // null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.trueId = trueId;
      this.orderBuisnessName = orderBuisnessName;
      this.name = name;
      this.mutationDetails = mutationDetails;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String id() {
      return this.id;
    }

    public String trueId() {
      return this.trueId;
    }

    public String orderBuisnessName() {
      return this.orderBuisnessName;
    }

    public String name() {
      return this.name;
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
          // The cast holds because index 0 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], trueId);
          writer.writeString($responseFields[2], orderBuisnessName);
          writer.writeString($responseFields[3], name);
          writer.writeList($responseFields[4], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each detail is written as a nested object through its own marshaller, so the order
              // within the detail comes from MutationDetail.$responseFields.
              for (MutationDetail mutationDetails: (List<MutationDetail>) items) {
                listItemWriter.writeObject(mutationDetails.marshaller());
              }
            }
          });
          writer.writeString($responseFields[5], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContactTypeHyperionMutation{"
          + "id=" + id + ", "
          + "trueId=" + trueId + ", "
          + "orderBuisnessName=" + orderBuisnessName + ", "
          + "name=" + name + ", "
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
      if (o instanceof ContactTypeHyperionMutation) {
        ContactTypeHyperionMutation that = (ContactTypeHyperionMutation) o;
        // id and __typename are compared directly since neither can be null; the remaining fields
        // use null-aware comparison.
        return this.id.equals(that.id)
         && ((this.trueId == null) ? (that.trueId == null) : this.trueId.equals(that.trueId))
         && ((this.orderBuisnessName == null) ? (that.orderBuisnessName == null) : this.orderBuisnessName.equals(that.orderBuisnessName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as MutationDetail.hashCode; the list's hashCode includes
        // each MutationDetail's memoized hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (trueId == null) ? 0 : trueId.hashCode();
        h$ *= 1000003;
        h$ ^= (orderBuisnessName == null) ? 0 : orderBuisnessName.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ContactTypeHyperionMutation> {
      /**
       * A single detail mapper is created per Mapper and reused for every list item and every map
       * call.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public ContactTypeHyperionMutation map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String trueId = reader.readString($responseFields[1]);
        final String orderBuisnessName = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        // Each list element is read as a nested object and handed to the shared detail mapper.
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
        final String __typename = reader.readString($responseFields[5]);
        // The constructor throws if id or __typename came back null.
        return new ContactTypeHyperionMutation(id, trueId, orderBuisnessName, name, mutationDetails, __typename);
      }
    }
  }

  /**
   * Root of the response, holding the single contactTypeHyperionMutation field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the library that the field's createContact argument is the variable
     * named createContactObject, which matches the key used in Variables.valueMap; the true flag
     * marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("contactTypeHyperionMutation", "contactTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("createContact", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "createContactObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ContactTypeHyperionMutation contactTypeHyperionMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, which stands for a response whose contactTypeHyperionMutation field was null.
     */
    public Data(ContactTypeHyperionMutation contactTypeHyperionMutation) {
      this.contactTypeHyperionMutation = contactTypeHyperionMutation;
    }

    public ContactTypeHyperionMutation contactTypeHyperionMutation() {
      return this.contactTypeHyperionMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null rather than as an empty object.
          writer.writeObject($responseFields[0], contactTypeHyperionMutation != null ? contactTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "contactTypeHyperionMutation=" + contactTypeHyperionMutation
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
        return ((this.contactTypeHyperionMutation == null) ? (that.contactTypeHyperionMutation == null) : this.contactTypeHyperionMutation.equals(that.contactTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with contactTypeHyperionMutation null the result is 1 * 1000003 = 1000003, then
        // 1000003 ^ 0 = 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (contactTypeHyperionMutation == null) ? 0 : contactTypeHyperionMutation.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper, and responseFieldMapper() creates a new Data.Mapper for each
       * call.
       */
      final ContactTypeHyperionMutation.Mapper contactTypeHyperionMutationFieldMapper = new ContactTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is called to build the object from its own fields, and the result is
        // wrapped in a new Data.
        final ContactTypeHyperionMutation contactTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ContactTypeHyperionMutation>() {
          @Override
          public ContactTypeHyperionMutation read(ResponseReader reader) {
            return contactTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new Data(contactTypeHyperionMutation);
      }
    }
  }
}
