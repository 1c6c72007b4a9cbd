package com.rallalia.struqtur.custominterface;

/**
 * Interface for Custom gallery objects
 */
public interface OnObjectSelect {
    /**
     * Object to select callable
     */
    void onObjectClick(Object object);
}
