package com.rallalia.struqtur.modelclass;

/**
 * Push token to drop on logout (POST /logout).
 */
public class ClsLogout {

    /**
     * Tells the server which device's push token to drop on logout.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
