package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "updateTodo" GraphQL mutation.
 */
public class UpdateToDoResponse {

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
        private CreateToDoResponse.TodoTypeHyperionMutation todoTypeHyperionMutation;

        public CreateToDoResponse.TodoTypeHyperionMutation getTodoTypeHyperionMutation() {
            return todoTypeHyperionMutation;
        }
    }
}
