package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "deleteTodo" GraphQL mutation.
 */
public class DeleteToDoResponse {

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
        private HyperionMutation todoTypeHyperionMutation;

        public HyperionMutation getTodoTypeHyperionMutation() {
            return todoTypeHyperionMutation;
        }
    }
}
