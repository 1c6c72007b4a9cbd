/*
 * Unlike the other replies, its payload class does not extend HyperionMutation. It declares only
 * mutationDetails, so no id is read from a delete reply. The list holds the nested MutationDetail
 * type, which carries every field of the package class it extends.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Reply of the "deleteContact" GraphQL mutation.
 */
public class DeleteContactResponse {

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

    public static class ContactTypeHyperionMutation {
        @Expose
        private List<MutationDetail> mutationDetails;

        public List<MutationDetail> getMutationDetails() {
            return mutationDetails;
        }
    }

    /**
     * Inside this file the simple name MutationDetail means this nested class, which adds nothing
     * to the package class. The fully qualified name in extends is needed to reach the package
     * class.
     */
    public static class MutationDetail extends com.rallalia.struqtur.modelclass.mutationsresponse.MutationDetail {
    }
}
