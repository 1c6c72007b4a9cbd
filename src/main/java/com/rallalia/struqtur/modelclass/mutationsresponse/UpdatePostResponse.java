/*
 * Maps the reply path data → companyNoticeboardTypeHyperionMutation. The payload adds the post
 * text to the inherited id and mutation details.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "updateCompanyNoticeboard" GraphQL mutation.
 */
public class UpdatePostResponse {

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
        private CompanyNoticeboardTypeHyperionMutation companyNoticeboardTypeHyperionMutation;

        public CompanyNoticeboardTypeHyperionMutation getCompanyNoticeboardTypeHyperionMutation() {
            return companyNoticeboardTypeHyperionMutation;
        }
    }

    public static class CompanyNoticeboardTypeHyperionMutation extends HyperionMutation {
        /**
         * Has no getter, so only the inherited getMutationDetails is callable on the payload.
         */
        @Expose
        private String text;
    }
}
