/*
 * Gson deserializer that builds a BundleEntity from one JSON object, copying scalar fields, two
 * string lists and an optional action object.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.models.entity.BundleEntity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class BundleEntitySerializer implements JsonDeserializer<BundleEntity> {
	@Override
	public BundleEntity deserialize(JsonElement json,
			Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		Type type = new TypeToken<List<String>>(){}.getType();
		JsonObject jsonObj = json.getAsJsonObject();
		BundleEntity bundle = new BundleEntity();

		// The id, event_id, name and description keys are read directly, so if one is missing the
		// call on the null element throws.
		bundle.setId(jsonObj.get("id").getAsString());
		bundle.setEventId(jsonObj.get("event_id").getAsInt());
		bundle.setName(jsonObj.get("name").getAsString());
		bundle.setImages((List<String>)context.deserialize(jsonObj.get("images"), type));
		bundle.setDescription(jsonObj.get("description").getAsString());
		List<String> pixelUrls = (List<String>)context.deserialize(jsonObj.get("pixel_urls"), type);
		// A null list leaves the entity's own pixel URLs untouched.
		if(pixelUrls != null) bundle.setPixelUrls(pixelUrls);

		try {
			// The action is re-parsed into an org.json object; a missing or non-object action
			// throws here and is swallowed, which leaves the action unset.
			JSONObject action = new JSONObject(jsonObj.get("action").toString());
			if (action.length() > 0) {
				// Only a non-empty action gets bundle_id, holding the event id as text: event_id
				// 42 gives "42".
				action.put("bundle_id", String.valueOf(bundle.getEventId()));
			}
			bundle.setActionJson(action);
		} catch (Exception ignore) {

		}

		return bundle;
	}
}
