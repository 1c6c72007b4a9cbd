package com.rallalia.struqtur.modelclass.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A list of picked products; the app caches it as JSON between the product screens.
 */
public class ClsProductSearchReasult {

    /**
     * Result is this package's class, since none is imported. Null until set or parsed.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<Result> result;

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }
}
