package com.rallalia.struqtur.modelclass.createaccountresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of CreateAccount; carries the new account's apiKey back to the login screen.
 */
public class ClsCreateAccountResponse implements Serializable {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Must stay Serializable as well, or passing the reply in an Intent fails at runtime with
     * NotSerializableException.
     */
    public static class Result implements Serializable {
        @SerializedName("apiKey")
        @Expose
        private String apiKey;

        public String getApiKey() {
            return apiKey;
        }
    }
}
