package com.rallalia.struqtur.custominterface;

public interface OnDeleteObject {
    /**
     * Calling to delete object
     */
    void deleteObject(Object object);
}
