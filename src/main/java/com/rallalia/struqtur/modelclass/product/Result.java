/*
 * Extends ProjectProduct with a selection flag, a free-form value and an attached ClsCostResult,
 * and overrides inherited accessors so that artnr, avtalspris, enhet and leverantor read as an
 * empty string instead of null. Setters still store null as given; only the getters substitute.
 */
package com.rallalia.struqtur.modelclass.product;

import com.rallalia.struqtur.modelclass.costtype.ClsCostResult;
import com.rallalia.struqtur.modelclass.projectproduct.ProjectProduct;

import java.io.Serializable;

public class Result extends ProjectProduct implements Serializable {
    /**
     * Java serialisation of a Result also writes this object, so a non-null ClsCostResult must
     * itself be Serializable or writing fails with NotSerializableException.
     */
    private ClsCostResult clsCostResult;
    private boolean isChecked;
    private String value;

    public ClsCostResult getClsCostResult() {
        return clsCostResult;
    }

    public void setClsCostResult(ClsCostResult clsCostResult) {
        this.clsCostResult = clsCostResult;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getBenamning() {
        // Unlike the getters below, this returns null unchanged when benamning is unset.
        return benamning;
    }

    @Override
    public void setBenamning(String benamning) {
        this.benamning = benamning;
    }

    @Override
    public String getArtnr() {
        return artnr != null ? artnr : "";
    }

    @Override
    public void setArtnr(String artnr) {
        this.artnr = artnr;
    }

    @Override
    public String getAvtalspris() {
        return avtalspris != null ? avtalspris : "";
    }

    @Override
    public void setAvtalspris(String avtalspris) {
        this.avtalspris = avtalspris;
    }

    @Override
    public String getEnhet() {
        return enhet != null ? enhet : "";
    }

    @Override
    public void setEnhet(String enhet) {
        this.enhet = enhet;
    }

    @Override
    public String getLeverantor() {
        return leverantor != null ? leverantor : "";
    }

    @Override
    public void setLeverantor(String leverantor) {
        this.leverantor = leverantor;
    }
}
