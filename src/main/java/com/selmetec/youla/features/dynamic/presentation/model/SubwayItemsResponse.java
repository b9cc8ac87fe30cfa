/*
 * Wraps a list of SubwayItem entries that Gson maps from the JSON field named data; the list stays
 * null when that field is absent.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubwayItemsResponse {
    @SerializedName("data")
    private List<SubwayItem> data;

    public List<SubwayItem> getData() {
        return data;
    }

    public void setData(List<SubwayItem> data) {
        this.data = data;
    }
}
