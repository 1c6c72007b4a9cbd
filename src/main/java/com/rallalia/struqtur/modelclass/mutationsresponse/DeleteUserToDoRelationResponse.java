/*
 * Reads data → userTodoRelationTypeHyperionMutation into the base HyperionMutation, exposing only
 * its mutation details.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "deleteUserTodoRelation" GraphQL mutation.
 */
public class DeleteUserToDoRelationResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The field name must equal the JSON key, or Gson leaves it null.
         */
        @Expose
        private HyperionMutation userTodoRelationTypeHyperionMutation;

        public HyperionMutation getUserTodoRelationTypeHyperionMutation() {
            return userTodoRelationTypeHyperionMutation;
        }
    }
}
