/*
 * Callback that hands a clicked child to its implementer as an untyped Object.
 */
package com.rallalia.struqtur.custominterface;

public interface OnClickChild {
    void onClickChild(Object object);
}
