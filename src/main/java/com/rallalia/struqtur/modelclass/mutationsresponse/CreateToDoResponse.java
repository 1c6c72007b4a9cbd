package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "createTodo" GraphQL mutation.
 */
public class CreateToDoResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        private TodoTypeHyperionMutation todoTypeHyperionMutation;

        public TodoTypeHyperionMutation getTodoTypeHyperionMutation() {
            return todoTypeHyperionMutation;
        }
    }

    public static class TodoTypeHyperionMutation extends HyperionMutation {
        /**
         * type and orderNr are Double, so a JSON value of 3 arrives as 3.0, and String.valueOf
         * gives "3.0".
         */
        @Expose
        private Double type;
        @Expose
        private Double orderNr;
        @Expose
        private String description;
        /**
         * estimatedTime is kept as text; no duration format is parsed here.
         */
        @Expose
        private String estimatedTime;
    }
}
