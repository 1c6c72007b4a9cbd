package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "createUserTodoRelation" GraphQL mutation.
 */
public class CreateUserToDoRelationResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The JSON key is the field name, so it must not be renamed.
         */
        @Expose
        private UserTodoRelationTypeHyperionMutation userTodoRelationTypeHyperionMutation;

        public UserTodoRelationTypeHyperionMutation getUserTodoRelationTypeHyperionMutation() {
            return userTodoRelationTypeHyperionMutation;
        }
    }

    public static class UserTodoRelationTypeHyperionMutation extends HyperionMutation {
        /**
         * Both ids are Doubles, so 7 arrives as 7.0. Convert them before comparing with string
         * ids.
         */
        @Expose
        private Double userId;
        @Expose
        private Double todoId;
    }
}
