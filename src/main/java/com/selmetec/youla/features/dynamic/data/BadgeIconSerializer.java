/*
 * Builds a BadgeIcon from a JSON object by reading its "name" string and the "and" string inside
 * its nested "icon" object.
 */
package com.selmetec.youla.features.dynamic.data;

import com.selmetec.youla.features.dynamic.presentation.model.BadgeIcon;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class BadgeIconSerializer implements JsonDeserializer<BadgeIcon> {
    @Override
    public BadgeIcon deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BadgeIcon icon = new BadgeIcon();
        JsonObject object = json.getAsJsonObject();
        // No defaults are used: a missing "name" or "icon" makes get return null, and the
        // following call then throws a NullPointerException that aborts the whole parse.
        JsonElement element = object.get("name");
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        icon.setName(primitive.getAsString());
        JsonObject iconNode = object.get("icon").getAsJsonObject();
        JsonElement iconElement = iconNode.get("and");
        JsonPrimitive iconPrimitive = iconElement.getAsJsonPrimitive();
        icon.setIcon(iconPrimitive.getAsString());
        return icon;
    }
}
