/*
 * Reads data → commentTypeHyperionMutation into the base HyperionMutation, giving the mutation
 * details through getMutationDetails.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "deleteComment" GraphQL mutation.
 */
public class DeleteProjectCommentResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The field name must equal the JSON key for Gson to fill it.
         */
        @Expose
        private HyperionMutation commentTypeHyperionMutation;

        public HyperionMutation getCommentTypeHyperionMutation() {
            return commentTypeHyperionMutation;
        }
    }
}
