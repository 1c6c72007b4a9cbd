package com.rallalia.struqtur.modelclass.errorobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One failure message in an error report's "errorLog".
 */
public class CommonErrorLog {

    /**
     * Serialised as "errMsg". It is set only through the setter, and Gson reads the field itself.
     */
    @Expose
    @SerializedName("errMsg")
    private String errMsg;

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
