/*
 * Gson deserializer that builds a ValueData from a JSON object. "id", "value" and "order" are
 * required. An optional icon URL is read from icon.url.and. Optional "reference_tags" and
 * "disable_on_select" lists go through the calling context, so any adapters registered on the
 * outer Gson apply to them.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.database.models.fielddata.ReferenceTagData;
import com.selmetec.youla.database.models.fielddata.ValueData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FieldValueSerializer implements JsonDeserializer<ValueData> {

	private Type intCollectionType;
	private Type refCollectionType;

	@Override
	public ValueData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject valueJson = json.getAsJsonObject();

		// Both list types are built on first call and then reused by this instance.
		if (intCollectionType == null) {
			intCollectionType = new TypeToken<List<Integer>>() {}.getType();
		}

		if (refCollectionType == null) {
			refCollectionType = new TypeToken<List<ReferenceTagData>>(){}.getType();
		}

		ValueData value = new ValueData();

		// A missing id, value or order makes get return null, so the call on it throws.
		value.setId(valueJson.get("id").getAsLong());
		value.setValue(valueJson.get("value").getAsString());
		value.setOrder(valueJson.get("order").getAsInt());
		if (valueJson.has("icon")) {
			// When "icon" is present, it must hold "url", which must hold "and".
			JsonElement iconElem = valueJson.getAsJsonObject("icon").getAsJsonObject("url").get("and");
			value.setIconUrl(iconElem.getAsJsonPrimitive().getAsString());
		}

		if (valueJson.has("reference_tags")) {
			// Going through the context lets a registered ReferenceTagData adapter handle each
			// tag.
			value.setReferenceTags(context.deserialize(valueJson.get("reference_tags"), refCollectionType));
		}

		if (valueJson.has("disable_on_select")) {
			value.setDisableOnSelect(context.deserialize(valueJson.get("disable_on_select"), intCollectionType));
		}

		return value;
	}
}
