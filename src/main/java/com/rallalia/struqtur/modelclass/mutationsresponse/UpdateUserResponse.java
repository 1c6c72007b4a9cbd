/*
 * Reads data → userTypeHyperionMutation into the base HyperionMutation, giving the id and mutation
 * details only.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "updateUser" GraphQL mutation.
 */
public class UpdateUserResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Gson matches the JSON key by this exact field name.
         */
        @Expose
        private HyperionMutation userTypeHyperionMutation;

        public HyperionMutation getUserTypeHyperionMutation() {
            return userTypeHyperionMutation;
        }
    }
}
