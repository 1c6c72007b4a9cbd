/*
 * Wraps the JSON array under the key edi as a list, starting empty so that a missing key yields no
 * null; unlike its siblings it is not Serializable.
 */
package com.rallalia.struqtur.modelclass.ediproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EdiResult {

    @SerializedName("edi")
    @Expose
    private List<Edi> edi = new ArrayList<>();

    public List<Edi> getEdi() {
        return edi;
    }

    public void setEdi(List<Edi> edi) {
        this.edi = edi;
    }

}
