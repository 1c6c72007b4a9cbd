/*
 * Callback reporting a click only by its int position, with no item object.
 */
package com.rallalia.struqtur.custominterface;

public interface OnClickView {
    void onClick(int position);
}
