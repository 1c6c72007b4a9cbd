/*
 * Pairs a transaction type's code with its display name. It implements Serializable, so instances
 * can be written with Java serialization.
 */
package com.rallalia.struqtur.modelclass;

import java.io.Serializable;

/**
 * One time transaction type: its code and display name.
 */
public class ClsOverTime implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
