package com.rallalia.struqtur.custominterface;

import android.view.View;

/**
 * Common call back interface encounter in almost every class for
 * upload management
 */
public interface OnObjectUpload {
    /**
     * The request code tells the listener which upload failed, since one listener handles many
     * uploads.
     */
    void onUploadFail(View view, Object object, int requestCODE);

    /**
     * Receives the local object together with the posted object that went up with it.
     */
    void onUploadSuccess(View view, Object object, Object postObject, int requestCODE);
}
