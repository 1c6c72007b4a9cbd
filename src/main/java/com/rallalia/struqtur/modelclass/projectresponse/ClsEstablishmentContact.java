package com.rallalia.struqtur.modelclass.projectresponse;

/**
 * The establishment (site) contact of a project, "establishmentContact" in its "data" object:
 * the same fields as the client contact.
 */
public class ClsEstablishmentContact extends ClsClientContact {
}
