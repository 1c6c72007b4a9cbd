/*
 * Callback reporting transfer progress as a single long count through transferred.
 */
package com.rallalia.struqtur.custominterface;

public interface ProgressListener {
    void transferred(long num);
}
