/*
 * Callback handing one clicked CompanyUsersQuery.Edge to its implementer through onItemClickUser.
 */
package com.rallalia.struqtur.custominterface;

import src.CompanyUsersQuery;

public interface OnItemClickUsers {
    void onItemClickUser(CompanyUsersQuery.Edge userEdges);
}
