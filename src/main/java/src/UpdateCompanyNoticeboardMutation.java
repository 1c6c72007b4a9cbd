/*
 * Describes one GraphQL mutation call that sends an optional noticeboard input object and reads
 * back the updated record, built on the Apollo client runtime. A caller builds the operation
 * through Builder, which wraps the input in Variables. The runtime sends QUERY_DOCUMENT with those
 * variables and then parses the JSON reply. The reply flows through Data.Mapper, then
 * CompanyNoticeboardTypeHyperionMutation.Mapper, then MutationDetail.Mapper, producing immutable
 * value objects. Each value class keeps a static $responseFields array, and its marshaller and
 * Mapper address entries by index, so the array order must match the selection order in the query
 * text.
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
import type.CustomType;

public final class UpdateCompanyNoticeboardMutation implements Mutation<UpdateCompanyNoticeboardMutation.Data, UpdateCompanyNoticeboardMutation.Data, UpdateCompanyNoticeboardMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the runtime can send it in place of the full
   * document when the server already knows the operation.
   */
  public static final String OPERATION_ID = "1863975eadd88ee9a58da7a9c978b6a3d6dc4316644c3513d487a945d819ed45";

  /**
   * The selection set here must stay in step with every $responseFields array below: a field added
   * or removed on one side but not the other leaves readers looking up names the server never
   * returns. __typename is requested at both object levels because both classes reject a null
   * __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateCompanyNoticeboard($updateCompanyNoticeboardObject: CompanyNoticeboardTypeHyperionMutationInput) {\n"
      + "  companyNoticeboardTypeHyperionMutation(updateCompanyNoticeboard: $updateCompanyNoticeboardObject) {\n"
      + "    id\n"
      + "    text\n"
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
   * Shared singleton, so every instance of this operation reports the same name through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateCompanyNoticeboard";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for a given operation instance.
   */
  private final UpdateCompanyNoticeboardMutation.Variables variables;

  /**
   * Only the Input wrapper must be non-null; an absent Input or one holding a null value is
   * accepted, and Variables decides what is sent.
   */
  public UpdateCompanyNoticeboardMutation(
      Input<CompanyNoticeboardTypeHyperionMutationInput> updateCompanyNoticeboardObject) {
    Utils.checkNotNull(updateCompanyNoticeboardObject, "updateCompanyNoticeboardObject == null");
    variables = new UpdateCompanyNoticeboardMutation.Variables(updateCompanyNoticeboardObject);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateCompanyNoticeboardMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; mappers hold only their child mappers, so no parse state
   * carries over between responses.
   */
  @Override
  public ResponseFieldMapper<UpdateCompanyNoticeboardMutation.Data> responseFieldMapper() {
    return new UpdateCompanyNoticeboardMutation.Data.Mapper();
  }

  /**
   * Preferred entry point: the builder starts with an absent input, so build() works even if no
   * setter is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser, which reads the JSON from source and hands the "data" object
   * to responseFieldMapper(); custom scalars such as the ID field are converted through
   * scalarTypeAdapters.
   */
  @Override
  public Response<UpdateCompanyNoticeboardMutation.Data> parse(
      final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default adapters, which are enough here because the only custom scalar read is the
   * ID, cast straight to String.
   */
  @Override
  public Response<UpdateCompanyNoticeboardMutation.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is already the type callers receive, so no wrapping is needed and the same instance is
   * returned.
   */
  @Override
  public UpdateCompanyNoticeboardMutation.Data wrapData(
      UpdateCompanyNoticeboardMutation.Data data) {
    return data;
  }

  /**
   * Root of the reply; it holds the single top-level mutation field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the runtime that the field argument updateCompanyNoticeboard takes
     * its value from the variable named updateCompanyNoticeboardObject. The true flag marks the
     * field as optional, which is why Data accepts a null value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("companyNoticeboardTypeHyperionMutation", "companyNoticeboardTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("updateCompanyNoticeboard", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "updateCompanyNoticeboardObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the mutation field.
     */
    final CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation;

    /**
     * Lazily built text form; transient so it is not serialized and is rebuilt after
     * deserialization.
     */
    private transient volatile String $toString;

    /**
     * Cached hash; safe to reuse because every field it covers is final.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that sees true here also sees
     * the stored hash. Two threads racing both compute the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation) {
      this.companyNoticeboardTypeHyperionMutation = companyNoticeboardTypeHyperionMutation;
    }

    public CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation() {
      return this.companyNoticeboardTypeHyperionMutation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a JSON null instead of skipping the field, which keeps the
          // key present in the output.
          writer.writeObject($responseFields[0], companyNoticeboardTypeHyperionMutation != null ? companyNoticeboardTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; a race only builds the same string twice.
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
      // Equality depends only on the nested object, compared null-safely; the cache fields are
      // ignored.
      if (o instanceof UpdateCompanyNoticeboardMutation.Data) {
        UpdateCompanyNoticeboardMutation.Data that = (UpdateCompanyNoticeboardMutation.Data) o;
        return ((this.companyNoticeboardTypeHyperionMutation == null) ? (that.companyNoticeboardTypeHyperionMutation == null) : this.companyNoticeboardTypeHyperionMutation.equals(that.companyNoticeboardTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example with a null child: h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003, which
      // is stored and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (companyNoticeboardTypeHyperionMutation == null) ? 0 : companyNoticeboardTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the "data" object into Data, delegating the nested object to its
     * own mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateCompanyNoticeboardMutation.Data> {
      /**
       * One child mapper per Data.Mapper, reused for each response this mapper handles.
       */
      final CompanyNoticeboardTypeHyperionMutation.Mapper companyNoticeboardTypeHyperionMutationFieldMapper = new CompanyNoticeboardTypeHyperionMutation.Mapper();

      @Override
      public UpdateCompanyNoticeboardMutation.Data map(ResponseReader reader) {
        // The ObjectReader callback is called only when the field holds an object; for a JSON null
        // the reader yields null without calling it.
        final CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CompanyNoticeboardTypeHyperionMutation>() {
          @Override
          public CompanyNoticeboardTypeHyperionMutation read(ResponseReader reader) {
            return companyNoticeboardTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new UpdateCompanyNoticeboardMutation.Data(companyNoticeboardTypeHyperionMutation);
      }
    }
  }

  /**
   * The updated noticeboard record: a required id and __typename, plus optional text and an
   * optional list of detail entries.
   */
  public static class CompanyNoticeboardTypeHyperionMutation {
    /**
     * Indexes 0 to 3 are used directly by the marshaller and the Mapper; reordering this array
     * without updating both would read or write values under the wrong names.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String id;

    final String text;

    final List<MutationDetail> mutationDetails;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CompanyNoticeboardTypeHyperionMutation(String id, String text,
        List<MutationDetail> mutationDetails, String __typename) {
      // id and __typename are declared non-optional above, so a missing value fails here with a
      // NullPointerException carrying the given message instead of producing a half-filled object.
      this.id = Utils.checkNotNull(id, "id == null");
      this.text = text;
      this.mutationDetails = mutationDetails;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String id() {
      return this.id;
    }

    public String text() {
      return this.text;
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
          // Index 0 was created with forCustomType, so the cast holds; the cast breaks if that
          // entry is changed to another kind.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], text);
          // The list is passed as is; a null list is written as null, and each element writes
          // itself through its own marshaller.
          writer.writeList($responseFields[2], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are assumed to be non-null; the loop calls marshaller() on each one.
              for (MutationDetail $item : (List<MutationDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CompanyNoticeboardTypeHyperionMutation{"
          + "id=" + id + ", "
          + "text=" + text + ", "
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
        // id and __typename are compared directly because the constructor guarantees they are
        // non-null; the other two fields use null-safe checks.
        return this.id.equals(that.id)
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails))
         && ((this.__typename.equals(that.__typename)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with a multiply by 1000003 and then an XOR, so field order
      // matters. A null text or list contributes 0 at its step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CompanyNoticeboardTypeHyperionMutation> {
      /**
       * Shared by every list element, since MutationDetail.Mapper keeps no state.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public CompanyNoticeboardTypeHyperionMutation map(ResponseReader reader) {
        // The ID custom scalar comes back as an Object from the adapter layer; with the default
        // adapters it is a String, so the cast holds.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        // The outer callback is run once per list element, and the inner ObjectReader is run only
        // for elements that hold an object, yielding one MutationDetail per JSON object in order.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[2], new ResponseReader.ListReader<MutationDetail>() {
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

        // Read last to match index 3; a missing value makes the constructor below throw.
        final String __typename = reader.readString($responseFields[3]);
        return new CompanyNoticeboardTypeHyperionMutation(id, text, mutationDetails, __typename);
      }
    }
  }

  /**
   * One outcome report attached to the mutation result, holding optional messages, message lists
   * and a success flag; only __typename is required.
   */
  public static class MutationDetail {
    /**
     * Twelve entries, indexed 0 to 11 by both marshaller() and Mapper.map(); every entry except
     * __typename is optional.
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
     * Boxed so that three states can be kept: true, false, or null when the server omits the flag.
     */
    final Boolean mutationSucceeded;

    final List<String> modelErrorsMsgs;

    final List<String> modelWarningMsgs;

    final List<String> modelSuccessMsgs;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
      // The only checked field; all the message fields may be null.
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
          writer.writeString($responseFields[0], argument);
          writer.writeString($responseFields[1], model);
          writer.writeString($responseFields[2], msg);
          // Each of the seven string lists is written the same way: a null list is written as
          // null, otherwise each string is written in order.
          writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[4], warningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[5], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[6], infoMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          // Written between infoMsgs and modelErrorsMsgs to follow the index order of
          // $responseFields, not grouped with the other scalars.
          writer.writeBoolean($responseFields[7], mutationSucceeded);
          writer.writeList($responseFields[8], modelErrorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[9], modelWarningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[10], modelSuccessMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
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
        // Every optional field uses the same null-safe pattern, so two details are equal only if
        // each field is null on both sides or equal on both sides.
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
         && ((this.__typename.equals(that.__typename)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR fold as the parent class, over twelve fields in declaration order;
      // for example, a detail whose optional fields are all null still mixes in 1000003 eleven
      // times before __typename is XORed in.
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
     * Stateless, so one instance can map any number of detail objects.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        // Fields are read in index order 0 to 11, matching the array above, and each optional read
        // may yield null.
        final String argument = reader.readString($responseFields[0]);
        final String model = reader.readString($responseFields[1]);
        final String msg = reader.readString($responseFields[2]);
        // Every list field reads each element as a plain string; a JSON null list gives a null
        // List, not an empty one.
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
        // Null when the server omits the flag, which the Boolean field can represent.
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
        // Required value; a null here makes the constructor throw and fails the whole mapping.
        final String __typename = reader.readString($responseFields[11]);
        return new MutationDetail(argument, model, msg, errorsMsgs, warningMsgs, successMsgs, infoMsgs, mutationSucceeded, modelErrorsMsgs, modelWarningMsgs, modelSuccessMsgs, __typename);
      }
    }
  }

  /**
   * Carries the one optional variable and exposes it both as a map and through a marshaller that
   * writes the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Holds only the variables that were defined, so an absent input leaves the map empty.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<CompanyNoticeboardTypeHyperionMutationInput> updateCompanyNoticeboardObject;

    Variables(
        Input<CompanyNoticeboardTypeHyperionMutationInput> updateCompanyNoticeboardObject) {
      this.updateCompanyNoticeboardObject = updateCompanyNoticeboardObject;
      // Example: Input.absent() leaves the map empty, while an Input that is defined but holds a
      // null value stores the key with a null value, so the server can tell an omitted variable
      // from an explicit null.
      if (updateCompanyNoticeboardObject.defined) {
        this.valueMap.put("updateCompanyNoticeboardObject", updateCompanyNoticeboardObject.value);
      }
    }

    public Input<CompanyNoticeboardTypeHyperionMutationInput> updateCompanyNoticeboardObject(
        ) {
      return updateCompanyNoticeboardObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the map rule: nothing is written for an absent input, an explicit null is
          // written as null, and an object value writes itself through its own marshaller.
          if (updateCompanyNoticeboardObject.defined) {
            writer.writeObject("updateCompanyNoticeboardObject", updateCompanyNoticeboardObject.value != null ? updateCompanyNoticeboardObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Collects the optional input before build(); the same builder can be reused, and each build()
   * creates a new operation.
   */
  public static final class Builder {
    /**
     * Starts as absent, so an unset builder sends no variable at all.
     */
    private Input<CompanyNoticeboardTypeHyperionMutationInput> updateCompanyNoticeboardObject = Input.absent();

    Builder() {
    }

    /**
     * Wraps the raw value with fromNullable, so passing null produces a defined input holding
     * null, which is sent as an explicit null and not omitted.
     */
    public Builder updateCompanyNoticeboardObject(
        CompanyNoticeboardTypeHyperionMutationInput updateCompanyNoticeboardObject) {
      this.updateCompanyNoticeboardObject = Input.fromNullable(updateCompanyNoticeboardObject);
      return this;
    }

    /**
     * Takes a ready Input so the caller can choose absent or defined directly; the wrapper itself
     * must not be null.
     */
    public Builder updateCompanyNoticeboardObjectInput(
        Input<CompanyNoticeboardTypeHyperionMutationInput> updateCompanyNoticeboardObject) {
      this.updateCompanyNoticeboardObject = Utils.checkNotNull(updateCompanyNoticeboardObject, "updateCompanyNoticeboardObject == null");
      return this;
    }

    /**
     * Hands the current Input to the operation constructor, which builds the Variables from it.
     */
    public UpdateCompanyNoticeboardMutation build() {
      return new UpdateCompanyNoticeboardMutation(updateCompanyNoticeboardObject);
    }
  }
}
