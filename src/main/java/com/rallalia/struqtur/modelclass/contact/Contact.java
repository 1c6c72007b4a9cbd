package com.rallalia.struqtur.modelclass.contact;

import java.io.Serializable;
import java.util.Map;

/**
 * A contact as the key/value pairs of its JSON object ("id", "name", "address", ...). The map is
 * raw because callers read it both as Map&lt;String, String&gt; and as Map&lt;String, Object&gt;.
 */
public class Contact implements Serializable {

    /**
     * Values need a cast and may not be strings. Serialization succeeds only if the map and its
     * values are serializable.
     */
    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
