/*
 * Defines a GraphQL mutation for the Apollo Android runtime that sends one input object under the
 * variable deleteCompanyNoticeboardObject and reads back a nested result of message lists and a
 * success flag. A caller builds the operation through Builder or the constructor, which packs the
 * input into Variables; the runtime then sends QUERY_DOCUMENT or OPERATION_ID along with the
 * variables' marshaller output. Response JSON flows down through Data.Mapper,
 * CompanyNoticeboardTypeHyperionMutation.Mapper and MutationDetail.Mapper, and each reads the
 * fields of its own $responseFields array in order. The marshaller methods walk the same arrays in
 * the same order to write objects back out, so the query text, field arrays, readers and writers
 * must stay aligned.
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

import type.CompanyNoticeboardTypeHyperionMutationInput;

public final class DeleteCompanyNoticeboardMutation implements Mutation<DeleteCompanyNoticeboardMutation.Data, DeleteCompanyNoticeboardMutation.Data, DeleteCompanyNoticeboardMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the runtime can send it instead of the full query
   * text. It is tied to the exact text of QUERY_DOCUMENT, so editing one without the other leaves
   * them out of step.
   */
  public static final String OPERATION_ID = "ef884df82ba89cc79774855109600dc68bacf73a683e51430d3dcaca1801da60";

  /**
   * The query text is minified once, at class load. It asks for __typename at both object levels
   * because the response field arrays mark __typename as non-null and the constructors reject a
   * missing one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation deleteCompanyNoticeboard($deleteCompanyNoticeboardObject: CompanyNoticeboardTypeHyperionMutationInput) {\n"
        + "  companyNoticeboardTypeHyperionMutation(deleteCompanyNoticeboard: $deleteCompanyNoticeboardObject) {\n"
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
   * Single shared instance returned by name(); its string must match the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteCompanyNoticeboard";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final DeleteCompanyNoticeboardMutation.Variables variables;

  /**
   * Takes an Input wrapper rather than a raw value so that an absent variable can be told apart
   * from one explicitly set to null. The wrapper itself must be non-null.
   */
  public DeleteCompanyNoticeboardMutation(Input<CompanyNoticeboardTypeHyperionMutationInput> deleteCompanyNoticeboardObject) {
    Utils.checkNotNull(deleteCompanyNoticeboardObject, "deleteCompanyNoticeboardObject == null");
    // Variables reads the wrapper's defined flag here, so the variable map is fixed at
    // construction time.
    this.variables = new DeleteCompanyNoticeboardMutation.Variables(deleteCompanyNoticeboardObject);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteCompanyNoticeboardMutation.Variables variables( ) {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call. That mapper creates the nested mappers it needs,
    // so no mapper instance is reused from one parse to the next.
    return new DeleteCompanyNoticeboardMutation.Data.Mapper();
  }

  /**
   * The Builder starts with the variable absent, so calling build() without setting it gives an
   * operation whose variables map is empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
                              final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Hands this operation to the Apollo parser, which drives responseFieldMapper() over the JSON
    // in source and converts scalars with the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Same as the two-argument form but uses the default scalar adapters. The response here holds
    // only strings, booleans, lists and objects.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the parsed type and the wrapped type in the Mutation type parameters, so
    // no conversion is needed and the same object is returned.
    return data;
  }

  /**
   * Immutable holder for one entry of the mutationDetails list: three strings, seven string lists,
   * a nullable success flag and the required __typename.
   */
  public static class MutationDetail {
    /**
     * The index order here is the contract shared by marshaller() and Mapper.map(), running from
     * index 0 for argument to index 11 for __typename. Every field except __typename is marked
     * optional, so any of the others may be read as null.
     */
    final static ResponseField[] $responseFields = {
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

    final Boolean mutationSucceeded;

    final List<String> modelErrorsMsgs;

    final List<String> modelWarningMsgs;

    final List<String> modelSuccessMsgs;

    final String __typename;

    /**
     * Lazily built cache for toString(). It is volatile so a value written by one thread is seen
     * by others, and transient so it is left out of Java serialization.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. A separate flag is needed because 0
     * is a legal hash value and cannot mark the unset state.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the given references as they are, so a list passed in stays shared with the caller;
     * only __typename is checked.
     */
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
      // A null __typename throws here, which matches its non-null declaration at index 11.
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

    /**
     * Writes the fields back in the same index order that Mapper reads them, so the output has the
     * same shape as the parsed response.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], argument);
          writer.writeString($responseFields[1], model);
          writer.writeString($responseFields[2], msg);
          // Each list field is written through a ListWriter that emits its items one by one as
          // strings; the same pattern repeats for all seven list fields.
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast to List<String>. The cast holds because the list passed in is
              // always one of this class's List<String> fields.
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
          // The Boolean is passed as it is, so a null success flag is written as null rather than
          // as false.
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
          writer.writeString($responseFields[11], __typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. Two threads racing here may both build the
      // string, but both produce the same text.
      if ($toString == null) {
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
        // Compares every field and treats two nulls as equal. __typename needs no null check
        // because the constructor forbids null. Lists are equal when they hold equal elements in
        // the same order.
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
      // Computes the hash only on the first call; the fields are final, so later calls return the
      // stored value.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, using 0 for null.
        // With argument null, the first two steps give 1 * 1000003 = 1000003 and 1000003 ^ 0 =
        // 1000003. Later multiplications overflow and wrap, as int arithmetic does.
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
        // The flag is written after $hashCode. Both fields are volatile, so a thread that sees the
        // flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a MutationDetail from one JSON object by reading each field in $responseFields order
     * and passing the results to the constructor in that same order.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        final String argument = reader.readString($responseFields[0]);
        final String model = reader.readString($responseFields[1]);
        final String msg = reader.readString($responseFields[2]);
        // Each list field uses a ListReader whose read() is called once per item and returns that
        // item as a String.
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
        // __typename is read like the other fields, but the constructor call below throws if it
        // came back null.
        final String __typename = reader.readString($responseFields[11]);
        return new MutationDetail(argument, model, msg, errorsMsgs, warningMsgs, successMsgs, infoMsgs, mutationSucceeded, modelErrorsMsgs, modelWarningMsgs, modelSuccessMsgs, __typename);
      }
    }
  }

  /**
   * Holder for the top-level mutation result: the list of MutationDetail entries and its required
   * __typename.
   */
  public static class CompanyNoticeboardTypeHyperionMutation {
    /**
     * Index 0 is the optional mutationDetails list of objects and index 1 is the non-null
     * __typename. marshaller() and Mapper use these same indexes.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<MutationDetail> mutationDetails;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CompanyNoticeboardTypeHyperionMutation(List<MutationDetail> mutationDetails,
        String __typename) {
      this.mutationDetails = mutationDetails;
      // As in MutationDetail, a missing __typename fails at once, while a null mutationDetails
      // list is accepted.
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
          writer.writeList($responseFields[0], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to MutationDetail and written as a nested object through its own
              // marshaller, so the nesting in the output mirrors the parsed structure.
              for (Object item : items) {
                listItemWriter.writeObject(((MutationDetail) item).marshaller());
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
        $toString = "CompanyNoticeboardTypeHyperionMutation{"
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
      if (o instanceof CompanyNoticeboardTypeHyperionMutation) {
        CompanyNoticeboardTypeHyperionMutation that = (CompanyNoticeboardTypeHyperionMutation) o;
        // List.equals compares the two lists pair by pair, calling MutationDetail.equals on each
        // pair of entries.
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
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the mutationDetails list one object at a time, then reads __typename, then builds the
     * holder.
     */
    public static final class Mapper implements ResponseFieldMapper<CompanyNoticeboardTypeHyperionMutation> {
      /**
       * One MutationDetail.Mapper is created for each Mapper and reused for every list item. It
       * has no fields, so nothing carries over between items.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public CompanyNoticeboardTypeHyperionMutation map(ResponseReader reader) {
        // For each list item, readObject opens the nested JSON object and hands a reader limited
        // to that object to the MutationDetail mapper.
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
        final String __typename = reader.readString($responseFields[1]);
        return new CompanyNoticeboardTypeHyperionMutation(mutationDetails, __typename);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field carries its argument as a map. The argument deleteCompanyNoticeboard
     * is bound, as kind Variable, to the variable named deleteCompanyNoticeboardObject, matching
     * the argument written in QUERY_DOCUMENT. The field is marked optional, so the root object may
     * be null.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("companyNoticeboardTypeHyperionMutation", "companyNoticeboardTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("deleteCompanyNoticeboard", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deleteCompanyNoticeboardObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check here: a null result object is allowed, and marshaller(), equals() and
     * hashCode() each handle it.
     */
    public Data(CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation) {
      this.companyNoticeboardTypeHyperionMutation = companyNoticeboardTypeHyperionMutation;
    }

    public CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation(
        ) {
      return this.companyNoticeboardTypeHyperionMutation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], companyNoticeboardTypeHyperionMutation != null ? companyNoticeboardTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "companyNoticeboardTypeHyperionMutation=" + companyNoticeboardTypeHyperionMutation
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
        return ((this.companyNoticeboardTypeHyperionMutation == null) ? (that.companyNoticeboardTypeHyperionMutation == null) : this.companyNoticeboardTypeHyperionMutation.equals(that.companyNoticeboardTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null nested object, h becomes 1 * 1000003 = 1000003 and the XOR with 0 leaves it
        // unchanged. So every such Data hashes to 1000003.
        h ^= (companyNoticeboardTypeHyperionMutation == null) ? 0 : companyNoticeboardTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for response parsing. It reads the root object and hands its contents to the
     * nested mapper, which in turn passes each list entry to MutationDetail.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CompanyNoticeboardTypeHyperionMutation.Mapper companyNoticeboardTypeHyperionMutationFieldMapper = new CompanyNoticeboardTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the ObjectReader a reader limited to the root object's JSON; the nested
        // mapper is reached only through it.
        final CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CompanyNoticeboardTypeHyperionMutation>() {
          @Override
          public CompanyNoticeboardTypeHyperionMutation read(ResponseReader reader) {
            return companyNoticeboardTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new Data(companyNoticeboardTypeHyperionMutation);
      }
    }
  }

  /**
   * Holds the single operation variable in two forms: the Input wrapper, which marshaller() uses,
   * and a name-to-value map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map that is filled only in the constructor; transient, so it is left out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<CompanyNoticeboardTypeHyperionMutationInput> deleteCompanyNoticeboardObject;

    /**
     * The outer constructor rejects a null Input before calling this, so reading the defined flag
     * below does not dereference null on that path.
     */
    Variables(Input<CompanyNoticeboardTypeHyperionMutationInput> deleteCompanyNoticeboardObject) {
      this.deleteCompanyNoticeboardObject = deleteCompanyNoticeboardObject;
      // An absent Input adds no key, while a defined Input holding null adds the key with a null
      // value. This lets valueMap() tell the two cases apart.
      if (deleteCompanyNoticeboardObject.defined) {
        this.valueMap.put("deleteCompanyNoticeboardObject", deleteCompanyNoticeboardObject.value);
      }
    }

    public Input<CompanyNoticeboardTypeHyperionMutationInput> deleteCompanyNoticeboardObject() {
      return deleteCompanyNoticeboardObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rules as the map: an absent Input writes nothing, a defined null
          // writes an explicit null object, and a present value is written through its own
          // marshaller.
          if (deleteCompanyNoticeboardObject.defined) {
            writer.writeObject("deleteCompanyNoticeboardObject", deleteCompanyNoticeboardObject.value != null ? deleteCompanyNoticeboardObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Fluent builder whose only state is the one variable; each setter replaces it and returns this
   * for chaining.
   */
  public static final class Builder {
    /**
     * Starts absent, so a variable that is never set is left out of the request variables
     * entirely.
     */
    private Input<CompanyNoticeboardTypeHyperionMutationInput> deleteCompanyNoticeboardObject = Input.<CompanyNoticeboardTypeHyperionMutationInput>absent();

    Builder() {
    }

    public Builder deleteCompanyNoticeboardObject(
        CompanyNoticeboardTypeHyperionMutationInput deleteCompanyNoticeboardObject) {
      // fromNullable marks the Input as defined even when the value is null. Passing null here
      // therefore sends an explicit null rather than leaving the variable out.
      this.deleteCompanyNoticeboardObject = Input.<CompanyNoticeboardTypeHyperionMutationInput>fromNullable(deleteCompanyNoticeboardObject);
      return this;
    }

    public Builder deleteCompanyNoticeboardObjectInput(
        Input<CompanyNoticeboardTypeHyperionMutationInput> deleteCompanyNoticeboardObject) {
      // Lets a caller pass a prepared Input, such as an absent one, directly; the wrapper itself
      // must be non-null.
      this.deleteCompanyNoticeboardObject = Utils.checkNotNull(deleteCompanyNoticeboardObject, "deleteCompanyNoticeboardObject == null");
      return this;
    }

    public DeleteCompanyNoticeboardMutation build() {
      // Goes through the public constructor, so the same null check on the Input applies.
      return new DeleteCompanyNoticeboardMutation(deleteCompanyNoticeboardObject);
    }
  }
}
