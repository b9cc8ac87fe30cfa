/*
 * Immutable place-autocomplete prediction read from a JSON object, with its id, full description
 * and the split main and secondary text.
 */
package com.selmetec.youla.models;

import org.json.JSONObject;

public class Prediction {
    public final String placeId;
    public final String description;
    public final String primaryText;
    public final String secondaryText;

    public Prediction(JSONObject prediction) {
        this.placeId = prediction.optString("place_id");
        this.description = prediction.optString("description");

        // Expects structured_formatting to be present, because optJSONObject returns null when the
        // key is missing.
        JSONObject structuredFormatting = prediction.optJSONObject("structured_formatting");
        this.primaryText = structuredFormatting.optString("main_text");
        this.secondaryText = structuredFormatting.optString("secondary_text");
    }
}
