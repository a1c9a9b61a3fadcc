/*
 * Holds one PrototypeIds string; since there is no SerializedName, Gson matches the JSON key by
 * the field name.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

public class Prototypes {

    @Expose
    private String PrototypeIds;

    public String getPrototypeIds() {
        return PrototypeIds;
    }

    public void setPrototypeIds(String prototypeIds) {
        this.PrototypeIds = prototypeIds;
    }

}
