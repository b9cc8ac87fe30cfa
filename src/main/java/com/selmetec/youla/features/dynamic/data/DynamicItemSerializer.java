/*
 * Converts dynamic items using a private Gson that handles Uri specially, and adds the item's
 * runtime class name under CLASS_KEY when writing. Reading ignores that property and builds
 * whatever type Gson asked for, so the caller must already know the concrete class;
 * DynamicItemSerializerUtil finds it from CLASS_KEY.
 */
package com.selmetec.youla.features.dynamic.data;

import android.net.Uri;

import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DynamicItemSerializer implements JsonSerializer<AbsDynamicItem>, JsonDeserializer<AbsDynamicItem> {
    public static final String CLASS_KEY = "className";
    /**
     * This Gson is separate from the one that registers this class, so the calls below use
     * reflection instead of calling back into this serializer.
     */
    private final Gson gson;

    public DynamicItemSerializer() {
        gson = new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriSerializer())
                .create();
    }

    @Override
    public AbsDynamicItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public JsonElement serialize(AbsDynamicItem src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();
        // Stores the fully qualified class name, for example a SelectItem with its package prefix,
        // which Class.forName later resolves.
        json.addProperty(CLASS_KEY, src.getClass().getName());
        return json;
    }

    private static class UriSerializer implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.getAsString());
        }

        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            // A Uri is written as its string form and read back with Uri.parse.
            return new JsonPrimitive(src.toString());
        }
    }
}
