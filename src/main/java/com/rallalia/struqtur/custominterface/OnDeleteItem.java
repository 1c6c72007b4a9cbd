/*
 * Callback asking for a deletion by int position only; the item itself is not passed.
 */
package com.rallalia.struqtur.custominterface;

public interface OnDeleteItem {
    void onDelete(int position);
}
