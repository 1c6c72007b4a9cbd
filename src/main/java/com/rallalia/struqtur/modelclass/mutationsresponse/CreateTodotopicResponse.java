package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the "createTodotopic" GraphQL mutation.
 */
public class CreateTodotopicResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        private TodotopicTypeHyperionMutation todotopicTypeHyperionMutation;

        public TodotopicTypeHyperionMutation getTodotopicTypeHyperionMutation() {
            return todotopicTypeHyperionMutation;
        }
    }

    public static class TodotopicTypeHyperionMutation extends HyperionMutation {
        /**
         * The reply key is "Name" with a capital N. Gson's name matching is case-sensitive, so
         * without this annotation name would stay null.
         */
        @Expose
        @SerializedName("Name")
        private String name;
        /**
         * Double, so a company id of 5 arrives as 5.0.
         */
        @Expose
        private Double companyId;
    }
}
