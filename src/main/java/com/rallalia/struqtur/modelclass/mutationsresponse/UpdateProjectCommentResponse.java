/*
 * Maps the reply path data → commentTypeHyperionMutation. The payload adds the comment text to the
 * inherited id and mutation details.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "updateComment" GraphQL mutation.
 */
public class UpdateProjectCommentResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The field name must equal the JSON key.
         */
        @Expose
        private CommentTypeHyperionMutation commentTypeHyperionMutation;

        public CommentTypeHyperionMutation getCommentTypeHyperionMutation() {
            return commentTypeHyperionMutation;
        }
    }

    public static class CommentTypeHyperionMutation extends HyperionMutation {
        /**
         * Has no getter; readers use the inherited getMutationDetails.
         */
        @Expose
        private String comment;
    }
}
