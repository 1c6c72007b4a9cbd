/*
 * Single no-argument callback, onMarkUnmark, that passes no data to its implementer.
 */
package com.rallalia.struqtur.custominterface;

public interface AttestMarkUnmarkCallable {
    void onMarkUnmark();
}
