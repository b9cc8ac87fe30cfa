/*
 * Gson deserializer that builds a SubwayIcon from JSON, accepting colours either as a "colors"
 * array or a single "color" string, and URLs either as an array of objects or as one object; each
 * URL's Android address comes from its "and" field.
 */
package com.selmetec.youla.features.network;

import com.selmetec.youla.data.model.product.SubwayIcon;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubwayIconSerializer implements JsonDeserializer<SubwayIcon> {

    @Override
    public SubwayIcon deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing or JSON-null label becomes an empty string.
        String label = jsonObject.has("label") ? !jsonObject.get("label").isJsonNull() ? jsonObject.get("label").getAsString() : "" : "";

        List<String> colors = new ArrayList<>();
        List<SubwayIcon.Url> urls = new ArrayList<>();
        // "colors" wins when both keys exist; if it is present but not an array, the list stays
        // empty and "color" is not consulted.
        if (jsonObject.has("colors")) {
            JsonElement color = jsonObject.get("colors");
            if (color.isJsonArray()) {
                JsonArray array = color.getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    colors.add(array.get(i).getAsString());
                }
            }
        } else if (jsonObject.has("color")) {
            colors.add(jsonObject.get("color").getAsString());
        }

        // "url" is required: when it is absent, get returns null and the next call throws.
        JsonElement url = jsonObject.get("url");

        if (url.isJsonArray()) {
            JsonArray array = url.getAsJsonArray();
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    // In the array form every element must be an object with an "and" field; only
                    // the single-object form falls back to an empty string.
                    JsonObject urlObject = array.get(i).getAsJsonObject();
                    SubwayIcon.Url subwayUrl = new SubwayIcon.Url();
                    subwayUrl.setAndroid(urlObject.get("and").getAsString());
                    urls.add(subwayUrl);
                }
            }
        } else {
            JsonObject urlObject = url.getAsJsonObject();
            SubwayIcon.Url subwayUrl = new SubwayIcon.Url();
            subwayUrl.setAndroid(urlObject.has("and") ? urlObject.get("and").getAsString() : "");
            urls.add(subwayUrl);
        }

        SubwayIcon icon = new SubwayIcon();
        icon.setColors(colors);
        icon.setLabel(label);
        icon.setUrls(urls);

        return icon;
    }
}
