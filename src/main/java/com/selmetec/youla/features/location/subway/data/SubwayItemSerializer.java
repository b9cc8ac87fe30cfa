/*
 * Gson deserializer that builds a SubwayItem from a JSON object: the top-level id, value and order
 * give id, name and order, and an optional params object adds the line name, an icon string and
 * coordinates. A JSON null value makes it return null instead of an item, so a list parsed with it
 * can contain null elements.
 */
package com.selmetec.youla.features.location.subway.data;

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SubwayItemSerializer implements JsonDeserializer<SubwayItem> {

    @Override
    public SubwayItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SubwayItem result = new SubwayItem();
        JsonObject jsonObject = json.getAsJsonObject();

        // The value key must be present, since get returns null for a missing key; only an
        // explicit JSON null takes this early return.
        if (jsonObject.get("value").isJsonNull()) {
            return null;
        }

        // getAsJsonPrimitive throws IllegalStateException when the field is not a primitive, so a
        // malformed id, value or order fails the parse.
        result.setId(jsonObject.get("id").getAsJsonPrimitive().getAsLong());
        result.setName(jsonObject.get("value").getAsJsonPrimitive().getAsString());
        result.setOrder(jsonObject.get("order").getAsJsonPrimitive().getAsInt());

        if (jsonObject.has("params")) {
            // jsonObject now points at params, so the lookups below read inside it rather than at
            // the top level.
            jsonObject = jsonObject.get("params").getAsJsonObject();
            result.setLine(jsonObject.get("subway_line_name").getAsJsonPrimitive().getAsString());

            JsonObject icon = jsonObject.get("icon").getAsJsonObject()
                    .get("url").getAsJsonObject();
            result.setIcon(icon.get("and").getAsJsonPrimitive().getAsString());

            // Coordinates are optional; without them latitude and longitude keep whatever defaults
            // SubwayItem has.
            if (jsonObject.has("subway_station_coord")) {
                JsonObject latLng = jsonObject.get("subway_station_coord").getAsJsonObject();
                result.setLatitude(latLng.get("latitude").getAsDouble());
                result.setLongitude(latLng.get("longitude").getAsDouble());
            }
        }
        return result;
    }
}
