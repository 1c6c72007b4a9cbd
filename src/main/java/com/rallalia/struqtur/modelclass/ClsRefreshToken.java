/*
 * Carries the previous and the new push token together in one request body; both are plain
 * strings, null until set.
 */
package com.rallalia.struqtur.modelclass;

/**
 * Push token change (POST /refreshFireBaseToken).
 */
public class ClsRefreshToken {

    private String newToken;
    private String oldToken;

    public String getNewToken() {
        return newToken;
    }

    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }

    public String getOldToken() {
        return oldToken;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }
}
