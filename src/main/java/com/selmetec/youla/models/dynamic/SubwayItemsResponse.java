/*
 * Gson maps the JSON "data" array onto a list of SubwayItem, and the field stays null when that
 * key is absent.
 */
package com.selmetec.youla.models.dynamic;

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubwayItemsResponse {
    @SerializedName("data")
    private List<SubwayItem> data;

    public List<SubwayItem> getData() {
        return data;
    }

    public void setData(List<SubwayItem> stations) {
        this.data = stations;
    }
}
