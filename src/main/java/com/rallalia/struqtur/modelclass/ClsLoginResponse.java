/*
 * Maps a JSON login reply with a success flag and an API key; Gson binds each field to the key
 * named in its annotation.
 */
package com.rallalia.struqtur.modelclass;

import com.google.gson.annotations.SerializedName;

public class ClsLoginResponse {

    /**
     * Binds the JSON key success to a field spelled succsess; as a primitive it is false when the
     * key is absent.
     */
    @SerializedName("success")
    private boolean succsess;
    @SerializedName("apiKey")
    private String apiKey = null;

    public boolean isSuccsess() {
        return succsess;
    }

    public void setSuccsess(boolean succsess) {
        this.succsess = succsess;
    }


    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
