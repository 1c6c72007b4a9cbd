/*
 * Callback handing a clicked ClsCostResult to its implementer through onItemClick.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.costtype.ClsCostResult;

public interface OnCostItemClick {
    void onItemClick(ClsCostResult clsCostResult);
}
