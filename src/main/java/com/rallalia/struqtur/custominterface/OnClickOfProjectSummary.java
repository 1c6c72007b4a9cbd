/*
 * Callback passing the ClsProjectResult of a clicked project summary to its implementer.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

public interface OnClickOfProjectSummary {
    void onClickOfProjectSummary(ClsProjectResult model);
}
