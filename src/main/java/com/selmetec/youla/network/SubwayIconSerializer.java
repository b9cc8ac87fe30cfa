/*
 * A Gson deserializer that turns a subway icon JSON object into a SubwayIcon with a label, colours
 * and Android URLs. It accepts either a "colors" array or a single "color" string. The "url" field
 * may be an array of objects or a single object, and the "and" key is read from each. An absent or
 * null label becomes the empty string.
 */
package com.selmetec.youla.network;

import com.selmetec.youla.models.entity.SubwayIcon;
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

        String label = "";

        if (jsonObject.has("label") && !jsonObject.get("label").isJsonNull()) {
            label = jsonObject.get("label").getAsString();
        }

        List<String> colors = new ArrayList<>();
        List<SubwayIcon.Url> urls = new ArrayList<>();

        // When both keys are present, "colors" wins. A "colors" value that is not an array leaves
        // the list empty, and so does the absence of both keys.
        if (jsonObject.has("colors")) {
            JsonElement colorsElement = jsonObject.get("colors");
            if (colorsElement.isJsonArray()) {
                JsonArray array = colorsElement.getAsJsonArray();
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    JsonElement element = array.get(i);
                    String color = element.getAsString();
                    colors.add(color);
                }
            }
        } else if (jsonObject.has("color")) {
            JsonElement colorElement = jsonObject.get("color");
            String color = colorElement.getAsString();
            colors.add(color);
        }

        // The "url" key must be present. In the array form each item must be an object with an
        // "and" string. The single-object form falls back to "" when "and" is missing.
        JsonElement urlsElement = jsonObject.get("url");

        if (urlsElement.isJsonArray()) {
            JsonArray array = urlsElement.getAsJsonArray();
            if (array != null) {
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    JsonElement element = array.get(i);
                    JsonObject object = element.getAsJsonObject();

                    SubwayIcon.Url url = new SubwayIcon.Url();
                    url.setAndroid(object.get("and").getAsString());
                    urls.add(url);
                }
            }
        } else {
            JsonObject urlObject = urlsElement.getAsJsonObject();

            SubwayIcon.Url url = new SubwayIcon.Url();
            url.setAndroid(urlObject.has("and") ? urlObject.get("and").getAsString() : "");
            urls.add(url);
        }

        SubwayIcon subwayIcon = new SubwayIcon();
        subwayIcon.setColors(colors);
        subwayIcon.setLabel(label);
        subwayIcon.setUrls(urls);

        return subwayIcon;
    }
}
