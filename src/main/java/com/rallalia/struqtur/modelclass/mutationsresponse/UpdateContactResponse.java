/*
 * Shares CreateContactResponse.ContactTypeHyperionMutation as its payload, so an update reply
 * yields the same fields as a create. Changing that nested class changes both replies.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "updateContact" GraphQL mutation.
 */
public class UpdateContactResponse {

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
        private CreateContactResponse.ContactTypeHyperionMutation contactTypeHyperionMutation;

        public CreateContactResponse.ContactTypeHyperionMutation getContactTypeHyperionMutation() {
            return contactTypeHyperionMutation;
        }
    }
}
