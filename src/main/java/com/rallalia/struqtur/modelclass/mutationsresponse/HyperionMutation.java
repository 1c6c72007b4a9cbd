package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The "&lt;type&gt;TypeHyperionMutation" object of a mutation reply: the id of the changed item
 * (when asked for) and the mutation details. Subclasses add the other fields a mutation asks for.
 */
public class HyperionMutation {

    /**
     * Has no getter and stays null unless the mutation asked for it.
     */
    @Expose
    private String id;
    /**
     * Null, not empty, when the reply omits "mutationDetails".
     */
    @Expose
    private List<MutationDetail> mutationDetails;

    public List<MutationDetail> getMutationDetails() {
        return mutationDetails;
    }
}
