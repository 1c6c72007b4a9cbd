/*
 * Top-level reply holding the isAut and success flags, a message and the list of ClsProjectResult
 * entries read from the "result" key.
 */
package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsProjectListResponse {

    /**
     * Boolean fields default to false, so a reply missing isAut or success reads as false.
     */
    @SerializedName("isAut")
    private boolean isAut;

    @SerializedName("success")
    private boolean isSuccess;

    @SerializedName("msg")
    private String msg = null;

    @SerializedName("result")
    private List<ClsProjectResult> resultList = null;

    public boolean isAut() {
        return isAut;
    }

    public void setIsAut(boolean isAut) {
        this.isAut = isAut;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ClsProjectResult> getResultList() {
        return resultList;
    }

    public void setResultList(List<ClsProjectResult> resultList) {
        this.resultList = resultList;
    }
}
