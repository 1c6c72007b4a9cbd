/*
 * Gson model of a project type with setters, so the app can also build entries itself. All three
 * fields are strings, and Serializable lets it travel in Java serialized data.
 */
package com.rallalia.struqtur.modelclass.projecttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A project type; shown as "prefix:name". Id "-1" is the app's own "no project type" entry.
 */
public class ClsProjectType implements Serializable {

    /**
     * Text rather than a number, so it can hold whatever value the app or server sets.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("prefix")
    @Expose
    private String prefix;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
