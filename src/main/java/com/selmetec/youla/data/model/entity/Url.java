/*
 * Holds one string read from the JSON key "and", readable and replaceable after construction.
 */
package com.selmetec.youla.data.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Url{

    @SerializedName("and")
    @Expose
    private String and;

    public Url(String and){
        this.and = and;
    }

    public String getAnd() {
        return and;
    }

    public void setAnd(String and) {
        this.and = and;
    }

}
