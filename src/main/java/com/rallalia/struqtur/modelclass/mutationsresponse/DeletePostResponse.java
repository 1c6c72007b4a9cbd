/*
 * Reads data → companyNoticeboardTypeHyperionMutation straight into the base HyperionMutation, so
 * only the id and mutation details are parsed from the reply.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "deleteCompanyNoticeboard" GraphQL mutation.
 */
public class DeletePostResponse {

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
        private HyperionMutation companyNoticeboardTypeHyperionMutation;

        public HyperionMutation getCompanyNoticeboardTypeHyperionMutation() {
            return companyNoticeboardTypeHyperionMutation;
        }
    }
}
