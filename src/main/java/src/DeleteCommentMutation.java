/*
 * Defines one GraphQL mutation for the Apollo client. It sends one optional input object and reads
 * the reply into an immutable tree: Data holds a CommentTypeHyperionMutation, which holds a list
 * of MutationDetail records. A caller gets an instance from the Builder or the constructor, and
 * Variables carries the input both as a value map and as a marshaller. On parse,
 * SimpleOperationResponseParser drives Data.Mapper, which calls the nested mappers in turn. Each
 * value class has a static $responseFields array that its Mapper and marshaller both index by
 * position, so the array order, the read order and the write order must stay the same.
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

import type.CommentTypeHyperionMutationInput;

public final class DeleteCommentMutation implements Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, DeleteCommentMutation.Variables> {
    /**
     * Fixed identifier that operationId() returns unchanged. It is kept next to QUERY_DOCUMENT
     * because both describe this same operation.
     */
    public static final String OPERATION_ID = "1f63a34b23c2f5e3160130b11ba94173bad7cd582ae26839a7f03049b57ea3bf";

    /**
     * Minified once, when the class loads. The selected fields must match the names in the nested
     * $responseFields arrays, because the mappers look up response values by those names. The
     * variable name $deleteCommentObject must match the key that Variables puts in its value map.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation deleteComment($deleteCommentObject: CommentTypeHyperionMutationInput) {\n"
                    + "  commentTypeHyperionMutation(deleteComment: $deleteCommentObject) {\n"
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
     * Single shared instance. The name it returns matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteComment";
        }
    };

    /**
     * Immutable after construction, so every call to variables() returns the same object.
     */
    private final DeleteCommentMutation.Variables variables;

    public DeleteCommentMutation(Input<CommentTypeHyperionMutationInput> deleteCommentObject) {
        // Only the Input wrapper must be non-null. Input.absent() is accepted and means the
        // variable is left out of the request entirely.
        Utils.checkNotNull(deleteCommentObject, "deleteCommentObject == null");
        variables = new DeleteCommentMutation.Variables(deleteCommentObject);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public DeleteCommentMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<DeleteCommentMutation.Data> responseFieldMapper() {
        // Builds a new Data.Mapper on each call. Each one sets up its own chain of nested mappers,
        // so no reader state is shared between parses.
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    @Override public Response<DeleteCommentMutation.Data> parse(BufferedSource source,
                                                                  ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Delegates the whole response to the library parser, which uses responseFieldMapper() to
        // build Data and wraps it in a Response together with any errors.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override public Response<DeleteCommentMutation.Data> parse(BufferedSource source) throws IOException {
        // No custom scalars are selected, only strings, booleans and lists of them, so the default
        // adapters are enough.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public DeleteCommentMutation.Data wrapData(DeleteCommentMutation.Data data) {
        // Data is both the parsed shape and the result type, so it is passed through unchanged.
        return data;
    }

    /**
     * One entry of mutationDetails. It holds status text, the message lists and a success flag.
     * Instances are immutable once built, which makes it possible to cache toString and hashCode.
     */
    public static class MutationDetail {

        /**
         * Twelve fields. Their positions 0 to 11 are used by both marshaller() and Mapper.map. The
         * fourth argument marks a field optional: every field is optional except __typename, which
         * the constructor requires.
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

        /**
         * May be null when the server sends no list. All the list fields here follow the same
         * rule, as does mutationSucceeded.
         */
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
         * Filled on the first toString() call. It is volatile so other threads see the finished
         * string. A race only recomputes the same value, because all inputs are final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Separate flag because a computed hash can legitimately be 0, so $hashCode alone cannot
         * show whether the hash has been computed yet.
         */
        private transient volatile boolean $hashCodeMemoized;

        public MutationDetail(String argument, String model, String msg,
                              List<String> errorsMsgs, List<String> warningMsgs,
                              List<String> successMsgs, List<String> infoMsgs,
                              Boolean mutationSucceeded, List<String> modelErrorsMsgs,
                              List<String> modelWarningMsgs, List<String> modelSuccessMsgs,
                              String __typename) {
            // Lists are stored as passed. The caller must not change them afterwards, because the
            // cached string and hash would then no longer match the contents.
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
            // The one required field. A null __typename throws here instead of producing a
            // half-valid record.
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
         * Returns a new marshaller on each call. It writes the fields back in $responseFields
         * order, which is also the order used when reading.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], argument);
                    writer.writeString($responseFields[1], model);
                    writer.writeString($responseFields[2], msg);
                    // Each list writer casts every item to String. This holds because Mapper fills
                    // these lists only through readString.
                    writer.writeList($responseFields[3], errorsMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    writer.writeList($responseFields[4], warningMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    writer.writeList($responseFields[5], successMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    writer.writeList($responseFields[6], infoMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    // A Boolean object, not a primitive, so a null value from the response is
                    // written back as null.
                    writer.writeBoolean($responseFields[7], mutationSucceeded);
                    writer.writeList($responseFields[8], modelErrorsMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    writer.writeList($responseFields[9], modelWarningMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    writer.writeList($responseFields[10], modelSuccessMsgs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeString((String)$item);
                            }
                        }
                    });
                    // Written last, matching its position 11 in $responseFields.
                    writer.writeString($responseFields[11], __typename);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use only. Later calls return the cached string even though it was
            // built from the lists as they were at that first call.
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
            // Identity short-cut. It also covers comparing an object with itself when fields are
            // null.
            if (o == this) {
                return true;
            }
            if (o instanceof MutationDetail) {
                MutationDetail that = (MutationDetail) o;
                // Each nullable field is compared null-safely, so two nulls count as equal.
                // __typename is compared directly because the constructor guarantees it is not
                // null.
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
            // Computed once and then cached. Every field is folded in as h = (h * 1000003) ^
            // fieldHash, with 0 for a null field. Example: if all eleven nullable fields are null,
            // h is 1000003 raised to the twelfth power (wrapped to int), XORed with
            // __typename.hashCode().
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
                // No null check is needed, since the constructor rejects a null __typename.
                h ^= __typename.hashCode();
                // The value is stored before the flag is set. A thread that sees the flag as true
                // therefore also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless, so a single instance can map any number of list items.
         */
        public static final class Mapper implements ResponseFieldMapper<MutationDetail> {
            @Override
            public MutationDetail map(ResponseReader reader) {
                // Reads in the same positional order that marshaller() writes. A change to
                // $responseFields must be made in both places.
                final String argument = reader.readString($responseFields[0]);
                final String model = reader.readString($responseFields[1]);
                final String msg = reader.readString($responseFields[2]);
                // Each element is read as a plain string. The anonymous ListReader is created once
                // for each map() call, not once for each element.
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
                // Read as a nullable Boolean, so a missing flag stays null and is not turned into
                // false.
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
                final String __typename = reader.readString($responseFields[11]);
                // If the reader yields null for __typename, the constructor's null check throws,
                // and the error comes up through parse.
                return new MutationDetail(argument, model, msg, errorsMsgs, warningMsgs, successMsgs, infoMsgs, mutationSucceeded, modelErrorsMsgs, modelWarningMsgs, modelSuccessMsgs, __typename);
            }
        }
    }

    /**
     * Result object of the mutation field. It pairs the list of MutationDetail entries with the
     * server's type name.
     */
    public static class CommentTypeHyperionMutation {

        /**
         * Position 0 is the object list and position 1 is the type name. Only the list is
         * optional.
         */
        final static ResponseField[] $responseFields = {
                ResponseField.forList("mutationDetails", "mutationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null. Otherwise it holds MutationDetail records in server order.
         */
        final List<MutationDetail> mutationDetails;

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * As in MutationDetail, only __typename is checked. A null list is allowed.
         */
        public CommentTypeHyperionMutation(List<MutationDetail> mutationDetails, String __typename) {
            this.mutationDetails = mutationDetails;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public List<MutationDetail> mutationDetails() {
            return this.mutationDetails;
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Nested objects are written by delegating to each element's own marshaller, so the output
         * keeps the same structure as the response.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], mutationDetails, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                // The cast is valid because this list is only ever filled with
                                // MutationDetail objects by Mapper.map or by the constructor's
                                // caller.
                                listItemWriter.writeObject(((MutationDetail)$item).marshaller());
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
                // Built once. The nested list's toString calls each MutationDetail.toString, which
                // uses that element's own cache.
                $toString = "CommentTypeHyperionMutation{"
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
            if (o instanceof CommentTypeHyperionMutation) {
                CommentTypeHyperionMutation that = (CommentTypeHyperionMutation) o;
                // List equality is element-wise and depends on MutationDetail.equals, so two
                // separately parsed but identical responses compare equal.
                return ((this.mutationDetails == null) ? (that.mutationDetails == null) : this.mutationDetails.equals(that.mutationDetails))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold as MutationDetail.hashCode, over two fields. A null list adds 0 after the
            // first multiply.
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

        public static final class Mapper implements ResponseFieldMapper<CommentTypeHyperionMutation> {
            /**
             * One child mapper is built with this mapper and reused for every list element. This
             * works because MutationDetail.Mapper keeps no state.
             */
            final MutationDetail.Mapper mutationDetailFieldMapper = new MutationDetail.Mapper();

            @Override
            public CommentTypeHyperionMutation map(ResponseReader reader) {
                // Each list element is read as a nested object. The inner reader is scoped to that
                // element, so MutationDetail.Mapper reads the fields relative to it.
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
                // Read after the list, in the same order the marshaller writes them.
                final String __typename = reader.readString($responseFields[1]);
                return new CommentTypeHyperionMutation(mutationDetails, __typename);
            }
        }
    }

    /**
     * Root of the parsed response. It has a single optional field for the mutation result.
     */
    public static class Data implements Operation.Data {

        /**
         * The argument map binds the field's deleteComment argument to the operation variable
         * deleteCommentObject. The library resolves the value by that name from
         * Variables.valueMap, so the name must match the key used there.
         */
        final static ResponseField[] $responseFields = {
                ResponseField.forObject("commentTypeHyperionMutation", "commentTypeHyperionMutation", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("deleteComment", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "deleteCommentObject")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server returns no result for the field, for example when the mutation
         * failed.
         */
        final CommentTypeHyperionMutation commentTypeHyperionMutation;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(CommentTypeHyperionMutation commentTypeHyperionMutation) {
            this.commentTypeHyperionMutation = commentTypeHyperionMutation;
        }

        public CommentTypeHyperionMutation commentTypeHyperionMutation() {
            return this.commentTypeHyperionMutation;
        }

        /**
         * A null field is written as a null object and not skipped, which keeps the shape of the
         * original response.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], commentTypeHyperionMutation != null ? commentTypeHyperionMutation.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first call. Nested objects add their own cached strings.
            if ($toString == null) {
                $toString = "Data{"
                        + "commentTypeHyperionMutation=" + commentTypeHyperionMutation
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
                // The result is null-safe for the single field, so two Data objects that both lack
                // a result compare equal.
                return ((this.commentTypeHyperionMutation == null) ? (that.commentTypeHyperionMutation == null) : this.commentTypeHyperionMutation.equals(that.commentTypeHyperionMutation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With one field, the result is 1000003 ^ fieldHash. For a null field this gives
            // exactly 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (commentTypeHyperionMutation == null) ? 0 : commentTypeHyperionMutation.hashCode();
                // The hash is stored before the flag, as in the nested classes, so a reader that
                // sees the flag also sees the value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Entry point that responseFieldMapper() returns. It reads the root field and hands nested
         * parsing to CommentTypeHyperionMutation.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<DeleteCommentMutation.Data> {
            /**
             * Built once for each Data.Mapper and reused if map is called more than once.
             */
            final CommentTypeHyperionMutation.Mapper commentTypeHyperionMutationFieldMapper = new CommentTypeHyperionMutation.Mapper();

            @Override
            public DeleteCommentMutation.Data map(ResponseReader reader) {
                // The object reader is scoped to the nested object. The child mapper's
                // $responseFields positions therefore refer to fields inside
                // commentTypeHyperionMutation.
                final CommentTypeHyperionMutation commentTypeHyperionMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CommentTypeHyperionMutation>() {
                    @Override
                    public CommentTypeHyperionMutation read(ResponseReader reader) {
                        return commentTypeHyperionMutationFieldMapper.map(reader);
                    }
                });
                return new Data(commentTypeHyperionMutation);
            }
        }
    }

    /**
     * Holds the single operation variable. It gives the library two views of it: a name-to-value
     * map and a marshaller for the request body.
     */
    public static final class Variables extends Operation.Variables {

        /**
         * Insertion order is kept so the map lists variables in a stable order. The field is
         * transient, so it is not part of serialized state.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final Input<CommentTypeHyperionMutationInput> deleteCommentObject;

        Variables(Input<CommentTypeHyperionMutationInput> deleteCommentObject) {
            this.deleteCommentObject = deleteCommentObject;
            // Only a defined Input is added. Input.absent() leaves the map empty, while a defined
            // Input holding null adds the key with a null value, so the server receives an
            // explicit null.
            if (deleteCommentObject.defined) {
                this.valueMap.put("deleteCommentObject", deleteCommentObject.value);
            }
        }

        public Input<CommentTypeHyperionMutationInput> deleteCommentObject() {
            return deleteCommentObject;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the internal map, so callers cannot add or remove variables
            // after construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Follows the same defined check as the constructor, so the marshalled body
                    // and valueMap always agree on whether the variable is present.
                    if (deleteCommentObject.defined) {
                        // A defined null is written as an explicit null. Otherwise the input
                        // object's own marshaller writes its fields.
                        writer.writeObject("deleteCommentObject", deleteCommentObject.value != null ? deleteCommentObject.value.marshaller() : null);
                    }
                }
            };
        }
    }

    /**
     * Collects the optional variable and then builds the mutation. Unless one of the setters is
     * called, the variable is left out of the request.
     */
    public static final class Builder {

        /**
         * Defaults to absent, so build() with no setter calls sends no deleteCommentObject
         * variable.
         */
        private Input<CommentTypeHyperionMutationInput> deleteCommentObject = Input.absent();

        Builder() {
        }

        public Builder deleteCommentObject(CommentTypeHyperionMutationInput deleteCommentObject) {
            // fromNullable marks the value as defined even when it is null, so passing null here
            // sends an explicit null instead of leaving the variable out.
            this.deleteCommentObject = Input.fromNullable(deleteCommentObject);
            return this;
        }

        public Builder deleteCommentObjectInput(Input<CommentTypeHyperionMutationInput> deleteCommentObject) {
            // For callers that already hold an Input, including Input.absent() to undo an earlier
            // setter call. A null wrapper is rejected at once.
            this.deleteCommentObject = Utils.checkNotNull(deleteCommentObject, "deleteCommentObject == null");
            return this;
        }

        public DeleteCommentMutation build() {
            // Can be called more than once. Each mutation it builds wraps the Input the builder
            // holds at that moment.
            return new DeleteCommentMutation(deleteCommentObject);
        }
    }
}
