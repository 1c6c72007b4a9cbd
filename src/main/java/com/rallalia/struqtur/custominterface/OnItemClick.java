/*
 * Callback handing a clicked ClsProjectResult to its implementer through onItemClick.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

public interface OnItemClick {
    void onItemClick(ClsProjectResult clsProjectResult);
}
