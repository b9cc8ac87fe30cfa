/*
 * Gson adapter that stores an IntegerData as a bare JSON number instead of an object. For example,
 * 5 reads into an IntegerData with value 5 and writes back as 5.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.database.models.fielddata.IntegerData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IntegerDataSerializer implements JsonSerializer<IntegerData>, JsonDeserializer<IntegerData> {

	@Override
	public IntegerData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		IntegerData integerData = new IntegerData();
		JsonPrimitive primitive = json.getAsJsonPrimitive();
		// A non-primitive element makes getAsJsonPrimitive throw.
		integerData.setValue(primitive.getAsInt());
		return integerData;
	}

	@Override
	public JsonElement serialize(IntegerData src, Type typeOfSrc, JsonSerializationContext context) {
		// Writes only the wrapped value, matching what deserialize expects.
		return new JsonPrimitive(src.getValue());
	}
}
