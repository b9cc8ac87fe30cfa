/*
 * Gson deserializer that builds a BadgeIcon from a JSON object, reading its name and the icon
 * string nested under the key "and".
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.features.dynamic.presentation.model.BadgeIcon;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BadgeIconSerializer implements JsonDeserializer<BadgeIcon> {

	@Override
	public BadgeIcon deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {

		BadgeIcon badgeIcon = new BadgeIcon();
		JsonObject mainObject = json.getAsJsonObject();
		// Requires "name" to be present and primitive; otherwise get returns null and the call on
		// it throws.
		badgeIcon.setName(mainObject.get("name").getAsJsonPrimitive().getAsString());
		// For example, {"name":"n","icon":{"and":"u"}} gives name "n" and icon "u".
		badgeIcon.setIcon(mainObject.get("icon").getAsJsonObject().get("and").getAsJsonPrimitive().getAsString());
		return badgeIcon;
	}
}
