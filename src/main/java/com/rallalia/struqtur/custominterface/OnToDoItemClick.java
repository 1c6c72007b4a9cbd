/*
 * Callback handing a clicked ClsToDoListItem to its implementer through onItemClick.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;

public interface OnToDoItemClick {
    void onItemClick(ClsToDoListItem clsToDoListItem);
}
