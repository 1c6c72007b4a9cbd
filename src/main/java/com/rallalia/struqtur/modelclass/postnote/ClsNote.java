package com.rallalia.struqtur.modelclass.postnote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getInternalForumPosts (cached): the forum posts, newest first.
 */
public class ClsNote {

    /**
     * Null, not an empty list, when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<ClsDocuments> result;

    public ArrayList<ClsDocuments> getResult() {
        return result;
    }
}
