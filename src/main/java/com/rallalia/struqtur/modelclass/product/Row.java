package com.rallalia.struqtur.modelclass.product;

/**
 * One EDI order row of a ClsEdiEditProduct: the row id and its new quantity ("antal").
 */
public class Row {

    private String id;
    /**
     * Kept as text; nothing here checks that the quantity is a number.
     */
    private String antal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAntal() {
        return antal;
    }

    public void setAntal(String antal) {
        this.antal = antal;
    }
}
