/*
 * Callback handing a ClsCompanyCostResult to its implementer, using the same method name as
 * OnCostItemClick.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;

public interface OnCompanyCostItemClick {
    void onItemClick(ClsCompanyCostResult clsCompanyCostResult);
}
