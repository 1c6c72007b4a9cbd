/*
 * Maps the reply path data → contactTypeHyperionMutation. The payload class adds trueId,
 * orderBuisnessName and name to the id and mutation details inherited from HyperionMutation.
 * UpdateContactResponse reuses that payload class.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "createContact" GraphQL mutation.
 */
public class CreateContactResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        private ContactTypeHyperionMutation contactTypeHyperionMutation;

        public ContactTypeHyperionMutation getContactTypeHyperionMutation() {
            return contactTypeHyperionMutation;
        }
    }

    /**
     * The three added fields have no getters, so callers read results through the inherited
     * getMutationDetails.
     */
    public static class ContactTypeHyperionMutation extends HyperionMutation {
        @Expose
        private String trueId;
        @Expose
        private String orderBuisnessName;
        @Expose
        private String name;
    }
}
