/*
 * Builds a ValueData from one JSON object by hand. id, value and order are read directly, and the
 * icon URL is pulled from a nested object. The two nested arrays go back to Gson's context with
 * list types, so their element adapters do the work.
 */
package com.selmetec.youla.fielddata.serializers;

import com.selmetec.youla.fielddata.IntegerData;
import com.selmetec.youla.fielddata.ReferenceTagData;
import com.selmetec.youla.fielddata.ValueData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class FieldValueSerializer implements JsonDeserializer<ValueData> {
    private Type refCollectionType;
    private Type intCollectionType;

    @Override
    public ValueData deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject obj = json.getAsJsonObject();

        // The list types are made once and reused on later calls of the same instance.
        if(intCollectionType == null)
            intCollectionType = new TypeToken<List<IntegerData>>(){}.getType();

        if(refCollectionType == null)
            refCollectionType = new TypeToken<List<ReferenceTagData>>(){}.getType();

        ValueData valueData = new ValueData();
        // id, value and order are required; a missing key makes get return null and the next call
        // throws.
        valueData.setId(obj.get("id").getAsLong());
        valueData.setValue(obj.get("value").getAsString());
        valueData.setOrder(obj.get("order").getAsInt());

        if(obj.has("icon"))
            valueData.setIconUrl(obj.getAsJsonObject("icon").getAsJsonObject("url")
                    .get("and").getAsJsonPrimitive().getAsString());

        if(obj.has("reference_tags"))
            valueData.setReferenceTags((Collection<ReferenceTagData>) jsonDeserializationContext.deserialize(obj.get("reference_tags"), refCollectionType));

        if(obj.has("disable_on_select"))
            valueData.setDisableOnSelect((Collection<IntegerData>) jsonDeserializationContext.deserialize(obj.get("disable_on_select"), intCollectionType));

        return valueData;
    }
}
