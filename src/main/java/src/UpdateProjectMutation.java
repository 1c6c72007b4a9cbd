/*
 * Defines a GraphQL mutation for the Apollo Android client that sends one optional project input
 * and reads back the updated project with its nested mutation details. A caller builds it through
 * Builder or the constructor, which wraps the input in Variables. The client sends QUERY_DOCUMENT
 * with the variables' marshalled values, and parse hands the response to Data.Mapper, which
 * descends through ProjectTypeHyperionMutation.Mapper into MutationDetail.Mapper. Each response
 * class keeps a static $responseFields array whose positions are shared by its marshaller and its
 * Mapper, so those three must stay in the same order. Response objects are immutable and cache
 * their toString and hashCode after first use.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import type.CustomType;
import type.ProjectTypeHyperionMutationInput;

public final class UpdateProjectMutation implements Mutation<UpdateProjectMutation.Data, UpdateProjectMutation.Data, UpdateProjectMutation.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId(); it is a literal rather than something
   * derived here, so edits to QUERY_DOCUMENT leave it as it is.
   */
  public static final String OPERATION_ID = "d7e5fa3499bfd18e729c2845f9e973b945838cebb5a196df35c2a6a965ffa574";

  /**
   * Minified once at class load. The selection sets here must name exactly the fields listed in
   * the $responseFields arrays of ProjectTypeHyperionMutation and MutationDetail, and
   * $updateProjectObject must match the variable key used by Variables and by Data's field
   * arguments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateProject($updateProjectObject: ProjectTypeHyperionMutationInput) {\n"
        + "  projectTypeHyperionMutation(updateProject: $updateProjectObject) {\n"
        + "    __typename\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    mark\n"
        + "    madeBy\n"
        + "    id\n"
        + "    constructionSiteNumber\n"
        + "    mutationDetails {\n"
        + "      __typename\n"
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
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous singleton returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateProject";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every variables() call returns the same
   * object.
   */
  private final UpdateProjectMutation.Variables variables;

  /**
   * Only the Input wrapper is checked for null; a wrapper that is absent or holds a null value is
   * accepted and handled by Variables.
   */
  public UpdateProjectMutation(Input<ProjectTypeHyperionMutationInput> updateProjectObject) {
    Utils.checkNotNull(updateProjectObject, "updateProjectObject == null");
    variables = new UpdateProjectMutation.Variables(updateProjectObject);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateProjectMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateProjectMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; each Data.Mapper builds its own nested
    // ProjectTypeHyperionMutation.Mapper, which in turn builds one MutationDetail.Mapper.
    return new UpdateProjectMutation.Data.Mapper();
  }

  /**
   * The builder starts with the variable absent, so build() without a setter sends no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateProjectMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON response and calls back into responseFieldMapper(), so
    // parsing reaches Data.Mapper through this operation rather than directly.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateProjectMutation.Data> parse(BufferedSource source) throws IOException {
    // Delegates to the two-argument parse with ScalarTypeAdapters.DEFAULT as the adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateProjectMutation.Data wrapData(UpdateProjectMutation.Data data) {
    // Identity, because Data is both the operation's data type and its wrapped type, per the
    // Mutation type parameters.
    return data;
  }

  /**
   * Immutable result of the projectTypeHyperionMutation field. Only __typename and id are
   * required; every other field may be null.
   */
  public static class ProjectTypeHyperionMutation {
    /**
     * Positions here are shared: the marshaller writes index i and the Mapper reads index i for
     * the same field, so reordering one without the others pairs values with the wrong fields. The
     * fourth argument is the optional flag; __typename and id are the only entries with false,
     * matching the checkNotNull calls in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mark", "mark", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("madeBy", "madeBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("constructionSiteNumber", "constructionSiteNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String startDate;

    final @Nullable String endDate;

    final @Nullable String mark;

    final @Nullable String madeBy;

    final @NotNull String id;

    final @Nullable String constructionSiteNumber;

    /**
     * Holds the nested detail objects produced by MutationDetail.Mapper; null when the response
     * field is null.
     */
    final @Nullable List<MutationDetail> mutationDetails;

    /**
     * Lazily built by toString(); transient, so it is left out of Java serialization, and
     * volatile, so a value set by one thread is seen by others.
     */
    private transient volatile String $toString;

    /**
     * Valid only once $hashCodeMemoized is true; hashCode() writes this field first and the flag
     * second.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProjectTypeHyperionMutation(@NotNull String __typename, @Nullable String startDate,
        @Nullable String endDate, @Nullable String mark, @Nullable String madeBy,
        @NotNull String id, @Nullable String constructionSiteNumber,
        @Nullable List<MutationDetail> mutationDetails) {
      // A response missing __typename or id fails here with the check's message rather than
      // producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.startDate = startDate;
      this.endDate = endDate;
      this.mark = mark;
      this.madeBy = madeBy;
      this.id = Utils.checkNotNull(id, "id == null");
      this.constructionSiteNumber = constructionSiteNumber;
      this.mutationDetails = mutationDetails;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String startDate() {
      return this.startDate;
    }

    public @Nullable String endDate() {
      return this.endDate;
    }

    public @Nullable String mark() {
      return this.mark;
    }

    public @Nullable String madeBy() {
      return this.madeBy;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String constructionSiteNumber() {
      return this.constructionSiteNumber;
    }

    public @Nullable List<MutationDetail> mutationDetails() {
      return this.mutationDetails;
    }

    /**
     * Writes fields in $responseFields order, reusing each array entry so the response names
     * written match those the Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], startDate);
          writer.writeString($responseFields[2], endDate);
          writer.writeString($responseFields[3], mark);
          writer.writeString($responseFields[4], madeBy);
          // Index 5 was created by forCustomType, so the cast to CustomTypeField holds; moving
          // another kind of entry into that slot would make the cast fail.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeString($responseFields[6], constructionSiteNumber);
          // Each list element is serialised through its own MutationDetail marshaller, so nested
          // objects are written with the same field table their Mapper reads.
          writer.writeList($responseFields[7], mutationDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The callback receives a raw List, so this cast relies on the list passed to
              // writeList being mutationDetails.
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
      // Built on the first call from the current field values and reused afterwards; the cached
      // text reflects list contents as they were then, so lists handed to the constructor should
      // not be changed later.
      if ($toString == null) {
        $toString = "ProjectTypeHyperionMutation{"
          + "__typename=" + __typename + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "mark=" + mark + ", "
          + "madeBy=" + madeBy + ", "
          + "id=" + id + ", "
          + "constructionSiteNumber=" + constructionSiteNumber + ", "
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
      if (o instanceof ProjectTypeHyperionMutation) {
        ProjectTypeHyperionMutation that = (ProjectTypeHyperionMutation) o;
        // Nullable fields compare equal when both are null; __typename and id are dereferenced
        // directly because the constructor rejects null for them. Lists compare with List.equals,
        // so both element order and elements must match.
        return this.__typename.equals(that.__typename)
         && (this.startDate == null ? that.startDate == null : this.startDate.equals(that.startDate))
         && (this.endDate == null ? that.endDate == null : this.endDate.equals(that.endDate))
         && (this.mark == null ? that.mark == null : this.mark.equals(that.mark))
         && (this.madeBy == null ? that.madeBy == null : this.madeBy.equals(that.madeBy))
         && this.id.equals(that.id)
         && (this.constructionSiteNumber == null ? that.constructionSiteNumber == null : this.constructionSiteNumber.equals(that.constructionSiteNumber))
         && (this.mutationDetails == null ? that.mutationDetails == null : this.mutationDetails.equals(that.mutationDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Every field is final, so the hash can be computed once. If two threads race here, both
      // compute the same value, and the duplicate work only costs time.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, using 0 for
        // null; int overflow wraps silently. Starting from 1, the first multiply gives 1000003,
        // which is then XORed with the hash of __typename.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (mark == null) ? 0 : mark.hashCode();
        h *= 1000003;
        h ^= (madeBy == null) ? 0 : madeBy.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (constructionSiteNumber == null) ? 0 : constructionSiteNumber.hashCode();
        h *= 1000003;
        h ^= (mutationDetails == null) ? 0 : mutationDetails.hashCode();
        // The hash is stored before the flag is set; reversing these two volatile writes could let
        // another thread see the flag and return the unset 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProjectTypeHyperionMutation> {
      /**
       * Created once per Mapper and reused for every element of mutationDetails.
       */
      final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

      @Override
      public ProjectTypeHyperionMutation map(ResponseReader reader) {
        // Reads follow the same index order in which the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        final String startDate = reader.readString($responseFields[1]);
        final String endDate = reader.readString($responseFields[2]);
        final String mark = reader.readString($responseFields[3]);
        final String madeBy = reader.readString($responseFields[4]);
        // The id arrives as the custom ID scalar and is read through the scalar adapters as a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String constructionSiteNumber = reader.readString($responseFields[6]);
        // The nested readers pass each list element's object reader to the shared
        // MutationDetail.Mapper.
        final List<MutationDetail> mutationDetails = reader.readList($responseFields[7], new ResponseReader.ListReader<MutationDetail>() {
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
        // The constructor's null checks apply here, so a null __typename or id in the response
        // stops mapping.
        return new ProjectTypeHyperionMutation(__typename, startDate, endDate, mark, madeBy, id, constructionSiteNumber, mutationDetails);
      }
    }
  }

  /**
   * Immutable entry of the mutationDetails list. Only __typename is required; the message lists,
   * the texts and the success flag may each be null.
   */
  public static class MutationDetail {
    /**
     * Same positional contract as ProjectTypeHyperionMutation, over twelve entries: index i is
     * read and written for the same field. Index 8 is the only Boolean; the seven forList entries
     * carry lists of strings, and the other four are plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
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
      ResponseField.forList("modelSuccessMsgs", "modelSuccessMsgs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String argument;

    final @Nullable String model;

    final @Nullable String msg;

    final @Nullable List<String> errorsMsgs;

    final @Nullable List<String> warningMsgs;

    final @Nullable List<String> successMsgs;

    final @Nullable List<String> infoMsgs;

    /**
     * Boxed Boolean, so a missing value stays null rather than becoming false.
     */
    final @Nullable Boolean mutationSucceeded;

    final @Nullable List<String> modelErrorsMsgs;

    final @Nullable List<String> modelWarningMsgs;

    final @Nullable List<String> modelSuccessMsgs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MutationDetail(@NotNull String __typename, @Nullable String argument,
        @Nullable String model, @Nullable String msg, @Nullable List<String> errorsMsgs,
        @Nullable List<String> warningMsgs, @Nullable List<String> successMsgs,
        @Nullable List<String> infoMsgs, @Nullable Boolean mutationSucceeded,
        @Nullable List<String> modelErrorsMsgs, @Nullable List<String> modelWarningMsgs,
        @Nullable List<String> modelSuccessMsgs) {
      // Only __typename is null-checked; every other argument is stored as given, including null
      // lists.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public @Nullable List<String> warningMsgs() {
      return this.warningMsgs;
    }

    public @Nullable List<String> successMsgs() {
      return this.successMsgs;
    }

    public @Nullable List<String> infoMsgs() {
      return this.infoMsgs;
    }

    public @Nullable Boolean mutationSucceeded() {
      return this.mutationSucceeded;
    }

    public @Nullable List<String> modelErrorsMsgs() {
      return this.modelErrorsMsgs;
    }

    public @Nullable List<String> modelWarningMsgs() {
      return this.modelWarningMsgs;
    }

    public @Nullable List<String> modelSuccessMsgs() {
      return this.modelSuccessMsgs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], argument);
          writer.writeString($responseFields[2], model);
          writer.writeString($responseFields[3], msg);
          // Each string list gets its own ListWriter that writes items one by one as strings; the
          // same pattern repeats for the six lists after this one.
          writer.writeList($responseFields[4], errorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
          writer.writeList($responseFields[5], warningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
          writer.writeList($responseFields[6], successMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
          writer.writeList($responseFields[7], infoMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
          // Written as a boolean at index 8, between infoMsgs and modelErrorsMsgs, matching the
          // selection order in QUERY_DOCUMENT.
          writer.writeBoolean($responseFields[8], mutationSucceeded);
          writer.writeList($responseFields[9], modelErrorsMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
          writer.writeList($responseFields[10], modelWarningMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
          writer.writeList($responseFields[11], modelSuccessMsgs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          }
          );
        }
      };
    }

    @Override
    public String toString() {
      // Same one-time caching as ProjectTypeHyperionMutation.toString, so later changes to the
      // lists are not reflected.
      if ($toString == null) {
        $toString = "MutationDetail{"
          + "__typename=" + __typename + ", "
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
          + "modelSuccessMsgs=" + modelSuccessMsgs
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
        // Same null-aware comparison as ProjectTypeHyperionMutation.equals; only __typename is
        // compared without a null check.
        return this.__typename.equals(that.__typename)
         && (this.argument == null ? that.argument == null : this.argument.equals(that.argument))
         && (this.model == null ? that.model == null : this.model.equals(that.model))
         && (this.msg == null ? that.msg == null : this.msg.equals(that.msg))
         && (this.errorsMsgs == null ? that.errorsMsgs == null : this.errorsMsgs.equals(that.errorsMsgs))
         && (this.warningMsgs == null ? that.warningMsgs == null : this.warningMsgs.equals(that.warningMsgs))
         && (this.successMsgs == null ? that.successMsgs == null : this.successMsgs.equals(that.successMsgs))
         && (this.infoMsgs == null ? that.infoMsgs == null : this.infoMsgs.equals(that.infoMsgs))
         && (this.mutationSucceeded == null ? that.mutationSucceeded == null : this.mutationSucceeded.equals(that.mutationSucceeded))
         && (this.modelErrorsMsgs == null ? that.modelErrorsMsgs == null : this.modelErrorsMsgs.equals(that.modelErrorsMsgs))
         && (this.modelWarningMsgs == null ? that.modelWarningMsgs == null : this.modelWarningMsgs.equals(that.modelWarningMsgs))
         && (this.modelSuccessMsgs == null ? that.modelSuccessMsgs == null : this.modelSuccessMsgs.equals(that.modelSuccessMsgs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as ProjectTypeHyperionMutation.hashCode, applied to all
      // twelve fields in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no nested mapper, unlike ProjectTypeHyperionMutation.Mapper, since it reads only
     * strings, string lists and one Boolean.
     */
    public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
      @Override
      public MutationDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String argument = reader.readString($responseFields[1]);
        final String model = reader.readString($responseFields[2]);
        final String msg = reader.readString($responseFields[3]);
        // Each element is read with readString; the list itself comes from readList at the
        // matching index, and the six other lists below follow the same form.
        final List<String> errorsMsgs = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> warningMsgs = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> successMsgs = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> infoMsgs = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Read as Boolean at index 8; it may be null since that field is marked optional.
        final Boolean mutationSucceeded = reader.readBoolean($responseFields[8]);
        final List<String> modelErrorsMsgs = reader.readList($responseFields[9], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> modelWarningMsgs = reader.readList($responseFields[10], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> modelSuccessMsgs = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Arguments must follow the constructor's parameter order; apart from mutationSucceeded
        // all are String or List<String>, so swapping two arguments of the same type would still
        // compile.
        return new MutationDetail(__typename, argument, model, msg, errorsMsgs, warningMsgs, successMsgs, infoMsgs, mutationSucceeded, modelErrorsMsgs, modelWarningMsgs, modelSuccessMsgs);
      }
    }
  }

  /**
   * Root of the response, holding the single optional projectTypeHyperionMutation object.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the field's updateProject argument to the operation variable named
     * updateProjectObject; that name must equal the key Variables puts in its value map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("projectTypeHyperionMutation", "projectTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("updateProject", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "updateProjectObject")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ProjectTypeHyperionMutation projectTypeHyperionMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ProjectTypeHyperionMutation projectTypeHyperionMutation) {
      this.projectTypeHyperionMutation = projectTypeHyperionMutation;
    }

    public @Nullable ProjectTypeHyperionMutation projectTypeHyperionMutation() {
      return this.projectTypeHyperionMutation;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object instead of calling a marshaller on a missing
          // value.
          writer.writeObject($responseFields[0], projectTypeHyperionMutation != null ? projectTypeHyperionMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "projectTypeHyperionMutation=" + projectTypeHyperionMutation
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
        // Two Data objects with null results are equal; otherwise equality defers to
        // ProjectTypeHyperionMutation.equals.
        return (this.projectTypeHyperionMutation == null ? that.projectTypeHyperionMutation == null : this.projectTypeHyperionMutation.equals(that.projectTypeHyperionMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null result the hash is 1 * 1000003 XOR 0, which is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (projectTypeHyperionMutation == null) ? 0 : projectTypeHyperionMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Held per Mapper, so repeated map calls reuse the same nested mappers.
       */
      final ProjectTypeHyperionMutation.Mapper projectTypeHyperionMutationFieldMapper = new ProjectTypeHyperionMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested object's reader to this ObjectReader, which delegates to the
        // held nested mapper.
        final ProjectTypeHyperionMutation projectTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ProjectTypeHyperionMutation>() {
          @Override
          public ProjectTypeHyperionMutation read(ResponseReader reader) {
            return projectTypeHyperionMutationFieldMapper.map(reader);
          }
        });
        return new Data(projectTypeHyperionMutation);
      }
    }
  }

  /**
   * Carries the single optional input and exposes it both as a name-to-value map and through an
   * input marshaller. Both views skip the variable when the Input is not defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept as the Input wrapper so that absent (not sent) stays distinct from defined-but-null
     * (sent as null).
     */
    private final Input<ProjectTypeHyperionMutationInput> updateProjectObject;

    /**
     * Insertion-ordered and filled once in the constructor; transient, so it is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<ProjectTypeHyperionMutationInput> updateProjectObject) {
      this.updateProjectObject = updateProjectObject;
      // An absent input adds no key; a defined input adds the key even when its value is null.
      if (updateProjectObject.defined) {
        this.valueMap.put("updateProjectObject", updateProjectObject.value);
      }
    }

    public Input<ProjectTypeHyperionMutationInput> updateProjectObject() {
      return updateProjectObject;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap: nothing is written when absent, a defined null is
          // written as an explicit null object, and otherwise the input writes itself through its
          // own marshaller.
          if (updateProjectObject.defined) {
            writer.writeObject("updateProjectObject", updateProjectObject.value != null ? updateProjectObject.value.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Collects the optional input before build(); if it is never set it stays absent and is left out
   * of the request variables.
   */
  public static final class Builder {
    /**
     * Defaults to absent, so build() without a setter yields Variables with an empty value map.
     */
    private Input<ProjectTypeHyperionMutationInput> updateProjectObject = Input.absent();

    Builder() {
    }

    public Builder updateProjectObject(@Nullable ProjectTypeHyperionMutationInput updateProjectObject) {
      // Wraps through Input.fromNullable, so passing null here is not the same as never calling a
      // setter, which keeps the absent default.
      this.updateProjectObject = Input.fromNullable(updateProjectObject);
      return this;
    }

    public Builder updateProjectObjectInput(@NotNull Input<ProjectTypeHyperionMutationInput> updateProjectObject) {
      // Takes the Input as given, letting callers pass Input.absent() or an explicit value; only a
      // null wrapper is refused.
      this.updateProjectObject = Utils.checkNotNull(updateProjectObject, "updateProjectObject == null");
      return this;
    }

    /**
     * Each call creates a new operation from the current input, and the builder can still be
     * changed and built again.
     */
    public UpdateProjectMutation build() {
      return new UpdateProjectMutation(updateProjectObject);
    }
  }
}
