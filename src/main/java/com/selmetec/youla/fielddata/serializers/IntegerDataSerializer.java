/*
 * Maps IntegerData to a bare JSON number and back, so 7 in JSON becomes an IntegerData holding 7
 * and is written out again as 7.
 */
package com.selmetec.youla.fielddata.serializers;

import com.selmetec.youla.fielddata.IntegerData;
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
    public IntegerData deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        IntegerData data = new IntegerData();
        // The element must be a JSON primitive; an object or array throws instead of producing
        // data.
        data.setValue(json.getAsJsonPrimitive().getAsInt());
        return data;
    }

    @Override
    public JsonElement serialize(IntegerData integerData, Type type, JsonSerializationContext jsonSerializationContext) {
        int value = integerData.getValue();
        // Only getValue is written, as a plain number with no wrapping object.
        return new JsonPrimitive(value);
    }
}
