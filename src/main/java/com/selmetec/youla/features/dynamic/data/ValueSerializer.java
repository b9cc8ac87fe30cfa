/*
 * Builds an AttributeValue from a JSON object with a required "value" and "order" and an optional
 * "id".
 */
package com.selmetec.youla.features.dynamic.data;

import com.selmetec.youla.domain.model.attribute.AttributeValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ValueSerializer implements JsonDeserializer<AttributeValue> {
    @Override
    public AttributeValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // The default of -1 is used when "id" is absent; for example {"value":"Red","order":2}
        // becomes AttributeValue(-1, "Red", 2).
        long id = -1L;
        if (object.has("id")) {
            id = object.get("id").getAsJsonPrimitive().getAsLong();
        }
        // getAsString also accepts a numeric value and returns its text.
        String text = object.get("value").getAsJsonPrimitive().getAsString();
        int order = object.get("order").getAsJsonPrimitive().getAsInt();
        return new AttributeValue(id, text, order);
    }
}
