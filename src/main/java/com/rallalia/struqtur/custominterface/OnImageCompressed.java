/*
 * Callback that receives the compressed image as a String path, not as image data.
 */
package com.rallalia.struqtur.custominterface;

public interface OnImageCompressed {
    void onImageCompressed(String path);
}
