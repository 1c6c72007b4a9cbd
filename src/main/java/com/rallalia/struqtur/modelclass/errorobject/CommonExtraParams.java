/*
 * Holds three options that Gson binds from the extraParams object of ClsCommonErrorObject, storing
 * them as given.
 */
package com.rallalia.struqtur.modelclass.errorobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonExtraParams {


    @SerializedName("contentType")
    @Expose
    private String contentType;
    /**
     * async and shouldAuthenticate are primitives, so an absent or null JSON value leaves them
     * false, while contentType stays null when its key is absent.
     */
    @SerializedName("async")
    @Expose
    private boolean async;
    @SerializedName("shouldAuthenticate")
    @Expose
    private boolean shouldAuthenticate;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean getAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public boolean getShouldAuthenticate() {
        return shouldAuthenticate;
    }

    public void setShouldAuthenticate(boolean shouldAuthenticate) {
        this.shouldAuthenticate = shouldAuthenticate;
    }


}
