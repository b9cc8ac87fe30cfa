/*
 * Gson deserializer that builds an AttributeValue from a JSON object with an optional id and a
 * required value and order. For example, {"value":"x","order":2} gives (-1, "x", 2).
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.models.product.AttributeValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ValueSerializer implements JsonDeserializer<AttributeValue> {

	@Override
	public AttributeValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		JsonObject mainObject = json.getAsJsonObject();

		// -1 marks a value that came without an id.
		long id = -1;
		String value;
		int order;

		if (mainObject.has("id")) {
			id = mainObject.get("id").getAsJsonPrimitive().getAsLong();
		}
		// Missing value or order throws, since get returns null.
		value = mainObject.get("value").getAsJsonPrimitive().getAsString();
		order = mainObject.get("order").getAsJsonPrimitive().getAsInt();

		return new AttributeValue(id, value, order);
	}
}
