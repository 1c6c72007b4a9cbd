/*
 * Callback that delivers an Android Location object to its implementer through onLocationChange.
 */
package com.rallalia.struqtur.custominterface;

import android.location.Location;

public interface OnLocationChangeListener {
    void onLocationChange(Location location);
}
